/*
 * Builds and sends one asynchronous HTTP request per execute call and reports the outcome to a
 * ResponseListener. execute asks build for an OkHttp request carrying the context tag, the
 * optional headers and a form body made from params. It then enqueues the request on OkGo's shared
 * client. Every outcome passes through deliver, which wraps the body text in a Response and calls
 * the listener on the main thread.
 */
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import listener.ResponseListener;
import model.RequestParams;
import model.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * An HTTP request sent asynchronously through OkGo's OkHttp client and tagged with context.
 * It is sent as a POST (method 2, the one RequestHelper uses) with the params as a form body.
 */
public abstract class Request {

    /**
     * Attached as the OkHttp tag of each built request.
     */
    public Context context;
    public int method;
    /**
     * Optional; null adds no headers.
     */
    public Map<String, String> headers;
    protected final String url;
    /**
     * Starts as an empty instance, so a request without setParams posts an empty form.
     */
    protected RequestParams params = new RequestParams();

    protected Request(String url) {
        this.url = url;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    /**
     * Sends the request; a url that can't be parsed and any failure or non-2xx answer go to
     * onError, a 2xx body to onSuccess.
     */
    public void execute(final ResponseListener listener) {
        okhttp3.Request request;
        // Request.Builder.url throws IllegalArgumentException for a url OkHttp can't parse. Even
        // this early error goes through deliver, so the listener is always called later on the
        // main thread, never inside execute.
        try {
            request = build();
        } catch (IllegalArgumentException e) {
            deliver(listener, null, false);
            return;
        }
        // OkHttp calls back on its own dispatcher threads, not the main thread, and calls exactly
        // one of onFailure and onResponse.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // try-with-resources closes the body; string() reads it whole. A non-2xx answer
                // still hands its text to onError.
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : null;
                    deliver(listener, text, response.isSuccessful());
                } catch (IOException e) {
                    // The body could not be read, so the error is delivered with a null body.
                    deliver(listener, null, false);
                }
            }
        });
    }

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(context);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any value already set under that name.
                builder.header(header.getKey(), header.getValue());
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        // A key with several values is added once per value, in list order: {a=[1,2]} posts
        // a=1&a=2.
        for (Map.Entry<String, List<String>> entry : params.urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        RequestBody body = form.build();
        return builder.url(url).post(body).build();
    }

    private static void deliver(final ResponseListener listener, String text, final boolean success) {
        final Response<String> result = new Response<>();
        result.body = text;
        // A new main-looper Handler per delivery. onFinish follows onSuccess or onError, so each
        // execute ends in one of them plus one onFinish.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                listener.onSuccess(result);
            } else {
                listener.onError(result);
            }
            listener.onFinish();
        });
    }
}
