/*
 * Shows the about screen. It fills the version label with a fixed literal rather than reading
 * package info, then shows the title bar's back icon and passes its clicks to a ViewClickListener
 * built with code 1 and this activity.
 */
package com.yx.wifimaster.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.listener.ViewClickListener
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import ui.BaseActivity

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        StatusBarHelper.setStatusBar(this)
        findViewById<TextView>(R.id.tv_version_name).run {
            text = "1.0.1"
        }
        // Inside this run block, findViewById searches only within the title root view.
        findViewById<View>(R.id.rl_title_root).run {
            val listener = ViewClickListener(1, this@AboutActivity)
            val backIcon = findViewById<ImageView>(R.id.iv_lb1)
            backIcon.visibility = View.VISIBLE
            backIcon.setImageResource(R.mipmap.icon_back)
            backIcon.setOnClickListener(listener)
        }
    }
}
