/*
 * Checks the device-identifier helpers under Robolectric. It covers reading an OAID from a
 * manufacturer content provider and picking that provider from the build's manufacturer on a
 * worker thread. It also covers observers that drop a changed id, the ANDROID_ID lookup with its
 * fallback, paths held in system properties, and the log pipeline that uploads past log files and
 * deletes them. Besides the application context, the tests touch static state kept by the classes
 * under test, such as ChannelHelper.provider, JVM system properties and the secure settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceIdJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stub provider that answers every query with one row holding a fixed id in the single column
     * the test relies on NubiaOaidProvider reading. Its write and type methods do nothing; the
     * first test registers it under the authority that provider queries.
     */
    public static class NubiaIds extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"device_ids_grndid"});
            cursor.addRow(new Object[]{"nubia-oaid-1"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void oaidComesFromTheMakersProviderOffTheMainThread() throws Exception {
        // No provider is registered for the authority yet, so getOaid returns null instead of
        // throwing.
        assertNull(new NubiaOaidProvider().getOaid(context));
        // From here on the same authority resolves to the stub, so a fresh provider reads its one
        // row.
        Robolectric.setupContentProvider(NubiaIds.class, "cn.nubia.provider.deviceid.dataid");
        assertEquals("nubia-oaid-1", new NubiaOaidProvider().getOaid(context));

        // Called on the test's own thread, getChannel throws IllegalStateException, so the lookup
        // has to run off that thread.
        assertThrows(IllegalStateException.class, () -> ChannelHelper.getChannel(context));
        // The manufacturer set here is what makes ChannelHelper choose NubiaOaidProvider below.
        ShadowBuild.setManufacturer("nubia");
        AtomicReference<String> oaid = new AtomicReference<>();
        // The AtomicReference carries the worker's result back, and join makes the worker's write
        // visible to the assertions that follow.
        Thread worker = new Thread(() -> oaid.set(ChannelHelper.getChannel(context)));
        worker.start();
        worker.join();
        // ChannelHelper keeps the provider it chose in a static field, which the call has now
        // filled.
        assertTrue(ChannelHelper.provider instanceof NubiaOaidProvider);
        assertEquals("nubia-oaid-1", oaid.get());
    }

    @Test
    public void sdkBackedOaidProvidersAnswerNullWhereNoServiceRuns() {
        // With the default shadow manufacturer, the factory returns the generic OaidProvider.
        assertTrue(ProviderFactory.create(context) instanceof OaidProvider);
        // Each of the three SDK-backed providers must accept a null context and, with no
        // identifier service in the test environment, return null for a real context as well.
        for (ChannelProvider provider : new ChannelProvider[]{new OaidProvider(), new OaidHelper(), new OaidProvider2()}) {
            assertNull(provider.getOaid(null));
            assertNull(provider.getOaid(context));
        }
    }

    @Test
    public void observerTellsTheClientWhichIdChanged() {
        // The client's ids map is keyed by id type; the observer for type 1 should remove only
        // that key.
        IdentifierClient client = new IdentifierClient();
        client.ids.put(1, "old-oaid");
        client.ids.put(2, "vaid");
        new IdentifierObserver(client, 1, context.getPackageName()).onChange(false);
        assertFalse(client.ids.containsKey(1));
        assertTrue(client.ids.containsKey(2));
        // A null client must not throw; this line has no assertion, so the test passes as long as
        // onChange returns.
        new IdentifierObserver(null, 1, "x").onChange(false);
    }

    @Test
    public void deviceIdIsTheAndroidIdOrTheFallback() {
        // An empty ANDROID_ID makes getDeviceId return the fixed 24-character fallback.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        assertEquals("ffffffffffffffffffffffff", DeviceIdUtils.getDeviceId(context));
        // A non-empty ANDROID_ID comes back unchanged from getDeviceIdCompat.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", DeviceIdUtils.getDeviceIdCompat(context));
    }

    @Test
    public void systemConfigPathReadsTheProperty() {
        System.setProperty("utdid.path", "/sdcard/ids");
        assertEquals("/sdcard/ids", SystemConfigPath.resolve("utdid.path"));
        assertEquals("/sdcard/ids", System.getProperty("utdid.path"));
        // clearProperty returns an empty string here, not the old value, and removes the property,
        // so resolve then gives null.
        assertEquals("", SystemPropertyClearer.clearProperty("utdid.path"));
        assertNull(System.getProperty("utdid.path"));
        assertNull(SystemConfigPath.resolve("utdid.path"));
    }

    @Test
    public void logFilesAreUploadedAndPrunedButTodaysStays() throws Exception {
        File dir = Files.createTempDirectory("logs").toFile();
        // Today's file name uses the same yyyyMMdd pattern as the two past-day files, and it is
        // the one that must survive.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        Files.write(new File(dir, "20200101.log").toPath(), "old".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "20200102.log").toPath(), "crash a\ncrash b\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, today).toPath(), "now".getBytes(StandardCharsets.UTF_8));

        // The store sits under the app's files directory as "logsdk", which is where collected.log
        // is read back below.
        DataStore store = ServiceFactory.createStore(context, "logsdk");
        // LogCollectTask runs on its own thread and is joined, so every assertion sees the
        // finished upload and pruning.
        Thread collector = new Thread(new LogCollectTask(new LogFileManager(dir.getPath(), store)));
        collector.start();
        collector.join();

        String[] left = dir.list();
        // Only today's log is left; both past-day files are deleted, including the one with no
        // crash lines.
        assertEquals(1, left.length);
        assertEquals(today, left[0]);
        String uploaded = FileUtils.readFile(new File(context.getFilesDir(), "logsdk").getPath(), "collected.log");
        JSONObject payload = new JSONObject(uploaded);
        // The crash lines are joined without their newlines, so "crash a\ncrash b\n" becomes
        // "crash acrash b".
        assertEquals("crash acrash b", payload.getString("error"));
        assertNull(ServiceFactory.createStore(null, "logsdk"));
        // createSession keeps the version string it was given.
        assertEquals("1.0", ServiceFactory.createSession(context, "1.0").version);
    }

    @Test
    public void logEntryIsACommaLineWithLongFieldsCut() {
        // Seven fields are given, the fifth being 24 characters long and the sixth null.
        String line = new LogEntry("ad", "show", "src", "dev", "123456789012345678901234", null, "r").toString();
        String[] parts = line.split(",");
        // toString puts a 17-character field of its own before the given ones, so those fields
        // move to indices 1 to 7.
        assertEquals(17, parts[0].length());
        assertEquals("ad", parts[1]);
        // The 24-character field is cut to its first 20 characters.
        assertEquals("12345678901234567890", parts[5]);
        // A null field is printed as the text "null".
        assertEquals("null", parts[6]);
        assertEquals("r", parts[7]);
    }
}
