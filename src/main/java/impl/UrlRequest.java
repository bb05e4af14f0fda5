package impl;

import core.Request;

/**
 * A request to a plain url whose response is read as text.
 */
public class UrlRequest<T> extends Request {

    public UrlRequest(String url) {
        super(url);
    }
}
