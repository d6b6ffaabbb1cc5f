/*
 * Full-screen dialog that filters a product list by model name as the user types. The user can
 * then send a listed product, or a new one built from the typed text, to a listener. setSearchData
 * supplies the list, category, brand, starting text and listener before showing. onCreateView
 * binds the layout, builds the adapter and adds a text watcher so each edit refilters the list.
 * selectItem records a chosen product and copies its model into the search box; the adapter is
 * given this fragment as a reference. Tapping the add icon delivers the product and closes the
 * dialog.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.adapters.SearchAdapter;
import com.branebex.isdrm.sales.flow.ProductSelectListener;
import com.branebex.isdrm.sales.pojos.SearchedProductItem;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.util.AppUtils;

import java.util.ArrayList;

public class SearchDialogFragment extends
        android.support.v4.app.DialogFragment implements View.OnClickListener {

    @BindView(R.id.add_item)
    AppCompatImageView add_item;
    @BindView(R.id.search_text)
    AppCompatEditText search_text_et;
    @BindView(R.id.searched_list)
    RecyclerView searched_list;

    View rootView;
    private String initialQuery;
    /**
     * Latest text of the search box, set by the watcher and by selectItem; it stays null until the
     * first edit.
     */
    private String searchText;
    /**
     * Product chosen through selectItem; while it is null, the add icon builds a new product from
     * searchText instead.
     */
    private SearchedProductItem selectedItem;

    private SearchAdapter adapter;
    private Category category;
    private Brand brand;
    private ProductSelectListener itemListener;
    /**
     * Full list to filter; filterItems searches this list, not the previous result, so each query
     * starts again from every item.
     */
    private ArrayList<SearchedProductItem> searchedItems = new ArrayList<>();

    /**
     * Must be called before the dialog is shown: the products to search, the category and brand of
     * a typed-in product, the text to start with and the listener that receives the chosen product.
     */
    public void setSearchData(ArrayList<SearchedProductItem> searchedItems, Category category, Brand brand,
                              String initialQuery, ProductSelectListener itemListener) {
        this.searchedItems = searchedItems;
        this.category = category;
        this.brand = brand;
        this.initialQuery = initialQuery;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This empty layout is only the dialog's initial content; the DialogFragment later sets
        // the view returned by onCreateView as the dialog's content.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A transparent window background with MATCH_PARENT size lets the inflated layout fill the
        // screen without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_dialog, container, false);
        // Binding must come before the setup below, which dereferences the bound views.
        ButterKnife.bind(this, rootView);

        add_item.setOnClickListener(this);

        // afterTextChanged refilters on every text change, including setText calls made by this
        // class itself.
        search_text_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                AppUtils.logDebug("TEXT_CHANGE", "BEFORE_CHANGE");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppUtils.logDebug("TEXT_CHANGE", "JUST_CHANGED");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the previous text, because searchText is only updated on the next line.
                AppUtils.logDebug("TEXT_CHANGE", "AFTER_CHANGE:" + searchText);

                searchText = s.toString();
                filterItems(searchText);
            }
        });

        // The adapter has to exist before the setText below, because that call fires the watcher,
        // which calls adapter.setItems.
        setupRecyclerView();

        // If initial query text is present, show it
        if(initialQuery != null && !"".equalsIgnoreCase(initialQuery)) {
            // Setting the text runs the watcher, so the list opens already filtered by
            // initialQuery.
            search_text_et.setText(initialQuery);
        }

        return rootView;
    }

    /**
     * Case-insensitive substring match on each product's model; a null or empty query restores the
     * full list. Example: query "ALP" matches models "Alpha X" and "xalpine" but not "Beta". Needs
     * setupRecyclerView to have run, since it uses adapter.
     */
    public void filterItems(String query) {
        if (query == null || query.equalsIgnoreCase("")) {
            adapter.setItems(searchedItems);
        }
        else {
            // A fresh list is built, so filtering never shrinks searchedItems itself.
            ArrayList<SearchedProductItem> matchingItems = new ArrayList<>();
            for (int i=0; i<searchedItems.size(); i++) {
                if(searchedItems.get(i).getModel().toLowerCase().contains(query.toLowerCase())) {
                    matchingItems.add(searchedItems.get(i));
                }
            }

            adapter.setItems(matchingItems);
        }
    }

    private void setupRecyclerView() {
        // The adapter starts with the full list and also receives the RecyclerView and this
        // fragment.
        adapter = new SearchAdapter(getContext(),
                searchedItems, searched_list, this);

        // Setup LayoutManager for RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        searched_list.setLayoutManager(llm);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it skips resizing itself on each refilter.
        searched_list.setHasFixedSize(true);
        searched_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Without a listener nothing happens and the dialog stays open.
            case R.id.add_item:
                if(itemListener != null) {
                    if(selectedItem == null) {
                        // Without a list pick, a new product is built from the category id, the
                        // brand id, 0, the typed text and a fixed number. Category and brand must
                        // be non-null here, and searchText is null if nothing was typed.
                        itemListener.onProductSelected(new SearchedProductItem(category.getCatid(),
                                brand.getBrandid(), 0, searchText, 1111111111));
                    } else {
                        itemListener.onProductSelected(selectedItem);
                    }

                    // Dismisses only after the listener has received its product.
                    dismiss();
                }
                break;
        }
    }

    /**
     * Setting the text fires the watcher, which also sets searchText and refilters the list to
     * products whose model contains the chosen model.
     */
    public void selectItem(SearchedProductItem item) {
        selectedItem = item;
        search_text_et.setText(item.getModel());
        searchText = search_text_et.getText().toString();
    }
}
