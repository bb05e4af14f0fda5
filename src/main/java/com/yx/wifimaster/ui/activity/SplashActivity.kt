package com.yx.wifimaster.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.ads.CsjAdManager
import app.testtask.SplashAdListener
import com.yx.wifimaster.ui.MainActivity
import databinding.ActivitySplashBinding
import ui.BaseActivity

/**
 * Launcher screen: initialises the ad SDK, asks for a splash ad and then hands over to
 * MainActivity.
 */
class SplashActivity : BaseActivity() {

    /**
     * Holds the splash ad view when one loads (SplashAdListener).
     */
    var splashContainer: ViewGroup? = null

    /**
     * Set by the first hand-over, so several ad callbacks still open MainActivity only once.
     */
    private var jumped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        splashContainer = binding.splashContainer
        val adManager = CsjAdManager()
        adManager.init(this, Runnable {
            CsjAdManager.initialized = true
            // false means nothing was requested, so no ad callback will end the splash.
            if (!adManager.loadSplashAd(this, SplashAdListener(this))) {
                jumpToMain()
            }
        }, Runnable { jumpToMain() })
    }

    /**
     * Ends the splash after the ad failed to load.
     */
    fun finishSplash() {
        jumpToMain()
    }

    /**
     * Opens MainActivity and closes the splash; later calls do nothing.
     */
    fun jumpToMain() {
        if (jumped) {
            return
        }
        jumped = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
