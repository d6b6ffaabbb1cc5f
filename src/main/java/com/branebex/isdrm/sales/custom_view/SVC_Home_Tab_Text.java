/*
 * Centered text view whose three constructors share one setup that supplies a default tab
 * background. A background given through XML attributes is already set when the setup runs, so it
 * is kept; only views without one get the default drawable.
 */
package com.branebex.isdrm.sales.custom_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.branebex.isdrm.sales.R;

/**
 * Tab label of the report screens; its background follows the selected state set by the screen.
 */
public class SVC_Home_Tab_Text extends AppCompatTextView {
    public SVC_Home_Tab_Text(Context context) {
        super(context);
        initView();
    }

    public SVC_Home_Tab_Text(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SVC_Home_Tab_Text(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getBackground() == null)
            setBackgroundResource(R.drawable.home_tab_text_bg);
        setGravity(Gravity.CENTER);
    }

    /**
     * Same as setText; it adds no formatting or null handling.
     */
    public void setTextViewText(String text) {
        setText(text);
    }
}
