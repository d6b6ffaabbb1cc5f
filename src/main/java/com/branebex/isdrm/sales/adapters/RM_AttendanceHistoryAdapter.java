/*
 * Lists attendance days in a RecyclerView, each shown as a date and a store count coloured by
 * size. The constructor's viewMode fixes one view type for every row, and that type selects either
 * a history layout or a today layout; both holders bind the same way. updateItems sorts by date
 * text, latest first, copies the list and redraws.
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
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RM_AttendanceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    ArrayList<CheckInData> items = new ArrayList<>();
    private Context context;
    private final String TAG = "RM_AttendanceHistoryAdapter";
    /**
     * Layout switch for all rows: 2 yields view type 1 and the history layout, and any other value
     * yields view type 2 and the today layout.
     */
    private int viewMode;

    public RM_AttendanceHistoryAdapter(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        inflater = LayoutInflater.from(parent.getContext());

        // View type 2 comes only from a viewMode other than 2; every other type gets the history
        // layout.
        if (viewType != 2) {
            view = inflater.inflate(R.layout.rm_attendance_hostory_item, parent, false);
            final NormalViewHolder normalViewHolder = new NormalViewHolder(view);
            return normalViewHolder;
        } else {
            view = inflater.inflate(R.layout.rm_attendance_today_item, parent, false);

            final NormalViewHolderToday normalViewHolder = new NormalViewHolderToday(view);
            return normalViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String storeText = "";

        // Store count colour bands: below 3 is red, 3 to 5 is orange (#FFA500), and 6 or more is
        // green. A count of 4 is at least 3 and below 6, so it shows orange.
        if (items.get(position).getStore_count() < 3) {
            storeText = "<font color=\"red\">";
        } else if (items.get(position).getStore_count() >= 3 && items.get(position).getStore_count() < 6) {
            storeText = "<font color=\"#FFA500\">";
        } else if (items.get(position).getStore_count() >= 6) {
            storeText = "<font color=\"#02923D\">";
        } else {

            storeText = "<font color=\"black\">";
        }

        // Both branches write identical text and striping and differ only in the holder class.
        // That class must match the one created in onCreateViewHolder, or the cast fails.
        if (holder.getItemViewType() != 2) {
            final NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // Produces the date, then a bold "/" and the coloured count; the font tag opened in
            // storeText is closed here.
            viewHolder.history_date.setText(Html.fromHtml(items.get(position).getDate() + "<b>   /  " + storeText + items.get(position).getStore_count() + "</font></b>"));
            // Even positions are white and odd ones light grey.
            if (position % 2 == 0)
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            else
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_lighter));

        } else {
            final NormalViewHolderToday viewHolder = (NormalViewHolderToday) holder;
            viewHolder.history_date.setText(Html.fromHtml(items.get(position).getDate() + "<b>   /  " + storeText + items.get(position).getStore_count() + "</font></b>"));
            if (position % 2 == 0)
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            else
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_lighter));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on viewMode, never on position, so all rows share one layout.
        if (viewMode == 2){
            return 1;
        }else return 2;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.history_date)
        AppCompatTextView history_date;

        public NormalViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, itemView);
        }
    }
    @SuppressWarnings("UnnecessaryLocalVariable")
    public static class NormalViewHolderToday extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.history_date)
        AppCompatTextView history_date;

        public NormalViewHolderToday(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateItems(List<CheckInData> items) {
        // Sorts the caller's list in place before copying it, so the caller sees the new order
        // too.
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                return compareByDate((CheckInData) obj1, (CheckInData) obj2);
            }

            public int compareByDate(CheckInData checkIn1, CheckInData checkIn2) {
                if (!AppUtils.isEmpty(checkIn1.getDate()) && !AppUtils.isEmpty(checkIn2.getDate())) {
                    // Descending text order of the lowercased dates, which puts the newest first
                    // only where text order follows time order; an empty date compares equal to
                    // all others.
                    return checkIn2.getDate().toLowerCase().compareTo(checkIn1.getDate().toLowerCase());
                } else return 0;
            }
        });
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
