/*
 * Reads a whole UTF-8 text file, given its directory and name, into one string, returning null
 * when the file is absent or reading fails.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileUtils {


    /**
     * 根据文件存放路径和文件名来读取本地文件， 注意文件的格式为utf-8
     * 
     * @param fileDir
     *            文件存放路径
     * @param fileName
     *            文件名
     * 
     * @return 读取出来的数据
     */
    public static String readFile(String fileDir, String fileName) {

        StringBuilder jsonBuffer = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(fileDir, fileName);
            // A missing file returns null. An IOException also returns null rather than partial
            // text.
            if (!file.exists()) {
                return null;
            }

            InputStream inputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String inputString = null;
            // readLine strips line terminators, so lines are joined with nothing between them: a
            // file holding "a", a newline and "b" yields "ab".
            while ((inputString = reader.readLine()) != null) {
                jsonBuffer.append(inputString);
            }
        } catch (IOException e) {
            return null;
        } finally {
            // Close failures are ignored, so they cannot replace the text already built or the
            // null being returned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }
        }

        return jsonBuffer.toString();
    }
}
