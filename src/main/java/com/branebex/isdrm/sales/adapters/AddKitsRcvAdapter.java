/*
 * Keeps an in-memory list of kit serial numbers for a RecyclerView, newest at the top, and lets
 * the user delete rows. addKit inserts at index 0. Each bound row stores its index in the delete
 * button's tag, and the adapter itself is the click listener. A tap removes that index, redraws
 * everything and reports the removed index to the CountListener.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.CountListener;

import java.util.ArrayList;

@SuppressWarnings({"SameParameterValue", "unused"})
public class AddKitsRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // Backing list; getKits returns this same object, so edits made through it change what is
    // shown without notifying the adapter.
    private ArrayList<String> kits = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private CountListener kitListener;
    private RecyclerView recyclerView;

    public AddKitsRcvAdapter(Context context, RecyclerView recyclerView, CountListener countListener) {
        this.context = context;
        this.kitListener = countListener;
        kits.clear();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored at the last bind; notifyDataSetChanged below rebinds
        // every row, which refreshes the tags so later taps still match their rows.
        int position = (int) v.getTag();
        kits.remove(position);
        notifyDataSetChanged();
        // The listener receives the index that was removed, not the new count.
        if (kitListener != null)
            kitListener.onCountChanged(position);
    }

    // Case-insensitive match, so "ab12" and "AB12" count as the same kit.
    public boolean containsKit(String kit) {
        boolean contains = false;
        for (int i = 0; i < kits.size(); i++) {
            if (kits.get(i).equalsIgnoreCase(kit)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        inflater = LayoutInflater.from(parent.getContext());

        view = inflater.inflate(R.layout.added_kit_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.getItemViewType();
        final NormalViewHolder viewHolder = (NormalViewHolder) holder;
        viewHolder.serial_no.setText(kits.get(position));
        viewHolder.delete_button.setOnClickListener(this);
        viewHolder.delete_button.setTag(position);

        // The last row hides its divider; with three kits, positions 0 and 1 show it and 2 does
        // not.
        if (position == kits.size() - 1)
            viewHolder.divider.setVisibility(View.INVISIBLE);
        else viewHolder.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return kits.size();
    }

    public void addKit(String serialNumber) {
        // Inserting at the front shifts every existing row down by one, so a full refresh follows.
        kits.add(0, serialNumber);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public int getKitCount() {
        return kits.size();
    }

    public ArrayList<String> getKits() {
        return kits;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever a row is added or removed.
        return position;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.serial_no)
        AppCompatTextView serial_no;
        @BindView(R.id.delete_button)
        AppCompatImageView delete_button;
        @BindView(R.id.divider)
        View divider;

        public NormalViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
