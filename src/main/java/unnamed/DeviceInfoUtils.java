/*
 * Static helpers that report device and app details. getIpAddress asks a public IP lookup service
 * over HTTP on the calling thread. It extracts the JSON object from the reply and caches its "cip"
 * value in SpHelper. Version name and code come from PackageManager for the app's own package,
 * model, brand and OS release come from Build, and the user agent comes from a throwaway WebView.
 * md5 returns a lowercase hex digest of a UTF-8 string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import com.garrilix.common.app.AppConfig;

public class DeviceInfoUtils {
    /**
     * Returns "" on a non-200 status or an early failure. If parsing fails after the body was
     * read, it returns whatever ipAddress last held.
     */
    public static String getIpAddress() {
        String ipAddress = "";
        HttpURLConnection conn = null;
        InputStream in = null;

        try {
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            conn = (HttpURLConnection)url.openConnection();
            if(conn.getResponseCode() == 200) {
                in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                StringBuilder strBuilder = new StringBuilder();
                while(true) {
                    // ipAddress doubles as the line holder, so after the loop it is null until the
                    // JSON value replaces it.
                    ipAddress = reader.readLine();
                    if(ipAddress == null) {
                        break;
                    }

                    strBuilder.append(ipAddress + "\n");
                }

                in.close();
                // Takes the first '{' through the first '}' inclusive: a body var x = {"cip":"a"};
                // yields {"cip":"a"}. Without braces, substring throws, the catch below handles
                // it, and the method returns null.
                String ipJsonStr = strBuilder.substring(strBuilder.indexOf("{"), strBuilder.indexOf("}") + 1);
                if(ipJsonStr != null) {
                    try {
                        JSONObject ipJson = new JSONObject(ipJsonStr);
                        // optString yields "" when the key is absent, and that empty value is then
                        // neither cached nor distinguished from failure.
                        ipAddress = ipJson.optString("cip");
                    }
                    catch(JSONException e) {
                        e.printStackTrace();
                    }
                }

                if(!TextUtils.isEmpty(ipAddress)) {
                    SpHelper.INSTANCE.putString("KEY_IP_ADDRESS", ipAddress);
                }

                return ipAddress;
            }
        }
        catch(MalformedURLException e) {
            e.printStackTrace();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            // The stream is closed again here; an IOException from this second close is ignored.
            if(in != null) {
                try {
                    in.close();
                }
                catch(IOException e) {
                }
            }

            if(conn != null) {
                conn.disconnect();
            }
        }

        return ipAddress;
    }

    public static String getVersionName() {
        String versionName = "";
        // Uses the application context from AppConfig; a null PackageInfo leaves the empty
        // default.
        PackageInfo packageInfo = DeviceInfoUtils.getPackageInfo2(AppConfig.getInstance().getApplicationContext());
        if(packageInfo != null) {
            versionName = packageInfo.versionName;
        }

        return versionName;
    }

    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;

        try {
            // Flags 0 asks for basic package data; a NameNotFoundException is printed and gives
            // null, which both version getters treat as missing.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUserAgent() {
        String userAgentStr = "";

        try {
            // Any exception while building the WebView or reading its settings is swallowed,
            // giving "".
            WebView webView = new WebView(AppConfig.context);
            WebSettings webSettings = webView.getSettings();
            userAgentStr = webSettings.getUserAgentString();
        }
        catch(Exception e) {
        }

        return userAgentStr;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        PackageInfo packageInfo = DeviceInfoUtils.getPackageInfo2(AppConfig.getInstance().getApplicationContext());
        if(packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }

        return versionCode;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String md5(String input) {
        // Null or empty input returns "" without hashing.
        if(TextUtils.isEmpty(input)) {
            return "";
        }

        MessageDigest md5Digest = null;
        try {
            md5Digest = MessageDigest.getInstance("MD5");
            md5Digest.reset();
            md5Digest.update(input.getBytes("UTF-8"));
        }
        catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing MD5 algorithm terminates the process.
            System.exit(-1);
        }
        catch(UnsupportedEncodingException e) {
            // If UTF-8 encoding failed, nothing was fed to the digest, so the result would be the
            // digest of empty input.
            e.printStackTrace();
        }

        byte[] digestedBytes = md5Digest.digest();
        StringBuffer strBuffer = new StringBuffer();

        for(int i = 0; i < digestedBytes.length; ++i) {
            // Masking with 0xFF maps a byte of -1 to 255, giving "ff", and a single hex digit is
            // zero-padded, so 0x0A gives "0a". The result is 32 hex characters.
            if(Integer.toHexString(digestedBytes[i] & 0xFF).length() == 1) {
                strBuffer.append("0");
                strBuffer.append(Integer.toHexString(digestedBytes[i] & 0xFF));
            }
            else {
                strBuffer.append(Integer.toHexString(digestedBytes[i] & 0xFF));
            }
        }

        return strBuffer.toString();
    }
}
