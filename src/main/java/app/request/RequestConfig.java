/*
 * Mutable input to RequestHelper: target URL, headers, parameters and an optional backData value.
 */
package app.request;

import java.util.Map;

public final class RequestConfig {
    public Map<String, Object> params;
    public String url;
    public String backData;
    public Map<String, String> headers;
}
