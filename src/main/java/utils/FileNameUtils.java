package utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * Picks the local name for a downloaded file.
 */
public final class FileNameUtils {

    private static final Pattern DISPOSITION_NAME =
            Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private FileNameUtils() {
    }

    /**
     * The name from the Content-Disposition header, else the last segment of url's path, else
     * "download_" plus the current time.
     */
    public static String getFileName(Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher matcher = DISPOSITION_NAME.matcher(disposition);
            if (matcher.find() && !TextUtils.isEmpty(matcher.group(1).trim())) {
                return matcher.group(1).trim();
            }
        }
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name) || path.endsWith("://" + name) || path.indexOf('/') < 0) {
            return "download_" + System.currentTimeMillis();
        }
        return name;
    }
}
