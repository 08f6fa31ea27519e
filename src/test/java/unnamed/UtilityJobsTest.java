package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilityJobsTest {
    @Test
    public void fileMd5IsTheUpperCaseHexDigest() throws Exception {
        File f = File.createTempFile("md5", ".txt");
        Files.write(f.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.fileMd5(f));
        assertEquals("", Md5Utils.fileMd5(new File(f.getPath() + ".missing")));
    }

    @Test
    public void gunzipRestoresTheTextAndGivesNullOnBadInput() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write("成语闯关".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("成语闯关", GzipUtils.gunzipToString(bytes.toByteArray(), "UTF-8"));
        assertNull(GzipUtils.gunzipToString(new byte[]{1, 2, 3}, "UTF-8"));
    }

    @Test
    public void numbersAreFormattedToTheirDecimals() {
        assertEquals("2.5", NumberFormatter.formatUpToTwoDecimals(2.5));
        assertEquals("3", NumberFormatter.formatUpToTwoDecimals(3.0));
        assertEquals("2.500", NumberFormatter.formatThreeDecimals(2.5));
        assertEquals("0.10", NumberFormatter.formatTwoDecimals(0.1));
    }
}
