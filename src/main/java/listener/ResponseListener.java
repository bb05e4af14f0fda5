package listener;

import model.Response;

/**
 * Outcome of a core.Request, delivered on the main thread: onSuccess or onError, then onFinish.
 */
public interface ResponseListener {
    void onError(Response<String> response);

    void onSuccess(Response<String> response);

    void onFinish();
}
