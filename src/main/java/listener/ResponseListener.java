package listener;

import model.Response2;

/**
 * Outcome of a core.Request, delivered on the main thread: onSuccess or onError, then onFinish.
 */
public interface ResponseListener {
    void onError(Response2<String> response);

    void onSuccess(Response2<String> response);

    void onFinish();
}
