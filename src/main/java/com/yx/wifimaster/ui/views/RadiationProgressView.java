/*
 * Paints a grey full ring, a blue arc whose sweep follows progress, and three horizontally centred
 * lines of text. Each setter stores its value and calls invalidate, so onDraw repaints from the
 * current fields. All sizes are given in dp and scaled by the display density at draw time, so the
 * view needs no measuring logic of its own.
 */
package com.yx.wifimaster.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows the radiation test's progress (0 to 100) with a small top label, the step name
 * in the centre and the percentage below it.
 */
public class RadiationProgressView extends View {
    /**
     * Both paints are shared by every draw; onDraw sets colour and size right before each use.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw to avoid allocating in onDraw.
     */
    private final RectF oval = new RectF();
    /**
     * Not clamped to 0..100; the label shows the stored number as is.
     */
    private int progress;
    private String centerText = "";
    private String topText = "";

    public RadiationProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style draws outlines only, which turns the arcs into a ring.
        ringPaint.setStyle(Paint.Style.STROKE);
        // CENTER alignment makes drawText's x the middle of each line, which is why all three
        // lines use cx.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String text) {
        topText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        float stroke = 10 * dp;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke straddles the path, so half of it is subtracted to keep the ring inside the
        // view. With a 200×300 px view at density 2: stroke 20, cx 100, cy 150, radius 100-10 =
        // 90, and the oval spans 10..190 by 60..240.
        float radius = Math.min(cx, cy) - stroke / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The filled arc starts at twelve o'clock and grows clockwise.
        ringPaint.setColor(0xFF1E88E5);
        // 360f makes the sweep a float. Progress 25 gives 90°, ending at three o'clock; progress
        // 33 gives 118.8°.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        textPaint.setColor(0xFF777777);
        textPaint.setTextSize(13 * dp);
        // drawText's y is the baseline. The top label sits 28dp above the centre, the step name
        // 6dp below it and the percentage 40dp below it.
        canvas.drawText(topText, cx, cy - 28 * dp, textPaint);
        textPaint.setColor(0xFF222222);
        textPaint.setTextSize(16 * dp);
        canvas.drawText(centerText, cx, cy + 6 * dp, textPaint);
        textPaint.setColor(0xFF1E88E5);
        textPaint.setTextSize(20 * dp);
        canvas.drawText(progress + "%", cx, cy + 40 * dp, textPaint);
    }
}
