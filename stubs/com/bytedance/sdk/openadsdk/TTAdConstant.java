/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdConstant (Pangle/CSJ ad SDK): the show scene of a
 * full-screen video.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
