/*
 * Receives a request's outcome: the response body on success, or an argument-less error.
 */
package app.request;

public interface RequestCallback {

    void onSuccess(Object result);

    void onError();
}
