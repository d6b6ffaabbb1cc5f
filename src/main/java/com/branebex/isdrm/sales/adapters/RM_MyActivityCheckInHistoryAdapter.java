/*
 * Shows check-in history as one line per record, with the time in plain text and the store name
 * and id in bold, on alternating white and light grey rows. replaceItems sorts the given records
 * and copies them into the adapter's list. RecyclerView then creates holders from rm_my_activity
 * and binds each row by its position.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInHistoryItem;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RM_MyActivityCheckInHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The tag. */
    private final String tag = "RM_MyActivityCheckInHistoryAdapter";

    /** The items. */
    private ArrayList<CheckInHistoryItem> items = new ArrayList<>();

    /** The context. */
    private Context context;

    /** The inflater. */
    private LayoutInflater inflater;

    /**
     * Instantiates a new check-in history adapter.
     *
     * @param context
     *            the context
     */
    public RM_MyActivityCheckInHistoryAdapter(Context context) {
        this.context = context;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android
     * .view.ViewGroup, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;
        itemView = inflater.inflate(R.layout.rm_my_activity, parent, false);
        return new NormalViewHolder(itemView);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support
     * .v7.widget.RecyclerView.ViewHolder, int)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.getItemViewType();
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;

        // Builds a small HTML string and parses it with Html.fromHtml; for example, time "09:15",
        // store "Central" and id "S12" render as "09:15" followed by a bold "/ Central / S12".
        viewHolder.history_date.setText(Html.fromHtml(items.get(position).getCheckin_time() + "<b>   /  " + items.get(position).getStore_name() + "  /  " + items.get(position).getStore_id() + "</b>"));
        // Stripes by position: even rows are white and odd rows grey_lighter. Both branches set a
        // color because a recycled holder keeps its last background.
        if (position % 2 == 0) {
            viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.grey_lighter));
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sorts the given items by store name, descending, and shows them.
     *
     * @param items
     *            the items to set
     */
    public void replaceItems(List<CheckInHistoryItem> items) {
        // Sorts the caller's list in place before copying it.
        Collections.sort(items, new Comparator<CheckInHistoryItem>() {
            @Override
            public int compare(final CheckInHistoryItem object1, final CheckInHistoryItem object2) {
                return compareStoreNames(object1, object2);
            }

            public int compareStoreNames(CheckInHistoryItem obj1, CheckInHistoryItem obj2) {
                int compareResult = 0;
                // Pairs with an empty name compare as equal. Otherwise the lower-cased names
                // compare in reverse, so "zeta" sorts before "Alpha".
                if (!AppUtils.isEmpty(obj1.getStore_name()) && !AppUtils.isEmpty(obj2.getStore_name())) {
                    compareResult = obj2.getStore_name().toLowerCase().compareTo(obj1.getStore_name().toLowerCase());

                }
                return compareResult;
            }
        });

        // Refills the same list instance and redraws every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The type Normal view holder.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        /** The root view. */
        View rootView;

        @BindView(R.id.history_date)
        AppCompatTextView history_date;

        /**
         * Instantiates a new normal view holder.
         *
         * @param itemView
         *            the item view
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Looks up history_date in the row; binding throws if the layout lacks it.
            ButterKnife.bind(this, rootView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 2; onCreateViewHolder ignores viewType and always inflates rm_my_activity.
        return 2;
    }

}
