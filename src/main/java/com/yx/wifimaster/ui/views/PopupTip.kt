/*
 * Builds a tip popup that slides vertically. o and m return animators on TRANSLATION_Y of i, and
 * init inflates layout_popup_tip, copies its layout params into c, and hands the view to an
 * InitRunnable stored in l.
 */
package com.yx.wifimaster.ui.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.yx.wifimaster.R
import popup.AppContextHolder
import popup.InitRunnable
import razerdp.basepopup.BasePopupWindow

class PopupTip(context: Context) : BasePopupWindow(context) {
    fun createTranslateAnimator(show: Boolean): ObjectAnimator {
        val popupHeight = i
        // Showing moves from 60 percent of h's height to 0, and hiding reverses that; with a
        // height of 200 px, the offset is 120 px.
        return ObjectAnimator.ofFloat(
            popupHeight,
            property,
            *if (show) floatArrayOf(
                (h?.height ?: 0) * 0.6f,
                0f
            ) else floatArrayOf(
                0f,
                (h?.height ?: 0) * 0.6f
            )
        ).apply {
            duration = 800
            interpolator = OvershootInterpolator(if (show) 4f else -4f)
        }
    }

    override fun o(): Animator? {
        return createTranslateAnimator(true)
    }

    override fun m(): Animator? {
        return createTranslateAnimator(false)
    }

    companion object {
        private val property = View.TRANSLATION_Y
    }

    init {
        val config = c
        var showContext: ContextWrapper? = this.context
        if (showContext == null) {
            // Falls back to AppContextHolder.context when the popup has no context of its own.
            showContext = AppContextHolder.context
        }
            var layout: View? = null
            try {
                // The parent only lets inflate build layout params from the root's layout
                // attributes; with attachToRoot false, the view is not added to it.
                val parent = FrameLayout(showContext)
                // 设置布局文件方式初始化
                layout = LayoutInflater.from(showContext).inflate(R.layout.layout_popup_tip, parent, false)
                val lp = layout.layoutParams
                if (lp != null) {
                    // Gravity is copied from the layout params only while config.u is still 0.
                    if (config.u == 0) {
                        if (lp is LinearLayout.LayoutParams) {
                            config.u = lp.gravity
                        } else if (lp is FrameLayout.LayoutParams) {
                            config.u = lp.gravity
                        }
                    }
                    if (lp is ViewGroup.MarginLayoutParams) {
                        config.A = ViewGroup.MarginLayoutParams(lp)
                    } else {
                        config.A = ViewGroup.MarginLayoutParams(lp)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If inflation fails, InitRunnable receives a null view.
                layout = null
            }
            l = InitRunnable(this, layout)
            // The runnable runs now only when this.context is set; otherwise it is just stored in
            // l.
            if (this.context != null) {
                l.run()
            }
        // Set after the block above, so config.u ends as Gravity.CENTER whatever gravity was
        // copied from the layout.
        config.u = Gravity.CENTER
        config.w = null
        config.q = true
    }
}
