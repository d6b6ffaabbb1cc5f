/*
 * Adapts kit status items into cells of one layout, each showing a count and a detail text. The
 * package-visible width and height, when nonzero, replace each cell's layout size in pixels as it
 * is bound, and the RecyclerView the adapter is attached to is kept in a field.
 */
package com.branebex.isdrm.sales.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.pojos.SVC_KitsStatusTypeItem;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;

/**
 * Shows a kit count with its status text in each cell. items starts empty, so the list shows
 * no cells until it is filled.
 */
public class SVC_KitsStatusTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SVC_KitsStatusTypeItem> items = new ArrayList<>();
    /**
     * Read on each bind, so a new value only affects cells bound after it is set.
     */
    int width;
    int height;
    LayoutInflater inflater;
    RecyclerView recyclerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case 1:
            default:
                view = inflater.inflate(R.layout.svc_kits_status_type_col_major_rcv_item, parent, false);
                return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();
        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        // The params object of the cell's root view is changed in place; with width 300 and height
        // 0 the cell becomes 300 px wide and keeps its inflated height.
        ViewGroup.LayoutParams layoutParams = viewHolder.rootView.getLayoutParams();
        // a zero width or height keeps the size from the layout
        if (width != 0)
            layoutParams.width = width;
        if (height != 0)
            layoutParams.height = height;

        AppUtils.logDebug("SVC_KitsStatusTypeListAdapter", "CW:" + width + ":" + height);

        // The count goes through an int cast, so any fractional part is dropped before it is
        // shown; 3.7 shows as 3.
        viewHolder.svc_kits_count.setText("" + (int) items.get(position).getCount());
        viewHolder.svc_kits_detail.setText(items.get(position).getKitsStatusDetail());

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Static, since it touches no adapter state and only holds the bound views.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.svc_kits_count)
        AppCompatTextView svc_kits_count;
        @BindView(R.id.svc_kits_detail)
        AppCompatTextView svc_kits_detail;

        public NormalViewHolder(View view) {

            super(view);
            this.rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }

}
