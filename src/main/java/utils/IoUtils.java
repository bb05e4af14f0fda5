package utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File and stream helpers.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Makes file an empty new file: parent folders are created and an old file is replaced.
     */
    public static boolean prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        return file.createNewFile();
    }

    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
