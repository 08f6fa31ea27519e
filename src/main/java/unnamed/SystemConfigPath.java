/*
 * Resolves a setting by looking up the key as a JVM system property, and falls back to the file
 * ".SystemConfig" when that lookup is empty.
 */
package unnamed;

import java.io.File;

/*
* 获取系统配置的路径
* */
public final class SystemConfigPath {
    /**
     * 根据 key 获取配置的路径，为空时从 .SystemConfig 目录下读取
     */
    public static String resolve(String key) {
        String path = "";
        try {
            // Any exception thrown here, for example for a null or empty key, is swallowed and
            // leaves path as "", so the file fallback runs.
            path = System.getProperty(key);
        } catch (Throwable e) {

        }
        if(StringUtils.isEmpty(path))
        {
            path = FileUtils.readFile(".SystemConfig", key);
        }
        return path;
    }
}
