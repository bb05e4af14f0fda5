/*
 * Stand-in for BasePopup's alpha animation config (razerdp.util.animation.AlphaConfig, not
 * available here).
 */
package anim

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Fades from [startAlpha] to fully opaque. */
class AlphaConfig : BaseAnimationConfig() {
    var startAlpha = 0f

    override fun create(): Animation = AlphaAnimation(startAlpha, 1f)
}
