/*
 * Suggests stores in an AutoCompleteTextView, first by case-insensitive prefix matching on a local
 * list and then, when nothing matches, by a delayed server search through the injected presenter.
 * Each filtering pass records the typed text and the time, and cancels any queued search. A pass
 * that finds no match queues a search message for 800 ms later. When the message arrives,
 * searchStores sends one request at a time, and onSearchResult replaces the local list, re-runs
 * the filter on the last text and opens the drop-down. Item clicks record the chosen entry, which
 * callers read through getSelectedItem or isSelectedName.
 */
package com.branebex.isdrm.sales.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreFullDataResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchRequest;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.StoreSearchResponse;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreAutoCompleteAdapter extends ArrayAdapter<SpinnerItem2> implements AdapterView.OnItemClickListener, StoreContract.StoreView {

    @Inject
    StoreContract.StorePresenter presenter;

    private BranebexApplication app;

    private StoreAutoCompleteListener listener;

    private AutoCompleteTextView autoCompleteView;

    private Context context;

    private List<SpinnerItem2> allItems;

    private List<SpinnerItem2> filteredItems;

    private SpinnerItem2 selectedItem;

    private LayoutInflater inflater;

    /**
     * Holds the latest text the filter saw, so onSearchResult can filter fresh server items
     * against it.
     */
    private CharSequence lastConstraint;

    final long debounceDelayMs = 800;

    /**
     * Set by every nonempty filtering pass and read by the handler to decide whether a queued
     * search still runs.
     */
    long lastFilterTime = 0;

    /**
     * Created with the thread that builds the adapter, so queued searches run on that thread's
     * looper.
     */
    private SearchDebounceHandler handler = new SearchDebounceHandler();

    public StoreAutoCompleteAdapter(@NonNull Context context, BranebexApplication app, @NonNull List<SpinnerItem2> items, StoreAutoCompleteListener listener, AutoCompleteTextView autoCompleteView) {
        super(context, R.layout.svc_spinner_item, R.id.textView, items);

        // The presenter is null until this injection, so attachView must come after it.
        app.getComponent().inject(this);

        inflater = LayoutInflater.from(context);

        presenter.attachView(this);

        this.app = app;
        this.listener = listener;
        this.autoCompleteView = autoCompleteView;
        this.context = context;

        filteredItems = new ArrayList<>();
        allItems = new ArrayList<>();


        autoCompleteView.setOnItemClickListener(this);

        // allItems gets a separate copy because ArrayAdapter keeps the list passed to super as its
        // backing store, and publishResults clears and refills that list.
        setAllItems(items);

    }

    public void cancelPendingSearch() {
        if(presenter != null) {
            presenter.dispose();
        }
        if(handler != null) {
            handler.removeMessages(1);
        }
        // Reset here too, since the flag is otherwise only cleared in onSearchResult.
        isRequesting = false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // An index outside filteredItems clears the selection instead of throwing.
        if(filteredItems != null && filteredItems.size() > i) {
            selectedItem = filteredItems.get(i);
        } else {
            selectedItem = null;
        }
    }

    /**
     * Stores the text of the last server search. While the typed text is shorter than it, local
     * matching is skipped, so the pass finds nothing and queues a new server search.
     */
    private String previousQuery = null;
    private void setAllItems(List<SpinnerItem2> items) {
            allItems.clear();
            allItems.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppCompatTextView viewItem = null;
        if (convertView == null) {
            viewItem = (AppCompatTextView) inflater.inflate(R.layout.svc_spinner_item, null);
        } else {
            viewItem = (AppCompatTextView) convertView;
        }

        try {

            // Shows the name with the value in brackets. For example, a name of Main and a value
            // of 12 shows as "Main (12)".
            viewItem.setText(filteredItems.get(position).getName() +" ("+filteredItems.get(position).getValue()+")");


            // Rows alternate white and grey_lighter by position, with even positions white.
            if (position % 2 == 0) {
                viewItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                viewItem.setBackgroundColor(context.getResources().getColor(R.color.grey_lighter));
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return viewItem;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    public Filter filter = new Filter() {
        public String convertResultToString(Object resultValue) {
            // This name is the text placed in the field when a suggestion is picked.
            return ((SpinnerItem2) (resultValue)).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            lastConstraint = constraint;

            FilterResults filterResults = new FilterResults();
            ArrayList<SpinnerItem2> matches = new ArrayList<>();
            if (constraint != null && constraint.length() != 0) { // we have a valid constraint
                // If previousQuery is "abcd" and the text is "ab", then 4 <= 2 fails, the loop
                // never runs, and the pass ends with no matches.
                for (int i = 0; (previousQuery == null || previousQuery.length() <= constraint.length()) && i < allItems.size(); i++) {

                    String constraintString = "" + constraint;
                    // The match is a prefix match ignoring case, so "ma" matches "Main Street" but
                    // not "Elm Mall".
                    if (allItems.get(i).getName().toLowerCase().startsWith(constraintString.toLowerCase())) {
                        matches.add(allItems.get(i));
                    }
                }

                filterResults.values = matches;
                filterResults.count = matches.size();

                lastFilterTime = System.currentTimeMillis();
                if(handler != null) {
                    // Dropping the queued search means only the newest text that finds no match
                    // can reach the server.
                    handler.removeMessages(1);
                }

                // nothing matched locally: ask the server after a delay
                if (matches.size() == 0 && handler != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = constraint;
                    // The text travels in msg.obj and is read back by SearchDebounceHandler.
                    handler.sendMessageDelayed(message, debounceDelayMs);
                }

            } else { // reset if no valid constraint

                // An empty or null text shows every item.
                matches.addAll(allItems);
            }

            filterResults.values = matches;
            filterResults.count = matches.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Results hold a fresh list that replaces the one the adapter reads in
            // getView.
            ArrayList<SpinnerItem2> filteredList = (ArrayList<SpinnerItem2>) results.values;
            filteredItems = filteredList;
            if (results != null && results.count > 0) {

                // Refilling through clear and add keeps ArrayAdapter's count in step with
                // filteredItems, which getView reads.
                clear();
                for (SpinnerItem2 item: filteredList) {
                    add(item);
                }
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetInvalidated();
            }
        }
    };

    public boolean isSelectedName(String name) {
        // This is true only when an item is selected, the given name is not empty by
        // AppUtils.isEmpty, and the two names are exactly equal.
        return (selectedItem != null && !AppUtils.isEmpty(name) && selectedItem.getName().equals(name)) ? true : false;
    }

    public SpinnerItem2 getSelectedItem() {
        return selectedItem;
    }

    private boolean isRequesting = false;
    private void searchStores(String query) {

        // Only one request runs at a time. A query that arrives while a request is pending is
        // dropped, not queued.
        if(isRequesting || presenter == null || query == null) {
            return;
        }

        isRequesting = true;

        int attempt = 1;

        if(listener != null) {
            listener.onSearchStateChanged(true, false, "", 0);
        }

        StoreSearchRequest request;
        boolean isZipCode = AppUtils.isInteger(query);

        // When AppUtils.isInteger accepts the query, it fills the fifth request field; otherwise
        // it fills the first, and the other field is left empty.
        request = new StoreSearchRequest(isZipCode ? "" : query, "", "", "", isZipCode? query : "", "");

        presenter.searchStores(request, attempt);
    }

    @Override
    public void onCreateResult(boolean success, String response, int requestId) {

    }

    @Override
    public void onStoreDetailResult(boolean success, String response, int requestId, GetStoreDetailResponse data, int retryAttempt) {

    }

    @Override
    public void onSearchResult(boolean success, String response, int requestId, ArrayList<StoreSearchResponse> data) {

        // Clearing the flag first allows the next searchStores call, even when this result failed.
        isRequesting = false;

        if(listener != null) {
            // The fourth argument receives 0 when a search starts and the requestId here when it
            // ends.
            listener.onSearchStateChanged(false, success, response, requestId);
        }

        // Only a successful, nonempty result replaces allItems. A failure or an empty result keeps
        // the old list.
        if(success && data != null && data.size() > 0) {
            setAllItems(StoreSearchResponse.getSpinners(data));

            notifyDataSetChanged();
            // Re-filtering with the stored text updates filteredItems before showDropDown opens
            // the list.
            filter.filter(lastConstraint);
            autoCompleteView.showDropDown();
        }
    }

    @Override
    public void onStoreListResult(boolean success, String response, int requestId, ArrayList<StoreFullDataResponse> data) {

    }

    @Override
    public void onUpdateResult(boolean b, String s, int i) {

    }


    private class SearchDebounceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String constraint = (String) msg.obj;

            // A search runs only if now > lastFilterTime + 800 - 500. A message queued at t=0
            // arrives at t=800, and 800 > 300, so the search goes ahead.
            long deltaTime = 500;

            // search only if no newer filtering happened meanwhile
            if( System.currentTimeMillis() > (lastFilterTime + debounceDelayMs - deltaTime)) {
                // Recording this text first makes any later, shorter text skip local matching and
                // search the server again.
                previousQuery = constraint;
                searchStores(""+constraint);
            }


        }
    }

    /**
     * Lets the owner show loading, success or an error message around each server search.
     */
    public interface StoreAutoCompleteListener {

        public void onSearchStateChanged(boolean loading, boolean success, String errorMsg, int attempts);
    }
}
