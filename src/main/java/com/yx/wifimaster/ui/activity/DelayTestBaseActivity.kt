package com.yx.wifimaster.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.CsjAdManager
import app.netinfo.TestEntry
import app.util.DisplayUtil
import app.util.StatusBarHelper
import app.wifi.adapter.DelayTestAdapter
import com.yx.wifimaster.R
import databinding.ActivityDelayTestBinding
import ui.BaseActivity

/**
 * Shared screen of the site delay tests: title bar, list of sites and native ad slot. Each
 * subclass names its sites and pings them through its own app.testtask pieces.
 */
abstract class DelayTestBaseActivity : BaseActivity() {

    lateinit var binding: ActivityDelayTestBinding
    lateinit var mAdapter: DelayTestAdapter

    /** Text of the title bar. */
    abstract val pageTitle: String

    /** Sites of this screen's kind; each row shows its own delay. */
    abstract val sites: List<TestEntry>

    /** Click listener of the title bar's back icon. */
    abstract val backListener: View.OnClickListener

    /** Callback of the native ad below the list; null asks for no ad. */
    open val adCallback: CsjAdManager.NativeAdCallback?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDelayTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.setStatusBar(this)
        initTitleBar(pageTitle, backListener)
        mAdapter = DelayTestAdapter(this)
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = mAdapter
        mAdapter.setList(sites)
        adCallback?.let {
            // Full screen width in dp; height 0 lets the ad take the height it needs.
            CsjAdManager().loadNativeExpressAd(this, DisplayUtil.pxToDp(this, DisplayUtil.screenWidth(this)), 0, it)
        }
        startTest(sites)
    }

    /** Pings every entry through the subclass's own flow pieces. */
    abstract fun startTest(entries: List<TestEntry>)
}
