/*
 * Wires six menu entries to their delay test screens through two listener classes, each told by an
 * int kind which screen to open; kind 0 of MoreTestNavigationListener is the title bar's back
 * action.
 */
package com.yx.wifimaster.ui.activity

import android.os.Bundle
import android.view.View
import app.testtask.MoreTestLaunchListener
import app.testtask.MoreTestNavigationListener
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import ui.BaseActivity

/**
 * Menu of the six site delay tests.
 */
class MoreTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first, because the findViewById lookups below search this content
        // view.
        setContentView(R.layout.activity_more_test)
        StatusBarHelper.setStatusBar(this)
        // This kind 0 listener is not among the 1..3 menu kinds used below.
        initTitleBar("更多测试", MoreTestNavigationListener(this, 0))
        // Launch listener 0..2 opens game, shopping, social; navigation listener 1..3 opens
        // video, travel, lucky package.
        findViewById<View>(R.id.tv_game_test).setOnClickListener(MoreTestLaunchListener(this, 0))
        findViewById<View>(R.id.tv_shopping_test).setOnClickListener(MoreTestLaunchListener(this, 1))
        findViewById<View>(R.id.tv_social_test).setOnClickListener(MoreTestLaunchListener(this, 2))
        findViewById<View>(R.id.tv_video_test).setOnClickListener(MoreTestNavigationListener(this, 1))
        findViewById<View>(R.id.tv_travel_test).setOnClickListener(MoreTestNavigationListener(this, 2))
        findViewById<View>(R.id.tv_lucky_package_test).setOnClickListener(MoreTestNavigationListener(this, 3))
    }
}
