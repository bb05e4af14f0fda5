package app.testtask

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yx.wifimaster.ui.activity.ArticleBrowserActivity

/**
 * WebViewClient that keeps a reference to the ArticleBrowserActivity and checks the loaded page's
 * title once loading finishes.
 */
class ArticleWebViewClient(private val activity: ArticleBrowserActivity) : WebViewClient() {
    /**
     * The base handler runs first, before the title is read from the WebView.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (TextUtils.isEmpty(view.title)) {
            activity.javaClass
        }
    }
}
