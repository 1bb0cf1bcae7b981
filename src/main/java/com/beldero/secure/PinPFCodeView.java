package com.beldero.secure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.beldero.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of four PIN dots that keeps the digits typed on the screen's own keypad. A dot is filled for
 * each digit entered; the digits themselves are never shown.
 */
public class PinPFCodeView extends LinearLayout {
    /**
     * PINs have four digits: the screens submit as soon as the code is longer than three.
     */
    public static final int DEFAULT_CODE_LENGTH = 4;

    /**
     * Read only in init, which runs from the constructor, so changing it later adds or removes no
     * dots.
     */
    public int mCodeLength = DEFAULT_CODE_LENGTH;
    /**
     * Starts empty, so the length returned by input counts the digits typed, 1 after the first.
     */
    public String mCode = "";
    public List<View> mCodeViews = new ArrayList<>();

    public PinPFCodeView(Context context) {
        super(context);
        init();
    }

    public PinPFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinPFCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(14);
        int margin = dp(8);
        // One dot per digit: four 14 dp dots with 8 dp on every side.
        for (int i = 0; i < mCodeLength; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
            mCodeViews.add(dot);
        }
        refreshDots();
    }

    /**
     * Adds one digit and returns the new length. The screens act on the fourth digit; a view left
     * open without a listener keeps taking digits (EnterPinAPI), only four dots show.
     */
    public int input(String number) {
        // The argument is appended as given, so its whole length counts.
        mCode = mCode + number;
        refreshDots();
        return mCode.length();
    }

    /**
     * Removes the last digit and returns the remaining length; 0 when the code was already empty.
     */
    public int delete() {
        if (mCode.length() == 0) {
            return 0;
        }
        // Drops the last character, e.g. "123" becomes "12".
        mCode = mCode.substring(0, mCode.length() - 1);
        refreshDots();
        return mCode.length();
    }

    public void clearCode() {
        mCode = "";
        refreshDots();
    }

    public String getCode() {
        return mCode;
    }

    private void refreshDots() {
        int color = Color.parseColor(AppConfig.APP_COLOR);
        // Fills as many dots as there are digits; the loop stops at the dot count, so from the
        // fifth digit on all four stay full.
        for (int i = 0; i < mCodeViews.size(); i++) {
            // A fresh drawable per dot, so dots never share one.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setStroke(dp(2), color);
            dot.setColor(i < mCode.length() ? color : Color.TRANSPARENT);
            mCodeViews.get(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
