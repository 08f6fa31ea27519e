#!/usr/bin/env bash
# Android side of the Maven build; run by exec-maven-plugin in generate-sources:
#   android-build.sh <target dir> <src/main dir> <extra R packages, ':'-separated> <project dir>
# In:  target/android/aars-main.txt, aars-all.txt   AAR files Maven resolved (dependency:build-classpath)
#      /usr/share/android-framework-res/framework-res.apk   framework resources, API 29 (Debian's android-framework-res)
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
# Out: target/classes, target/test-classes          classes of main / test-only AARs (classes.jar + libs/*.jar)
#      target/generated-sources/r                    R.java of the app package, the extra packages and every AAR package
#      target/android/resources.ap_                  linked resources, loaded by Robolectric
#      target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
#      target/app-src                                links to the sources of src/main/java and stubs/, less build-excluded.txt
set -euo pipefail
B=$(realpath "$1"); MAIN=$(realpath "$2"); EXTRA=${3:-}; ROOT=$(realpath "${4:-$MAIN/../..}")
A=$B/android
MANIFEST=$MAIN/AndroidManifest.xml

FW=/usr/share/android-framework-res/framework-res.apk   # the only framework the resources are linked against
pkgs=()   # Debian's "aapt" ships aapt2 (10.0.0); "android-framework-res" ships the API-29 framework-res.apk
command -v aapt2 >/dev/null || pkgs+=(aapt)
[ -f "$FW" ] || pkgs+=(android-framework-res)
if [ ${#pkgs[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ]; then apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${pkgs[@]}" >/dev/null
  else echo "android-build.sh: missing: sudo apt-get install ${pkgs[*]}" >&2; exit 1; fi
fi

# the compiled sources: src/main/java and stubs/, less the files that build-excluded.txt names (one path a line, # comments)
rm -rf "$B/app-src"; mkdir -p "$B/app-src"
excluded=$(sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$ROOT/build-excluded.txt" 2>/dev/null || true)
for dir in "$MAIN/java" "$ROOT/stubs"; do
  [ -d "$dir" ] || continue
  (cd "$dir" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    rel=${dir#$ROOT/}/$f
    grep -qxF "$rel" <<<"$excluded" && continue
    mkdir -p "$B/app-src/$(dirname "$f")"; ln -sf "$dir/$f" "$B/app-src/$f"
  done
done

mkdir -p "$A/aar" "$A/flat" "$B/classes" "$B/test-classes" "$B/generated-sources/r"
tr ':' '\n' < "$A/aars-main.txt" | sed '/^$/d' > "$A/aars-main.lst" || true
tr ':' '\n' < "$A/aars-all.txt"  | sed '/^$/d' > "$A/aars-all.lst"  || true

overlays=()        # aapt2 -R arguments; later ones win, so first-declared AAR goes last
libs_r=()          # package=R.txt of every AAR with resources
while read -r aar; do
  n=$(basename "$aar" .aar)-$(printf %s "$aar" | cksum | cut -d' ' -f1)
  d=$A/aar/$n
  if [ ! -f "$d/.unpacked" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q "$aar" -d "$d"; touch "$d/.unpacked"; fi
  out=$B/test-classes; grep -qxF "$aar" "$A/aars-main.lst" && out=$B/classes
  if [ ! -f "$out/.aar-$n" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    rm -rf "$out/module-info.class" "$out/META-INF/versions" "$out/META-INF/MANIFEST.MF"
    touch "$out/.aar-$n"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$A/flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$A/flat/$n.zip"
    overlays=(-R "$A/flat/$n.zip" "${overlays[@]}")
  fi
  if [ -s "$d/R.txt" ]; then   # the AAR's code reads <its package>.R: generate it from its R.txt below
    libs_r+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  fi
done < "$A/aars-all.lst"

# app resources (always recompiled: cheap)
rm -f "$A/app-res.zip"
aapt2 compile --dir "$MAIN/res" -o "$A/app-res.zip"
assets=(); [ -d "$MAIN/assets" ] && assets=(-A "$MAIN/assets")
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
extra=$(printf '%s\n' ${EXTRA//:/ } | sed '/^$/d' | grep -vxF "$app_pkg" | sort -u | paste -sd:)

rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt2 link -o "$A/resources.ap_" -I "$FW" --manifest "$MANIFEST" "${assets[@]}" \
  --java "$B/generated-sources/r" ${extra:+--extra-packages "$extra"} --output-text-symbols "$A/R.txt" \
  --auto-add-overlay "${overlays[@]}" -R "$A/app-res.zip"

# R of each AAR package: only the symbols in the AAR's R.txt, with the app's final ids (as AGP does)
for entry in "${libs_r[@]}"; do
  pkg=${entry%%=*}; rtxt=${entry#*=}
  [ "$pkg" = "$app_pkg" ] && continue
  case ":$extra:" in *":$pkg:"*) continue;; esac
  mkdir -p "$B/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3; if (!(k in val) || seen[k]++) next
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$A/R.txt" "$rtxt" > "$B/generated-sources/r/${pkg//.//}/R.java"
done

mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$MAIN/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-build.sh: $(wc -l < "$A/aars-all.lst") AARs; R for $app_pkg, ${extra//:/ } and ${#libs_r[@]} AAR packages"
