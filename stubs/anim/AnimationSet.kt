/*
 * Stand-in for BasePopup's animation builder (razerdp.util.animation.AnimationHelper, not
 * available here), under the name the project uses.
 */
package anim

import android.view.animation.Animation

/** Plays every added config together for 300 ms and keeps the end state. */
class AnimationSet {
    private val configs = ArrayList<BaseAnimationConfig>()

    fun add(config: BaseAnimationConfig) {
        configs.add(config)
    }

    fun build(): Animation = android.view.animation.AnimationSet(false).apply {
        configs.forEach { addAnimation(it.create()) }
        duration = 300
        fillAfter = true
    }
}
