/*
 * Draws text one character at a time so each wrapped line fills the content width, except the last
 * line of each paragraph, which is placed by the chosen TextAlign. When needsLayout is set,
 * onLayout splits the text into lines and marks each paragraph's last line. onDraw then positions
 * every character from that cached state. The bottom padding grows by the height of any rows
 * beyond what a plain TextView would lay out.
 */
package com.yx.wifimaster.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class AlignTextView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {
    /**
     * Height of one row, taken from a plain TextView measured with the same text; onDraw steps
     * each row down by this plus lineSpacing.
     */
    private var lineHeight = 0f
    private var lineSpacing = 0f
    private var contentWidth = 0
    private var lineCount = 0
    /**
     * Set just before onLayout calls setPadding, so that call does not overwrite basePaddingBottom
     * with the padded value.
     */
    private var layoutPaddingSet = false
    private val lines: ArrayList<String> = ArrayList()
    /**
     * Indices into lines of each paragraph's last row; these rows are not stretched and are
     * shifted by align instead.
     */
    private val justifiedLines: ArrayList<Int> = ArrayList()
    private var align = TextAlign.ALIGN_LEFT
    private var needsLayout = false
    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingExtra = 0.0f
    private var basePaddingBottom = 0

    enum class TextAlign {
        ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
    }

    init {
        align = TextAlign.ALIGN_LEFT
        needsLayout = true
        lineSpacingMultiplier = 1.0f

        setTextIsSelectable(false)
        val attrs = context.obtainStyledAttributes(
            attributeSet,
            intArrayOf(
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
            )
        )
        lineSpacingExtra = attrs.getDimensionPixelSize(0, 0).toFloat()
        lineSpacingMultiplier = 1.0f

        // Bottom padding without the extra rows that onLayout adds.
        basePaddingBottom = paddingBottom
        attrs.recycle()
        align = TextAlign.ALIGN_LEFT
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState
        contentWidth = measuredWidth
        val fm = paint.fontMetrics
        var baselineY =
            textSize - (fm.bottom - fm.descent + fm.ascent - fm.top)
        if ((gravity and 0x1000) == 0) {
            baselineY += (lineHeight - baselineY) / 2
        }
        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        contentWidth = contentWidth - paddingLeft - paddingRight
        for (i in lines.indices) {
            val lineY = baselineY + i * lineHeight
            val line = lines[i]
            var initX = paddingLeft.toFloat()
            val gap = contentWidth - paint.measureText(line)
            var removeWidth = gap / (line.length - 1)
            if (justifiedLines.contains(i)) {
                removeWidth = 0f
                if (align == TextAlign.ALIGN_CENTER) {
                    initX += gap / 2

                } else if (align == TextAlign.ALIGN_RIGHT) {
                    initX += gap
                }
            }
            for (j in 0 until line.length) {
                val letter = line.substring(0, j)
                // x is the measured width of the characters before j, plus j shares of the spare
                // width.
                val letterWidth = paint.measureText(letter)
                canvas.drawText(
                    line.substring(j, j + 1),
                    j * removeWidth + letterWidth + initX,
                    paddingTop + lineY + lineSpacing * i,
                    paint
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Splitting runs only after construction or setText, so the layout pass caused by the
        // setPadding call below returns here.
        if (!needsLayout) {
            return
        }
        contentWidth = measuredWidth - paddingLeft - paddingRight
        val text = text.toString()
        val paint = paint
        lines.clear()
        justifiedLines.clear()
        val paragraphs = text.split("\n").toTypedArray()
        for (paragraph in paragraphs) {
            if (paragraph.isEmpty()) {
                // An empty paragraph still takes one row, stored as a newline string.
                lines.add("\n")
                continue
            }
            val size = paint.measureText("中")
            // len is how many copies of the sample character fit the width, at least 1. With 300
            // px and a 30 px sample, len is 10 and the first row is seeded with 11 characters.
            val len = (contentWidth / size).toInt().coerceAtLeast(1)
            var builder = StringBuilder(paragraph.substring(0, if (len + 1 > paragraph.length) paragraph.length else len + 1))
            var i = 0
            var k = len + 1
            while (k < paragraph.length) {
                if (paint.measureText(paragraph.substring(i, k + 1)) > contentWidth) {
                    lines.add(builder.toString())
                    builder = StringBuilder()
                    //剩余文本长度少于N,直接截取完
                    if (paragraph.length - k <= len) {
                        val lastLineText = paragraph.substring(k)
                        lines.add(lastLineText)
                        break
                    }
                    // The next row is seeded with len characters and k moves to i + len after the
                    // increment, so only characters past len are measured one at a time.
                    builder.append(paragraph.substring(k, k + len))
                    i = k
                    k = i + len - 1
                } else {
                    builder.append(paragraph[k])
                }
                k++
            }
            if (builder.isNotEmpty()) {
                lines.add(builder.toString())
            }
            justifiedLines.add(lines.size - 1)
        }
        val textSize = paint.textSize
        val measureWidth = measuredWidth - paddingLeft - paddingRight
        // A plain TextView at the same width and size gives the row count and height the platform
        // would use.
        val tmp = TextView(context)
        tmp.text = text
        tmp.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tmp.measure(
            MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        lineCount = tmp.lineCount
        lineHeight = tmp.measuredHeight * 1.0f / lineCount
        lineSpacing = lineSpacingExtra + (lineSpacingMultiplier - 1) * lineHeight
        // With 5 rows against 4, lineHeight 40 and lineSpacing 8, this adds 48 px to the bottom
        // padding. It is negative when lines has fewer rows.
        val textViewHeight = ((lineHeight + lineSpacing) * (lines.size - lineCount)).toInt()
        layoutPaddingSet = true
        setPadding(paddingLeft, paddingTop, paddingRight, basePaddingBottom + textViewHeight)
        needsLayout = false
    }

    fun setAlign(align: TextAlign) {
        this.align = align
        invalidate()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Outside onLayout, the caller's bottom padding becomes the new base.
        if (!layoutPaddingSet) {
            basePaddingBottom = bottom
        }
        layoutPaddingSet = false
        super.setPadding(left, top, right, bottom)
    }

    override fun setText(text: CharSequence, type: BufferType) {
        needsLayout = true
        super.setText(text, type)
    }
}
