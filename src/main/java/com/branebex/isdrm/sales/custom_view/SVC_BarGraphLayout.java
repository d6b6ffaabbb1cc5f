/*
 * Shows a bar chart built from child views. setGraphValue copies the items and resets the state,
 * and the next draw that sees both a larger width and a larger height builds one inflated column
 * per item. Each column takes an equal share of the width. Its coloured bar is 70% of that width,
 * and its height is the item's y value scaled so that the largest value fills the height minus the
 * dp_50 dimension. Text views under the bar show the y and x values.
 */
package com.branebex.isdrm.sales.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.pojos.SVC_BarGraphItem;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;

public class SVC_BarGraphLayout extends LinearLayout {
    final String tag = "SVC_BarGraphLayout";
    ArrayList<SVC_BarGraphItem> items = new ArrayList<>();
    /**
     * Largest size seen by draw. Bars are built only when both dimensions exceed these values,
     * which the first sized draw after a reset does, since the reset sets both to 0.
     */
    float lastWidth = 0, lastHeight = 0;
    /**
     * Limits buildBars to one run per setGraphValue. Later growth of the view updates lastWidth
     * and lastHeight but does not rebuild the bars.
     */
    private boolean built = false;
    float barWidth = 0;
    float barAreaHeight = 0;

    LayoutInflater layoutInflater;

    public SVC_BarGraphLayout(Context context) {
        super(context);
        initView(context);
    }

    public SVC_BarGraphLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SVC_BarGraphLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setGraphValue(ArrayList<SVC_BarGraphItem> items) {
        lastWidth = 0;
        lastHeight = 0;
        built = false;
        removeAllViews();
        this.items.clear();
        this.items.addAll(items);
        // The invalidate causes a new draw, which builds the bars once the view has a size.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        AppUtils.logDebug("SVC_BarGraphLayout", getWidth() + ":" + getHeight());
        if (getWidth() > lastWidth && getHeight() > lastHeight) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            if (!built) {
                buildBars();
            }
        }
    }

    private void buildBars() {
        built = true;
        barWidth = lastWidth / items.size();
        barAreaHeight = lastHeight - getResources().getDimension(R.dimen.dp_50);
        float maxValue = getYMaxValue();
        // Example: a width of 600 with 3 items gives 200 px per column and 140 px bars. With 400
        // px of bar area and a largest value of 50, factor is 8, so a value of 25 gets a 200 px
        // bar.
        float factor = barAreaHeight / maxValue;
        for (int index = 0; index < items.size(); index++) {
            LinearLayout tempLayout = (LinearLayout) layoutInflater.inflate(R.layout.bar_graph_item_layout, null);
            tempLayout.setOrientation(VERTICAL);
            tempLayout.setGravity(Gravity.CENTER | Gravity.BOTTOM);
            tempLayout.setLayoutParams(new LayoutParams((int) barWidth, LayoutParams.MATCH_PARENT));
            ViewGroup.LayoutParams layoutParams = tempLayout.findViewById(R.id.graph_color_rect).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) (barWidth * 0.7f);
                layoutParams.height = (int) (items.get(index).getyValue() * factor);
            }
            ((AppCompatTextView) tempLayout.findViewById(R.id.graph_y_value)).setText("" + items.get(index).getyValue());
            ((AppCompatTextView) tempLayout.findViewById(R.id.graph_x_value)).setText("" + items.get(index).getxValue());
            addView(tempLayout);
        }
    }

    /**
     * Returns the largest y value, starting from 0, so a negative value never becomes the maximum.
     */
    private float getYMaxValue() {
        int temp = 0;
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).getyValue() > temp) {
                temp = items.get(index).getyValue();
            }
        }
        return temp;
    }
}
