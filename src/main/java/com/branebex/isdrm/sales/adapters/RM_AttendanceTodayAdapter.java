/*
 * Shows a list of check-in records, one row per record with the store name, the check-in time, and
 * either a distance from the user or the record's raw coordinates. Callers pass a list to
 * replaceItems, which sorts it and copies it into the adapter's own list. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder for each row, and ButterKnife fills the holder's fields
 * from the row layout. setMyLocation changes how rows bind, and the change shows the next time
 * rows are bound.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInHistoryItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RM_AttendanceTodayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The tag. */
    private final String tag = "RM_AttendanceTodayAdapter";

    /** The items. */
    ArrayList<CheckInHistoryItem> items = new ArrayList<>();

    /** The context. */
    private Context context;

    /** The inflater. */
    private LayoutInflater inflater;

    /** The mode. */
    private int mode;
    /**
     * Null until setMyLocation is called; while it is null, rows show coordinates instead of a
     * distance.
     */
    private MyLocation myLocation;

    /**
     * Instantiates a new attendance today adapter.
     *
     * @param context
     *            the context
     * @param mode
     *            the mode
     */
    public RM_AttendanceTodayAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their text until they are
     * rebound, for example after replaceItems.
     */
    public void setMyLocation(MyLocation myLocation) {
        this.myLocation = myLocation;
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
        itemView = inflater.inflate(R.layout.rm_attendance_today_item, parent, false);
        return new NormalViewHolderToday(itemView);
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
        // The cast holds because onCreateViewHolder creates no other holder type.
        final NormalViewHolderToday viewHolder = (NormalViewHolderToday) holder;
        viewHolder.store_name.setText(items.get(position).getStore_name());
        if (myLocation != null) {
            // Distance from the user to the store is narrowed to float, passed to
            // AppUtils.formatFloat with 4 as its first argument, and suffixed with " km".
            viewHolder.location.setText(
                    AppUtils.formatFloat(4, (float) AppUtils.distanceKm(myLocation.getLat(), myLocation.getLng(), items.get(position).getLatitude(), items.get(position).getLongitude()))
                            + " km");
        } else {
            viewHolder.location.setText("Lat:" + items.get(position).getLatitude() + " , Long:" + items.get(position).getLongitude());
        }
        viewHolder.check_in_time.setText(items.get(position).getCheckin_time());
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
     * Sorts the given items by check-in time, newest first, and shows them.
     *
     * @param items
     *            the items to set
     */
    public void replaceItems(List<CheckInHistoryItem> items) {

        // Collections.sort reorders the caller's list in place before it is copied, so the caller
        // sees the new order too.
        Collections.sort(items, new Comparator<CheckInHistoryItem>() {
            @Override
            public int compare(final CheckInHistoryItem object1, final CheckInHistoryItem object2) {
                return compareCheckInTimes(object1, object2);
            }

            public int compareCheckInTimes(CheckInHistoryItem obj1, CheckInHistoryItem obj2) {
                int compareResult = 0;
                // If either time is empty, the pair compares as equal. Otherwise the lower-cased
                // times compare in reverse, so "10:30" sorts ahead of "09:15".
                if (!AppUtils.isEmpty(obj1.getCheckin_time()) && !AppUtils.isEmpty(obj2.getCheckin_time())) {
                    compareResult = obj2.getCheckin_time().toLowerCase().compareTo(obj1.getCheckin_time().toLowerCase());

                }
                return compareResult;
            }
        });


        // Refills the same list instance; notifyDataSetChanged redraws every row because no finer
        // change is reported.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The type Normal view holder today.
     */
    public static class NormalViewHolderToday extends RecyclerView.ViewHolder {
        /** The root view. */
        View rootView;

        @BindView(R.id.store_name)
        AppCompatTextView store_name;

        @BindView(R.id.location)
        AppCompatTextView location;

        @BindView(R.id.check_in_time)
        AppCompatTextView check_in_time;

        /**
         * Instantiates a new normal view holder.
         *
         * @param itemView
         *            the item view
         */
        public NormalViewHolderToday(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Fills the annotated fields from the row; binding throws if rm_attendance_today_item
            // lacks any of the three ids.
            ButterKnife.bind(this, rootView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1; onCreateViewHolder ignores viewType and inflates the one
        // layout.
        return 1;
    }

}
