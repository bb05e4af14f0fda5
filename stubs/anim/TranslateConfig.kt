/*
 * Stand-in for BasePopup's translation animation config (razerdp.util.animation.TranslationConfig,
 * not available here), under the name the project uses.
 */
package anim

import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Moves the view between two offsets. A relative delta is a fraction of the view's own size, any
 * other one is in pixels. X ends at 0.
 */
class TranslateConfig : BaseAnimationConfig() {
    private var fromXDelta = 0f
    var isFromYRelative = false
    var fromYDelta = 0
    var isToYRelative = false
    var toYDelta = 0f

    /** Enters from the given side (Gravity.LEFT, RIGHT, TOP or BOTTOM bits), one own size away. */
    fun setDirection(direction: Int) {
        when (direction and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> fromXDelta = -1f
            Gravity.RIGHT -> fromXDelta = 1f
        }
        when (direction and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> fromYDelta = -1
            Gravity.BOTTOM -> fromYDelta = 1
            else -> return
        }
        isFromYRelative = true
    }

    override fun create(): Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, 0f,
        type(isFromYRelative), fromYDelta.toFloat(), type(isToYRelative), toYDelta
    )

    private fun type(relative: Boolean) = if (relative) Animation.RELATIVE_TO_SELF else Animation.ABSOLUTE
}
