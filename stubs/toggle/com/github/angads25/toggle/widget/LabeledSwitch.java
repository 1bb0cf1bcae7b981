/*
 * Stand-in for the Toggle library (angads25, com.github.angads25.toggle): no registry serves it. Only
 * what PinEnableDisActivity uses: a two-state switch that shows a label; taps reach the view's
 * OnClickListener, which decides the new state through setOn.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded track with a round thumb: on = thumb at the right over the accent colour with labelOn on
 * its left, off = thumb at the left over grey with labelOff on its right.
 */
public class LabeledSwitch extends View {

    private static final int COLOR_OFF = 0xFFBDBDBD;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int colorOn;
    private boolean on;
    private String labelOn = "ON";
    private String labelOff = "OFF";

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        colorOn = a.getColor(0, 0xFF4CAF50);
        a.recycle();
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * In this stub a tap never changes the state; only setOn does. The Toggle library's
     * LabeledSwitch flips itself on a tap and reports it to its OnToggledListener.
     */
    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        invalidate();
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(72 * density), widthMeasureSpec),
                resolveSize(Math.round(32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;

        track.set(left, top, left + w, top + h);
        trackPaint.setColor(on ? colorOn : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, trackPaint);

        float inset = h * 0.1f;
        float thumbX = on ? left + w - radius : left + radius;
        canvas.drawCircle(thumbX, top + radius, radius - inset, thumbPaint);

        // The label sits in the part of the track the thumb leaves free.
        String label = on ? labelOn : labelOff;
        if (label != null) {
            textPaint.setTextSize(h * 0.4f);
            float textX = on ? left + (w - h) / 2f : left + h + (w - h) / 2f;
            float textY = top + radius - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(label, textX, textY, textPaint);
        }
    }
}
