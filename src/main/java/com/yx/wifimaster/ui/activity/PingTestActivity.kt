package com.yx.wifimaster.ui.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import app.testtask.ActionClickListener
import app.ui.listener.ViewClickListener
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import databinding.ActivityPingTestBinding
import ui.BaseActivity

/**
 * Ping tool: the start button (ViewClickListener 5) reads the inputs and runs PingStartAction,
 * whose output lines go to the log.
 */
class PingTestActivity : BaseActivity() {

    lateinit var binding: ActivityPingTestBinding

    /**
     * The inputs as last read by InputHelper; count and timeout are parsed by PingStartAction.
     */
    @JvmField
    var address: String = ""
    @JvmField
    var count: String? = null
    @JvmField
    var timeout: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPingTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this)
        initTitleBar("Ping测试", ActionClickListener(this, 4))
        binding.logText.movementMethod = ScrollingMovementMethod()
        binding.btnStart.setOnClickListener(ViewClickListener(5, this))
    }
}
