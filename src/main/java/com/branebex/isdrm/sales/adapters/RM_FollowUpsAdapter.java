/*
 * Lists stores to follow up, each row showing the store name and code, a distance or coordinates,
 * and four action buttons. replaceItems sorts a list and copies it in. onBindViewHolder fills a
 * row from that list and the optional user location, and toggles which of check-in and sales punch
 * is enabled. Taps go through the holder, an inner class that reads the adapter's items and
 * listener, and reach the listener as an action code plus the item. setMyLocation redraws the rows
 * when there are any.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.FollowUpSelectListener;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_FollowUpsItem;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RM_FollowUpsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The tag. */
    private final String tag = "RM_FollowUpsAdapter";

    /** The items. */
    ArrayList<RM_FollowUpsItem> items = new ArrayList<>();

    /** The context. */
    private Context context;

    /** The inflater. */
    private LayoutInflater inflater;
    /**
     * May stay null; clicks are then ignored.
     */
    private FollowUpSelectListener listener;
    private MyLocation myLocation;

    /**
     * Instantiates a new follow ups adapter.
     *
     * @param context
     *            the context
     */
    public RM_FollowUpsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener is read at click time, so one set after rows are bound still receives later
     * taps.
     */
    public void setListener(FollowUpSelectListener listener) {
        this.listener = listener;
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
        itemView = inflater.inflate(R.layout.rm_my_store_item, parent, false);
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
        final NormalViewHolderToday viewHolder = (NormalViewHolderToday) holder;

        // The row title joins two fields; for example, name "Central" and store "S12" give
        // "Central / S12".
        viewHolder.store_name.setText(items.get(position).getStore_name() + " / " + items.get(position).getStore());
        viewHolder.address.setText(items.get(position).getAddress());
        // The address text is set, but the view is hidden on every bind.
        viewHolder.address.setVisibility(View.GONE);
        if (myLocation != null) {
            viewHolder.location.setText(
                    AppUtils.formatFloat(4, (float) AppUtils.distanceKm(items.get(position).getLatitude(), items.get(position).getLongitude(), myLocation.getLat(), myLocation.getLng()))
                            + " km");
        } else {
            viewHolder.location.setText("Lat:" + items.get(position).getLatitude() + " , Long:" + items.get(position).getLongitude());
        }

        // Exactly one of check-in and sales punch is enabled: a checked-in store allows only sales
        // punch, and any other store allows only check-in. Both branches set all three properties
        // because holders are recycled, and a property left out would keep the previous store's
        // state.
        if (items.get(position).isCheckedIn()) {
            viewHolder.check_in.setEnabled(false);
            viewHolder.check_in.setTextColor(Color.BLACK);
            viewHolder.check_in.setBackgroundResource(R.drawable.tv_btn_disabled);

            viewHolder.sales_punch.setEnabled(true);
            viewHolder.sales_punch.setTextColor(Color.WHITE);
            viewHolder.sales_punch.setBackgroundResource(R.drawable.tv_btn_bg);
        } else {
            viewHolder.check_in.setEnabled(true);
            viewHolder.check_in.setTextColor(Color.WHITE);
            viewHolder.check_in.setBackgroundResource(R.drawable.tv_btn_bg);

            viewHolder.sales_punch.setEnabled(false);
            viewHolder.sales_punch.setTextColor(Color.BLACK);
            viewHolder.sales_punch.setBackgroundResource(R.drawable.tv_btn_disabled);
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
     * Sorts the given items by store, descending, and shows them.
     *
     * @param items
     *            the items to set
     */
    public void replaceItems(List<RM_FollowUpsItem> items) {
        // Sorts the caller's list in place and then copies it, so the caller's list ends up in
        // this order too.
        Collections.sort(items, new Comparator<RM_FollowUpsItem>() {
            @Override
            public int compare(final RM_FollowUpsItem object1, final RM_FollowUpsItem object2) {
                return compareStoreNames(object1, object2);
            }

            public int compareStoreNames(RM_FollowUpsItem obj1, RM_FollowUpsItem obj2) {
                int compareResult = 0;
                // Items with an empty store sort after the rest and count as equal among themselves.
                boolean empty1 = AppUtils.isEmpty(obj1.getStore());
                boolean empty2 = AppUtils.isEmpty(obj2.getStore());
                // Example: stores "b2", "A1" and empty sort as "b2", "A1", empty, since "b2" wins
                // the reversed lower-cased comparison and the empty store goes last.
                if (!empty1 && !empty2) {
                    compareResult = obj2.getStore().toLowerCase().compareTo(obj1.getStore().toLowerCase());
                } else if (empty1 != empty2) {
                    compareResult = empty1 ? 1 : -1;
                }
                return compareResult;
            }
        });

        // Keeps and refills the same list instance, then redraws every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The type Normal view holder today.
     */
    public class NormalViewHolderToday extends RecyclerView.ViewHolder implements View.OnClickListener {
        /** The root view. */
        View rootView;

        @BindView(R.id.store_name)
        AppCompatTextView store_name;

        @BindView(R.id.address)
        AppCompatTextView address;

        @BindView(R.id.location)
        AppCompatTextView location;

        @BindView(R.id.edit)
        AppCompatTextView edit;

        @BindView(R.id.analytics)
        AppCompatTextView analytics;

        @BindView(R.id.sales_punch)
        AppCompatTextView sales_punch;

        @BindView(R.id.check_in)
        AppCompatTextView check_in;

        @BindView(R.id.buttons_parent)
        LinearLayout buttons_parent;

        /**
         * Instantiates a new normal view holder.
         *
         * @param itemView
         *            the item view
         */
        public NormalViewHolderToday(View itemView) {
            // The fields are bound first because the listeners below are set on the bound views;
            // the holder itself handles clicks from all four buttons.
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);

            edit.setOnClickListener(this);
            analytics.setOnClickListener(this);
            sales_punch.setOnClickListener(this);
            check_in.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps do nothing; ids other than the four buttons fall through
            // the switch.
            if (listener != null) {
                // Action codes: 1 edit, 2 analytics, 3 sales punch, 4 check-in
                switch (v.getId()) {
                    case R.id.edit:
                        // Uses the holder's current adapter position, so a row that moved after
                        // binding reports the item now shown there.
                        listener.onFollowUpSelected(1, items.get(getAdapterPosition()));
                        break;
                    case R.id.analytics:
                        listener.onFollowUpSelected(2, items.get(getAdapterPosition()));
                        break;
                    case R.id.sales_punch:
                        listener.onFollowUpSelected(3, items.get(getAdapterPosition()));
                        break;
                    case R.id.check_in:
                        listener.onFollowUpSelected(4, items.get(getAdapterPosition()));
                        break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type; the adapter has one row layout.
        return 1;
    }

    public void setMyLocation(MyLocation myLocation) {
        this.myLocation = myLocation;
        // Redraws only when rows exist, so new distances appear at once; with no items there is
        // nothing to rebind.
        if ((items != null) && (items.size() > 0)) {
            notifyDataSetChanged();
        }
    }
}
