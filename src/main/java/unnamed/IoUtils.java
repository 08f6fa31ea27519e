/*
 * Static helpers for files, streams and Java serialization. delete removes files or directory
 * trees recursively, and ensureDirectory replaces a plain file with a directory. readBytes and
 * copy move data through a 4096-byte buffer without closing the input. serialize and deserialize
 * do an in-memory ObjectOutputStream/ObjectInputStream round trip. On failure they log through
 * DebugLog and return null. closeQuietly closes anything Closeable, logs any exception, and is
 * what the serialization helpers use in their finally blocks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class IoUtils {
    public IoUtils() {
        super();
    }

    /**
     * Returns true in every case, whether or not deletions succeeded, including null, missing
     * paths and entries that are neither file nor directory.
     */
    public static boolean delete(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            }
            else {
                if (!file.isDirectory()) {
                    return true;
                }

                // listFiles returns null on an I/O error; the directory delete is still attempted
                // and fails if children remain.
                File[] list = file.listFiles();
                if (list != null) {
                    for (File item : list) {
                        IoUtils.delete(item);
                    }
                }

                file.delete();
            }
        }

        return true;
    }

    /**
     * The input stream is read to its end but is left open for the caller.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        IoUtils.copy(inputStream, baos);
        baos.close();
        return baos.toByteArray();
    }

    /**
     * Returns null when writing fails, for example with a NotSerializableException for an object
     * graph containing a non-serializable field.
     */
    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream byteOs = null;
        ObjectOutputStream objectOs = null;
        try {
            try {
                byteOs = new ByteArrayOutputStream();
                objectOs = new ObjectOutputStream(byteOs);
                objectOs.writeObject(obj);
                // Flushing pushes buffered object data into byteOs before the bytes are taken; the
                // finally closes both streams after the return value is built.
                objectOs.flush();
                return byteOs.toByteArray();
            } catch (IOException e) {
                DebugLog.logException(e);
            }
        } finally {
            IoUtils.closeQuietly(objectOs);
            IoUtils.closeQuietly(byteOs);
        }
        return null;
    }

    /**
     * Null input and any failure, such as ClassNotFoundException, both return null, which cannot
     * be told apart from a serialized null.
     */
    public static Object deserialize(byte[] bytes) {
        ByteArrayInputStream byteIs = null;
        ObjectInputStream objectIs = null;

        if (bytes == null) {
            return null;
        }

        try {
            try {
                byteIs = new ByteArrayInputStream(bytes);
                objectIs = new ObjectInputStream(byteIs);
                return objectIs.readObject();
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } finally {
            IoUtils.closeQuietly(objectIs);
            IoUtils.closeQuietly(byteIs);
        }
        return null;
    }

    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 4096-byte chunks until read returns -1; it neither flushes nor closes either
        // stream.
        byte[] buffer = new byte[4096];
        while (true) {
            int count = inputStream.read(buffer);
            if (count == -1) {
                return;
            }
            outputStream.write(buffer, 0, count);
        }
    }

    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }

        try {
            stream.close();
            return;
        }
        catch(Exception e) {
            DebugLog.logException(e);
        }
    }

    public static boolean ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return true;
            }

            // An existing non-directory file is deleted so mkdirs can create a directory at the
            // same path; the result is mkdirs' success.
            file.delete();
        }

        return file.mkdirs();
    }
}
