/*
 * A card that inflates rm_grid_item and fills its label and its icon from two resource-id
 * attributes given in XML. The attributes are read before inflation. The content is then added
 * with top and bottom margins from the dp_30 dimension and bound. Only non-zero ids are applied,
 * so an item without the attributes keeps the layout's own text and image.
 */
package com.branebex.isdrm.sales.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.util.AppUtils;

public class RM_GridItem extends CardView {

    @BindView(R.id.button_name)
    AppCompatTextView buttonName;

    @BindView(R.id.image_icon)
    AppCompatImageView imageIcon;

    /**
     * Resource ids read from the RM_GridItem styleable. A value of 0 means the attribute was not
     * set.
     */
    private int textResId, iconResId;
    private View contentView;
    private LayoutInflater layoutInflater;

    public RM_GridItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RM_GridItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RM_GridItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Indices 0 and 1 are positions in the RM_GridItem styleable array. The array is recycled
        // in finally even if reading throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.RM_GridItem, 0, 0);
        try {
            textResId = typedArray.getResourceId(0, 0);
            iconResId = typedArray.getResourceId(1, 0);
            AppUtils.logDebug("BT_TEXT, ICON_ID", textResId+","+iconResId);
        } finally {
            typedArray.recycle();
        }

        layoutInflater = LayoutInflater.from(context);
        contentView = layoutInflater.inflate(R.layout.rm_grid_item, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_30);
        layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_30);
        addView(contentView, layoutParams);
        // Binding must come after the view is inflated and before setText and setImageResource
        // below, because those calls use the bound fields.
        ButterKnife.bind(this, contentView);
        if(textResId != 0)
            buttonName.setText(context.getResources().getString(textResId));
        if(iconResId != 0)
            imageIcon.setImageResource(iconResId);
    }
}
