/*
 * Displays a web page in a WebView under a title bar. The address, title and out-source flag
 * arrive as intent extras: Starter writes them and onCreate reads them. onCreate sets up the back
 * icon, configures the view according to the flag, loads the address if there is one, and then
 * attaches ArticleWebViewClient.
 */
package com.yx.wifimaster.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.testtask.ActionClickListener
import app.testtask.ArticleWebViewClient
import app.util.StatusBarHelper
import com.yx.wifimaster.R
import ui.BaseActivity

class ArticleBrowserActivity : BaseActivity() {

    /**
     * onCreate replaces a missing title extra with an empty string, so the title view is never
     * given null.
     */
    var pageTitle: String? = null
    /**
     * Read from the isOutSource extra, defaulting to false; it decides which WebView setting is
     * changed.
     */
    var outSource: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_browser)
        StatusBarHelper.setStatusBar(this)
        pageTitle = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        outSource = intent.getBooleanExtra("isOutSource", false)
        val webView = findViewById<WebView>(R.id.jiSuWebView)
        if (pageTitle == null)
            pageTitle = ""

        findViewById<View>(R.id.rl_title_root).run {
            findViewById<AppCompatTextView>(R.id.actv_title).text = pageTitle
            val listener = ActionClickListener(this@ArticleBrowserActivity, 0)
            val backIcon = this.findViewById<ImageView>(R.id.iv_lb1)
            backIcon.visibility = View.VISIBLE
            backIcon.setImageResource(R.mipmap.icon_back)
            backIcon.setOnClickListener(listener)
        }


        val webSettings = webView.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Only one setting changes: when false, text is scaled to 250 percent and JavaScript keeps
        // its default; when true, JavaScript is enabled and text zoom keeps its default.
        if (!outSource) webSettings.textZoom = 250 else webSettings.javaScriptEnabled = true


        //表示支持缩放
        webSettings.setSupportZoom(true)
        //表示可以用手势进行缩放
        webSettings.builtInZoomControls = true
        // A missing url extra leaves the view empty; Starter always supplies one.
        if (url != null) {
            webView.loadUrl(url)
        }


        //设置Web视图
        webView.setWebViewClient(
            ArticleWebViewClient(
                this@ArticleBrowserActivity
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Starter always sends false for isOutSource, so pages it opens get the enlarged text; the
     * isShowAd extra is not read here.
     */
    object Starter{
        fun start(context: Context, url: String, title: String){
            val intent = Intent(context, ArticleBrowserActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("isShowAd", false)
            intent.putExtra("isOutSource", false)
            context.startActivity(intent)
        }
    }
}
