/*
 * Stand-in for com.lzy.okgo.OkGo (OkGo HTTP library, not available here): holds the one shared
 * OkHttp client.
 */
package com.lzy.okgo;

import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
