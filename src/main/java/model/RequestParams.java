package model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Form values and file parts of one request, several values per key allowed.
 */
public class RequestParams {

    public static final MediaType DEFAULT_BINARY_MIME_TYPE = MediaType.parse("application/octet-stream");

    public final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    public final Map<String, List<FilePart>> fileParams = new LinkedHashMap<>();

    /**
     * Adds value under key; replace drops the values key already had.
     */
    public void put(String key, String value, boolean replace) {
        List<String> values = urlParams.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
    }

    /**
     * A file sent as a multipart part.
     */
    public static class FilePart {
        public final File file;
        public final String fileName;
        public final MediaType contentType;

        public FilePart(File file, String fileName, MediaType contentType) {
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
