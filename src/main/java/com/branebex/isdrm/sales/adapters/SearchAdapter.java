/*
 * Shows searched product items as a RecyclerView list of model names, with alternating white and
 * light-grey rows. The adapter keeps its own list of items, filled in the constructor and replaced
 * by setItems. Every created row view gets this adapter as its click listener. onClick maps the
 * clicked view back to a position through the RecyclerView and hands the matching item to
 * SearchDialogFragment.selectItem.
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
import com.branebex.isdrm.sales.fragments.dialogs.SearchDialogFragment;
import com.branebex.isdrm.sales.pojos.SearchedProductItem;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;

    /**
     * Holds the adapter's own list, refilled by addAll from the caller's list. Later changes to
     * the caller's list are not seen until setItems is called.
     */
    private ArrayList<SearchedProductItem> items = new ArrayList<>();

    private Context context;

    private RecyclerView recyclerView;

    private SearchDialogFragment dialogFragment;

    public SearchAdapter(Context context, ArrayList<SearchedProductItem> items, RecyclerView recyclerView, SearchDialogFragment dialogFragment) {
        this.context = context;
        this.items.clear();
        this.items.addAll(items);
        this.recyclerView = recyclerView;
        this.dialogFragment = dialogFragment;

        AppUtils.logDebug("SearchedItems:",""+ items);
    }

    @Override
    public void onClick(View view) {
        // NO_POSITION means the view is no longer tied to an adapter row, and such clicks are
        // ignored.
        int i = recyclerView.getChildAdapterPosition(view);
        if (i == RecyclerView.NO_POSITION) {
            return;
        }

        SearchedProductItem item = items.get(i);

        dialogFragment.selectItem(item);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder is a NormalViewHolder and the cast in
        // onBindViewHolder holds.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.inflater = LayoutInflater.from(parent.getContext());

        View rootView = inflater.inflate(R.layout.search_item, parent, false);
       // All rows share this one listener, and onClick works out which row was tapped.
       rootView.setOnClickListener(this);
        return new NormalViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();

        NormalViewHolder viewHolder = ((NormalViewHolder) holder);
        SearchedProductItem item = items.get(position);
        viewHolder.textView.setText(item.getModel());

        // Rows alternate by position: 0 is white, 1 is grey_light, 2 is white again.
        if(position%2==0)
        {
            viewHolder.textView.setBackgroundResource(R.color.white);
        }
        else
        {
            viewHolder.textView.setBackgroundResource(R.color.grey_light);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }



    public void setItems(ArrayList<SearchedProductItem> items) {
        // Clearing before addAll replaces the list instead of appending to it.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.item)
        AppCompatTextView textView;

        public NormalViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // This fills textView through the NormalViewHolder binding, which throws when
            // R.id.item is absent.
            ButterKnife.bind(this, rootView);
        }
    }
}
