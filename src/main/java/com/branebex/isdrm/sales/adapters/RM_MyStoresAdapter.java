/*
 * Shows a list of stores as rows with name and id, address, a location line and four action
 * buttons, ordered by distance from myLocation when one is known. updateStores sorts and replaces
 * the list, setMyLocation sets the position used by both the sort and the distance text, and
 * setListener receives button taps as a numeric action code with the tapped store. The check-in
 * and sales punch buttons switch against each other from the store's checked-in flag, and mode 2,
 * fixed at construction, hides the whole button row.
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
import com.branebex.isdrm.sales.flow.StoreLoadListener;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.MyLocation;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RM_MyStoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = "RM_MyStoresAdapter";
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by the inner holder to find the tapped store; updateStores replaces its contents in
     * place rather than swapping in another list.
     */
    ArrayList<StoreFullDataResponse> stores = new ArrayList<>();
    private MyLocation myLocation;
    private StoreLoadListener listener;
    /**
     * Set only in the constructor; the value 2 hides the action buttons on every row.
     */
    private int mode;


    public RM_MyStoresAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setListener(StoreLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context each time a row is created, not from the
        // stored context.
        inflater = LayoutInflater.from(parent.getContext());

        View view;
        // getItemViewType returns 1 for every position, so every row uses the one store layout.
        switch (viewType) {
            case 1:
            default:
                view = inflater.inflate(R.layout.rm_my_store_item, parent, false);
                return new NormalViewHolderToday(view);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.getItemViewType();
        final NormalViewHolderToday viewHolder = (NormalViewHolderToday) holder;
        // A store named Alpha with id 12 shows as "Alpha / 12".
        viewHolder.store_name.setText(stores.get(position).getName() + " / " + stores.get(position).getStore_id());
        viewHolder.address.setText(stores.get(position).getAddress());

        // With a known location the row shows distance to the store, otherwise its raw lat and
        // lon; a store without a location shows no location text.
        if (stores.get(position).getLocation() == null) {
            viewHolder.location.setText("");
        } else if (myLocation != null) {

            // Store coordinates go through parseDoubleOrZero, while myLocation supplies lat and
            // lng directly; the distanceKm result is formatted and shown with a " km" suffix.
            double distanceAway = AppUtils.distanceKm(AppUtils.parseDoubleOrZero(stores.get(position).getLocation().getLat()), AppUtils.parseDoubleOrZero(stores.get(position).getLocation().getLon()), myLocation.getLat(), myLocation.getLng());
            viewHolder.location.setText("" + AppUtils.formatFloat(4, (float) distanceAway) + " km");
        } else {

            viewHolder.location.setText("Lat:" + stores.get(position).getLocation().getLat() + " , Long:" + stores.get(position).getLocation().getLon());
        }

        // mode cannot change after construction, so every holder of this adapter is in the same
        // state and no branch needs to make the row visible again.
        if (mode == 2) {
            viewHolder.buttons_parent.setVisibility(View.GONE);
        }

        // Both branches set enabled state, text color and background on both buttons because
        // holders are reused between stores; a checked-in store can punch sales but not check in
        // again, and a store not checked in can only check in.
        if (stores.get(position).isCheckedIn()) {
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

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Collections.sort works on the caller's list, so the caller sees the new order too before the
     * entries are copied here.
     */
    public void updateStores(List<StoreFullDataResponse> stores) {


        // With stores 2.5 km away, without a location, and 0.8 km away, the result is the 0.8 km
        // store, then the 2.5 km store, then the store without a location.
        Collections.sort(stores, new Comparator() {
            public int compare(Object o1, Object o2) {
                StoreFullDataResponse store1 = (StoreFullDataResponse) o1;
                StoreFullDataResponse store2 = (StoreFullDataResponse) o2;
                return compareByDistance(store1, store2);
            }

            public int compareByDistance(StoreFullDataResponse store1, StoreFullDataResponse store2) {
                // With no known position all stores compare equal, leaving them in whatever order
                // the stable sort keeps; a store without a location sorts after those with one.
                if (myLocation == null)
                    return (0);
                if (store1.getLocation() == null || store2.getLocation() == null)
                    return Boolean.compare(store1.getLocation() == null, store2.getLocation() == null);
                double distanceAway1 = AppUtils.distanceKm(AppUtils.parseDoubleOrZero(store1.getLocation().getLat()), AppUtils.parseDoubleOrZero(store1.getLocation().getLon()), myLocation.getLat(), myLocation.getLng());
                double distanceAway2 = AppUtils.distanceKm(AppUtils.parseDoubleOrZero(store2.getLocation().getLat()), AppUtils.parseDoubleOrZero(store2.getLocation().getLon()), myLocation.getLat(), myLocation.getLng());

                return Double.compare(distanceAway1, distanceAway2);
            }
        });

        // Clearing and refilling keeps the same list object the holders read, then
        // notifyDataSetChanged rebinds every row.
        this.stores.clear();
        this.stores.addAll(stores);
        notifyDataSetChanged();
    }

    /**
     * Sorting happens in updateStores alone, so a new location changes each row's location text on
     * the redraw but keeps the order from the last updateStores call; with no stores the redraw is
     * skipped.
     */
    public void setMyLocation(MyLocation myLocation) {
        this.myLocation = myLocation;
        if (stores != null && stores.size() > 0)
            notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * An inner class rather than a static one, so taps can reach the adapter's stores and
     * listener.
     */
    public class NormalViewHolderToday extends RecyclerView.ViewHolder implements View.OnClickListener {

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
         * ButterKnife.bind must come before the click listeners are set, since the button fields
         * stay null until it fills them.
         */
        public NormalViewHolderToday(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, rootView);
            edit.setOnClickListener(this);
            analytics.setOnClickListener(this);
            sales_punch.setOnClickListener(this);
            check_in.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing; each button passes its own code with the
            // store at the holder's current adapter position: edit 1, analytics 2, sales punch 3,
            // check in 4.
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.check_in:
                        listener.onStoreLoaded(4, stores.get(getAdapterPosition()));
                        break;
                    case R.id.edit:
                        listener.onStoreLoaded(1, stores.get(getAdapterPosition()));
                        break;
                    case R.id.analytics:
                        listener.onStoreLoaded(2, stores.get(getAdapterPosition()));
                        break;
                    case R.id.sales_punch:
                        listener.onStoreLoaded(3, stores.get(getAdapterPosition()));
                        break;
                }
            }
        }
    }

}
