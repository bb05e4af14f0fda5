/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdLoadType (Pangle/CSJ ad SDK): purpose of an ad
 * request.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    /** The request only fills the cache. */
    PRELOAD
}
