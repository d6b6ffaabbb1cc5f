/*
 * Keeps an editable list of kit items, each row showing its id, a selection box or a delete
 * button, and a divider under every row except the last. In selection mode a tap anywhere on a row
 * toggles its selected flag; otherwise the delete button removes that row at once. Callers fill
 * the list with setItems or addItemsDeselected, can check incoming items against it with
 * findDuplicateId, and read or drop the selected entries with getSelectedItems and
 * removeSelectedItems.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.EmptyListener;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.KitItemForStorePriceRange;

import java.util.ArrayList;

public class RM_SalePunchDistributorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * setItems and addItemsDeselected copy entries into this list, so later changes to the
     * caller's list do not reach the rows, though the item objects themselves are shared with the
     * caller.
     */
    private ArrayList<KitItemForStorePriceRange> items = new ArrayList<>();
    /**
     * Fixed at construction and read by every holder to choose which control shows and which view
     * takes taps.
     */
    private boolean selectionMode = false;
    private EmptyListener listener;
    private RecyclerView recyclerView;


    public RM_SalePunchDistributorAdapter(Context context, RecyclerView recyclerView, boolean selectionMode, EmptyListener listener) {
        this.context = context;
        this.selectionMode = selectionMode;
        this.listener = listener;
        items.clear();
        this.recyclerView = recyclerView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        inflater = LayoutInflater.from(parent.getContext());

        View view;

        switch (viewType) {
            case 1:
            default:
                view = inflater.inflate(R.layout.kit_distributor_price_range_item, parent, false);
                return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();
        NormalViewHolder viewHolder = (NormalViewHolder) holder;

        // Both branches set the background and the icon because holders are reused for rows in the
        // other state.
        if (items.get(position).isSelected()) {
            viewHolder.item_parent_ll.setBackgroundColor(context.getResources().getColor(R.color.sold_item_bg_color));
            viewHolder.check_box.setImageResource(R.drawable.ic_check_box_black_24dp);
        } else {
            viewHolder.item_parent_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.check_box.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
        }

        viewHolder.serial_no.setText("" + items.get(position).getId());

        viewHolder.delete_button.setTag(position);

        // Only the last row hides its divider, with INVISIBLE so its space is kept; for 3 items,
        // rows 0 and 1 show it and row 2 does not.
        if (position == items.size() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<KitItemForStorePriceRange> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Compares ids as strings ignoring case and returns the first incoming id that already exists;
     * with current ids 5 and 7 and incoming ids 3 and 7 it returns "7", and when nothing matches
     * it returns "0".
     */
    public String findDuplicateId(ArrayList<KitItemForStorePriceRange> itemsToAdd) {

        for (int i = 0; i < itemsToAdd.size(); i++) {
            for (int j = 0; j < items.size(); j++) {
                if (("" + itemsToAdd.get(i).getId()).equalsIgnoreCase("" + items.get(j).getId()))
                    return "" + itemsToAdd.get(i).getId();
            }
        }

        return "0";
    }

    /**
     * Existing items lose their selection, then the new ones are appended with whatever selected
     * flag they already carry; no duplicate check is made here.
     */
    public void addItemsDeselected(ArrayList<KitItemForStorePriceRange> items) {

        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSelected(false);
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the selected items in list order without removing them.
     */
    public ArrayList<KitItemForStorePriceRange> getSelectedItems() {
        ArrayList<KitItemForStorePriceRange> selectedItems = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected())
                selectedItems.add(items.get(i));
        }

        notifyDataSetChanged();
        return selectedItems;
    }

    /**
     * Collects the selected items first, then calls removeFirstSelected once per collected entry,
     * rescanning from the start each time so the index shift after a removal skips no item. With
     * selected rows at 1 and 3 of five, the first pass removes index 1 and the second finds the
     * old index 3 at index 2.
     */
    public ArrayList<KitItemForStorePriceRange> removeSelectedItems() {
        ArrayList<KitItemForStorePriceRange> selectedItemIds = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected())
                selectedItemIds.add(items.get(i));
        }

        for (int i = 0; i < selectedItemIds.size(); i++) {
            removeFirstSelected();

        }

        notifyDataSetChanged();
        return selectedItemIds;
    }

    private void removeFirstSelected() {
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).isSelected()) {
                items.remove(j);
                break;
            }
        }
    }

    /**
     * Returns the id of every item, selected or not, as a string.
     */
    public ArrayList<String> getItemIds() {
        ArrayList<String> selectedItemIds = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            selectedItemIds.add("" + items.get(i).getId());
        }

        return selectedItemIds;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;

        @BindView(R.id.serial_no)
        AppCompatTextView serial_no;
        @BindView(R.id.check_box)
        AppCompatImageView check_box;
        @BindView(R.id.delete_button)
        AppCompatImageView delete_button;
        @BindView(R.id.item_parent_ll)
        LinearLayout item_parent_ll;
        @BindView(R.id.divider)
        View divider;


        /**
         * ButterKnife.bind has to run before the listener and visibility calls below, which use
         * the bound fields.
         */
        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;

            // In selection mode the whole row takes taps and the delete button is hidden;
            // otherwise only the delete button takes taps and the check box is hidden.
            if (selectionMode) {
                rootView.setOnClickListener(this);
            } else {
                delete_button.setOnClickListener(this);
            }

            if (selectionMode)
                delete_button.setVisibility(View.GONE);
            else
                check_box.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Can be -1 during a layout change; such taps are ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // A toggle changes one row, so notifyItemChanged redraws just that row.
            if (selectionMode) {
                if (items.get(pos).isSelected()) {
                    items.get(pos).setSelected(false);
                    notifyItemChanged(pos);
                } else {
                    items.get(pos).setSelected(true);
                    notifyItemChanged(pos);
                }
            } else {
                // A removal shifts every later position and can change which row is last, so the
                // whole list is rebound, which hides the divider on the new last row and refreshes
                // each delete button's position tag.
                items.remove(pos);
                notifyDataSetChanged();
            }
        }
    }

}
