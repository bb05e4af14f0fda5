/*
 * Supplies two Animations by overriding n and l. n combines a translate config with direction 3
 * and a fade that starts at alpha 0.5. l slides up from its current position by h's height in
 * absolute pixels, or by 0 when h is null.
 */
package com.yx.wifimaster.ui.views

import android.view.animation.Animation
import anim.AlphaConfig
import anim.AnimationSet
import anim.TranslateConfig
import razerdp.basepopup.BasePopupWindow

class ComstomPopup protected constructor() : BasePopupWindow(null) {
    override fun n(): Animation {
        val animationSet = AnimationSet()

        //创建一个位移动画
        val translateConfig = TranslateConfig()
        translateConfig.setDirection(3)

        //使用渐变动画
        val alphaConfig = AlphaConfig()
        alphaConfig.startAlpha = 0.5f

        //动画集合
        animationSet.add(translateConfig)
        animationSet.add(alphaConfig)
        return animationSet.build()
    }

    override fun l(): Animation {
        val animationSet = AnimationSet()

        //创建位移动画，从当前位置(0)向上位移 h 的高度
        val translateConfig = TranslateConfig()
        translateConfig.isFromYRelative = false
        translateConfig.fromYDelta = 0
        translateConfig.isToYRelative = false
        translateConfig.toYDelta = (-(h?.height ?: 0)).toFloat()
        animationSet.add(translateConfig)
        return animationSet.build()
    }
}
