/*
 * Turns a RequestConfig into signed RequestParams and sends it through UrlRequest, forwarding the
 * result to a RequestCallback. buildParams sorts the parameter keys and hashes the joined
 * key=value string plus a key suffix into an MD5 hex sign. It then files each value as a file
 * part, as repeated list entries or as a plain string. sendRequest calls buildParams and adapts
 * the ResponseListener events to the callback, while hasProxy reads the JVM proxy system
 * properties.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.StringUtils;

import listener.ResponseListener;

import model.RequestParams;
import model.Response;

import okhttp3.MediaType;

import impl.UrlRequest;

import core.Request;

public final class RequestHelper {

    public static RequestParams buildParams(final RequestConfig config) {
        final RequestParams params = new RequestParams();
        final String token = "";
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token, true);
        }
        if (config.params != null) {
            // Keys are cast to String and sorted, so they must be Strings; the order fixes the
            // signed text, e.g. {b=2, a=1} signs a=1&b=2 followed by the key suffix.
            final Object[] obj = config.params.keySet().toArray();
            Arrays.sort(obj);
            // A HashMap, so the later send loop does not follow the sorted order; only the
            // signature depends on it.
            final Map<String, Object> newMap = new HashMap<>();
            final StringBuilder urlBuilder = new StringBuilder();
            for (int i = 0; i < obj.length; i++) {
                final String key = (String) obj[i];
                newMap.put(key, config.params.get(key));
                if (i == 0) {
                    urlBuilder.append(StringUtils.builderOf(key, "=").append(config.params.get(key)).toString());
                } else {
                    urlBuilder.append("&" + key + "=" + config.params.get(key));
                }
            }
            byte[] hash;
            // An empty params map still hashes just this suffix, but with no backData the method
            // returns before a sign is added.
            urlBuilder.append("&key=" + "YOUR_SIGN_KEY");
            final String urlStr = urlBuilder.toString();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                hash = (messageDigest.digest(urlStr.getBytes("UTF-8")));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            StringBuilder hexString = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Pads bytes under 0x10, so 0x0A becomes "0a" and the 16-byte digest gives 32 hex
                // characters.
                if ((b & 0xFF) < 0x10)
                    hexString.append("0");

                hexString.append(Integer.toHexString(0xFF & b));
            }
            if (!TextUtils.isEmpty(config.backData)) {
                // Added after hashing, so backdata is sent but not covered by the sign.
                newMap.put("backdata", config.backData);
            }

            if (newMap.size() <= 0) {
                return params;
            }
            newMap.put("sign", hexString.toString());

            for (Iterator<String> iterator = newMap.keySet().iterator();
                 iterator.hasNext(); ) {
                final String key = iterator.next();
                // File values are sent as file parts.
                if (newMap.get(key) instanceof File) {
                    final File file = (File) newMap.get(key);
                    String filename = file.getName();
                    // The content type is guessed from the file name with '#' removed, and unknown
                    // types fall back to the default binary type.
                    String contentType = URLConnection.getFileNameMap().getContentTypeFor(filename.replace("#", ""));
                    MediaType mediaType = contentType == null
                            ? RequestParams.DEFAULT_BINARY_MIME_TYPE
                            : MediaType.parse(contentType);
                    if (key != null) {
                        // Files under the same key build up in one list.
                        List<RequestParams.FilePart> lstFile = params.fileParams.get(key);
                        if (lstFile == null) {
                            lstFile = new ArrayList<>();
                            params.fileParams.put(key, lstFile);
                        }
                        lstFile.add(new RequestParams.FilePart(file, filename, mediaType));
                    }
                } else if (newMap.get(key) instanceof List) {
                    final List<String> values = (List<String>) newMap.get(key);
                    if (key != null && values != null && !values.isEmpty()) {
                        for (String value : values) {
                            // Each list element is added separately under the same key, and an
                            // empty list adds nothing.
                            params.put(key, value, false);
                        }
                    }

                } else if (newMap.get(key) != null) {
                    // Other non-null values are sent as toString(); null values are dropped here.
                    params.put(key, newMap.get(key).toString(), true);
                }
            }
        }
        return params;
    }

    public static boolean hasProxy() {
        String proxyHost = System.getProperty("http.proxyHost");
        String str = System.getProperty("http.proxyPort");
        // A missing port becomes -1, and a non-numeric port makes parseInt throw
        // NumberFormatException.
        int port = Integer.parseInt(str != null ? str : "-1");
        return (!TextUtils.isEmpty(proxyHost) && port != -1);
    }

    public static void sendRequest(final Context context, final RequestConfig config, final RequestCallback callback) {
        final Request request = new UrlRequest<>(config.url);
        request.context = context;
        request.method = 2;
        request.headers = config.headers;
        // Parameters, including the sign, are built synchronously before execute.
        request.setParams(buildParams(config));
        request.execute(new ResponseListener() {
            @Override
            public void onError(final Response<String> response) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(final Response<String> response) {
                // With a null callback, results are ignored, and a null response also skips
                // onSuccess.
                if (callback != null && response != null) {
                    callback.onSuccess(response.body);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
