/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk (Pangle/CSJ ad SDK, not available here):
 * init always reports success; the ad manager's loaders answer every request with "no ad".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Reports success at once; there is nothing to set up. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Result of {@link #init}. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
