/*
 * Shows a speed dial by inflating view_dial and rotating its pointer image. setValue maps a value
 * onto an angle across eight ranges, each taking angleStep degrees after mInitAngle. It then
 * animates the pointer's rotation to that angle with the ObjectAnimator built in init.
 */
package com.yx.wifimaster.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.yx.wifimaster.R

class NetSpeedDialView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context!!, attrs, 0) {

    private lateinit var mPointer: ImageView
    private lateinit var animator: ObjectAnimator

    var width = 0f
    var height = 0f

    //指针起始角度
    private val mInitAngle = -85f

    //每个阶层差值
    private val angleStep = 32.7f

    //各阶层指针值
    val pointerGroup = arrayOf(
        floatArrayOf(0f, 5f),
        floatArrayOf(5f, 10f),
        floatArrayOf(10f, 20f),
        floatArrayOf(20f, 50f),
        floatArrayOf(50f, 100f),
        floatArrayOf(100f, 150f),
        floatArrayOf(150f, 300f),
        floatArrayOf(300f, 500f)
    )

    var mPaint: Paint = Paint()
    var mRect: Rect = Rect()

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.view_dial, this, true)
        mPointer = findViewById(R.id.img_pointer)
        mPointer.rotation = mInitAngle
        // Because only one value is set, the animator starts from the pointer's current rotation,
        // so each setValue moves on from where the last one stopped.
        animator = ObjectAnimator.ofFloat(
            mPointer,
            "rotation",
            mInitAngle + 0
        )
        animator.duration = 400
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }

    fun setValue(value: Float) {
        val degree: Float
        degree = if (value > 0) {
            // values above every group rest the pointer at the end of the dial
            var angle = mInitAngle + pointerGroup.size * angleStep
            for ((group, array) in pointerGroup.withIndex()) {
                // Ranges share their end points and the first match wins, giving the same angle
                // either way. For 30, group 3 (20 to 50) yields -85 + 10 * 32.7 / 30 + 3 * 32.7 =
                // 24 degrees.
                if (value in array[0]..array[1]) {
                    angle = mInitAngle + ((value - array[0]) * angleStep / (array[1] - array[0])
                            + group * angleStep)
                    break
                }
            }
            angle
        } else {
            // Zero or negative values leave the pointer at the start angle.
            mInitAngle
        }
        animator.setFloatValues(degree)
        animator.start()
    }
}
