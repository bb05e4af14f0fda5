/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK, not available here):
 * page and session events are accepted and recorded nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
