/*
 * Builds in code a vertical, centered layout on a circle drawable. It holds two centered black
 * text views, a bold value above a plain label. Each constructor runs the same setup, so the
 * children exist however the view is created, including from XML.
 */
package com.branebex.isdrm.sales.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.branebex.isdrm.sales.R;

/**
 * A value over its label, drawn on a circle background.
 */
public class SVC_CircleBgText extends LinearLayout {
    private AppCompatTextView valueText;
    private AppCompatTextView labelText;

    public SVC_CircleBgText(Context context) {
        super(context);
        initView(context);
    }

    public SVC_CircleBgText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SVC_CircleBgText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Set after the super constructor has applied any XML attributes, so this circle drawable
        // replaces a background given there.
        setBackgroundResource(R.drawable.circle_bg);
        valueText = new AppCompatTextView(context);
        valueText.setTypeface(Typeface.DEFAULT_BOLD);
        valueText.setGravity(Gravity.CENTER);
        valueText.setTextColor(getResources().getColor(R.color.black));
        labelText = new AppCompatTextView(context);
        labelText.setGravity(Gravity.CENTER);
        labelText.setTextColor(getResources().getColor(R.color.black));
        // Added in this order, so the value sits above the label; wrap-content keeps each line
        // only as wide as its text.
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets both lines at once; a null string shows as empty text.
     */
    public void setTexts(String value, String label) {
        valueText.setText(value);
        labelText.setText(label);
    }
}
