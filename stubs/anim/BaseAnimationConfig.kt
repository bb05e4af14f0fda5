/*
 * Stand-in for BasePopup's animation config base (razerdp.util.animation, not available here),
 * under the name the project's anim package uses.
 */
package anim

import android.view.animation.Animation

/** One part of an [AnimationSet]. */
abstract class BaseAnimationConfig {
    /** Builds the android animation this config describes. */
    abstract fun create(): Animation
}
