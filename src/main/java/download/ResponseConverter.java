/*
 * Turns an OkHttp Response into a T; implementations may throw any Throwable.
 */
package download;

import okhttp3.Response;

/**
 * 响应数据转换
 * convert(Response)
 *
 */
public interface ResponseConverter<T> {
    T convert(Response response) throws Throwable;
}
