/*
 * Supplies SpinnerItem2 entries to a spinner, showing each item's name in both a closed layout and
 * a drop-down layout, and using each item's value as its row id. Every getView and getDropDownView
 * call inflates a fresh layout and binds it into the adapter's own text view fields. Because of
 * that, those fields only ever point at the most recently made view. Lookup helpers find a
 * position by value or by name, and insertItem adds new entries ahead of the last one.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.SpinnerItem2;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {

    @Nullable
    @BindView(R.id.textView)
    AppCompatTextView textView;

    @Nullable
    @BindView(R.id.textViewDropDown)
    AppCompatTextView textViewDropDown;

    private Context context;
    /**
     * The first constructor stores the caller's list itself, so setItems and insertItem also
     * change that list.
     */
    ArrayList<SpinnerItem2> items;

    LayoutInflater inflater;

    public SpinnerAdapter(Context context, ArrayList<SpinnerItem2> items, AppCompatSpinner spinner) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public SpinnerAdapter(Context context, AppCompatSpinner spinner) {
        this.context = context;
        this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item's value serves as the row id, so the spinner's selected id is the selected
        // item's value.
        return items.get(i).getValue();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The incoming view is not reused: each call inflates anew, and the bind then repoints
        // textView at this new view.
        view = inflater.inflate(R.layout.svc_spinner_item, null);
        ButterKnife.bind(this, view);

        // textView is optional and is only set when svc_spinner_item contains R.id.textView.
        textView.setText(items.get(i).getName());

        return view;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.svc_spinner_drop_down_item, null);
        ButterKnife.bind(this, view);

        // textViewDropDown likewise depends on svc_spinner_drop_down_item containing
        // R.id.textViewDropDown.
        textViewDropDown.setText(items.get(i).getName());

        return view;
    }

    public void setItems(ArrayList<SpinnerItem2> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void insertItem(SpinnerItem2 item) {
        // inserted before the last item, if there is one
        int index = items.size() >= 1 ? (items.size() - 1) : 0;
        items.add(index, item);

        notifyDataSetChanged();
    }

    public int indexOf(SpinnerItem2 item) {

        // A null item skips the loop entirely.
        for(int i=0; item != null && i< items.size(); i++) {

            if(item.getValue() == items.get(i).getValue()) {
                return i;
            }
        }

        // No match, or a null item, gives 0, the first position. This differs from indexOfValue
        // and indexOfName, which return -1.
        return 0;
    }

    public int indexOfValue(int value) {

        for(int i=0; i< items.size(); i++) {

            if(items.get(i).getValue() == value) {
                return i;
            }
        }

        return -1;
    }


    public int indexOfName(String name) {

        for(int i=0; i< items.size(); i++) {

            // Each name checked must be non-null, or equals throws.
            if(items.get(i).getName().equals(name)) {
                return i;
            }
        }

        return -1;
    }
}
