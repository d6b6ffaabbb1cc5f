/*
 * Collects a customer's name, contact, address and email plus a chained state, city and pin
 * choice, validates them, and stores the result in the shared ProductStore before asking the
 * PageListener for page 1. onCreate injects dependencies, attaches this fragment as the
 * presenter's view and records step 1. onCreateView binds the views, wires the spinners and
 * requests states, which come back through showStates. Picking a state fills the cities and
 * picking a city fills the pins. When the flow already holds a customer, three pending flags
 * replay its saved state, city and pin once each, in that order. setFlow must be called before
 * onCreate, since onCreate and onCreateView read flow without a null check.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.SpinnerAdapter;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.flow.ProductStore;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.City;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Customer;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Pin;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class SVC_SellAddCustomerFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SplashContract.SplashView {

    /**
     * Tag passed to AppUtils.logDebug when a state or city is picked.
     */
    private final String TAG = "SVC_SellAddCustomerFragment";
    View rootView;
    private PageListener listener;

    @Inject SplashContract.SplashPresenter presenter;
    private NormalLoadingDialogFragment loadingDialog;
    private SpinnerAdapter stateAdapter;
    private SpinnerAdapter cityAdapter;
    private SpinnerAdapter pinAdapter;


    private boolean isNewCustomer = true;
    /**
     * Set together by markPendingRestores when states arrive for an existing customer; each is
     * cleared by the first callback of its spinner that restores the saved choice.
     */
    private boolean pendingStateRestore = false;
    private boolean pendingCityRestore = false;
    private boolean pendingPinRestore = false;
    /**
     * State whose cities are currently loaded in cityAdapter; it is compared by reference to skip
     * reloading the same list.
     */
    private State shownState;


    @BindView(R.id.customer_name)
    AppCompatEditText customer_name;

    @BindView(R.id.contact)
    AppCompatEditText contact;

    @BindView(R.id.address)
    AppCompatEditText address;

    @BindView(R.id.email)
    AppCompatEditText email;

    @BindView(R.id.state_spinner)
    AppCompatSpinner state_spinner;

    @BindView(R.id.state_spinner_image)
    AppCompatImageView state_spinner_image;

    @BindView(R.id.city_spinner)
    AppCompatSpinner city_spinner;

    @BindView(R.id.city_spinner_image)
    AppCompatImageView city_spinner_image;

    @BindView(R.id.pin_spinner)
    AppCompatSpinner pin_spinner;

    @BindView(R.id.pin_spinner_image)
    AppCompatImageView pin_spinner_image;

    @BindView(R.id.customer_tv)
    AppCompatTextView customer_tv;

    @BindView(R.id.contact_tv)
    AppCompatTextView contact_tv;

    @BindView(R.id.address_tv)
    AppCompatTextView address_tv;

    @BindView(R.id.email_tv)
    AppCompatTextView email_tv;

    @BindView(R.id.state_tv)
    AppCompatTextView state_tv;

    @BindView(R.id.city_tv)
    AppCompatTextView city_tv;

    @BindView(R.id.pin_tv)
    AppCompatTextView pin_tv;

    @BindView(R.id.clear_tv)
    AppCompatTextView clear_tv;

    @BindView(R.id.save_next)
    LinearLayout save_next;

    @Inject
    CommonHelper uiHelper;

    /**
     * Store shared across the selling pages, read for prefilling and written on submit.
     */
    private ProductStore flow;

    public SVC_SellAddCustomerFragment() {
    }

    /**
     * The arguments bundle is empty, so callers must still supply the flow and listener through
     * the setters.
     */
    public static SVC_SellAddCustomerFragment newInstance() {
        SVC_SellAddCustomerFragment fragment = new SVC_SellAddCustomerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setFlow(ProductStore flow) {
        this.flow = flow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BranebexApplication)(getActivity().getApplication())).getComponent().inject(SVC_SellAddCustomerFragment.this);
        presenter.attachView(SVC_SellAddCustomerFragment.this);
        // Marks step 1 as started in the flow.
        flow.setStartedStep(1);

        setToolbarTitle("Add Customer");
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_svc_sell_add_customer, container, false);
        ButterKnife.bind(SVC_SellAddCustomerFragment.this, rootView);

        clear_tv.setOnClickListener(this);
        save_next.setOnClickListener(this);

        state_spinner_image.setOnClickListener(this);
        city_spinner_image.setOnClickListener(this);
        pin_spinner_image.setOnClickListener(this);

        setupSpinners();
        loadStates();

        // Each label is passed through AppUtils.markRequired, since every field is checked in
        // submitCustomer.
        customer_tv.setText(AppUtils.markRequired(getResources().getString(R.string.svc_sold_kits_customer_name)));
        contact_tv.setText(AppUtils.markRequired(getResources().getString(R.string.profile_contact_text)));
        address_tv.setText(AppUtils.markRequired(getResources().getString(R.string.profile_address_text)));
        email_tv.setText(AppUtils.markRequired(getResources().getString(R.string.profile_emailId_text)));
        state_tv.setText(AppUtils.markRequired(getResources().getString(R.string.state)));
        city_tv.setText(AppUtils.markRequired(getResources().getString(R.string.city)));
        pin_tv.setText(AppUtils.markRequired(getResources().getString(R.string.pin)));

        // Only the text fields can be prefilled here; spinner choices wait for the lists to load
        // and are restored through the pending flags.
        if(flow.getCustomerData() != null) {
            customer_name.setText(flow.getCustomerData().getCustomerName());
            contact.setText(flow.getCustomerData().getContact());
            email.setText(flow.getCustomerData().getEmail());
            address.setText(flow.getCustomerData().getAddress());
        }

        return rootView;
    }

    /**
     * All three spinners share this fragment as listener, and onItemSelected tells them apart by
     * view id. Each adapter gets the application context.
     */
    private void setupSpinners() {
        stateAdapter = new SpinnerAdapter(getContext().getApplicationContext(), state_spinner);
        state_spinner.setAdapter(stateAdapter);
        state_spinner.setOnItemSelectedListener(SVC_SellAddCustomerFragment.this);

        cityAdapter = new SpinnerAdapter(getContext().getApplicationContext(), city_spinner);
        city_spinner.setAdapter(cityAdapter);
        city_spinner.setOnItemSelectedListener(SVC_SellAddCustomerFragment.this);

        pinAdapter = new SpinnerAdapter(getContext().getApplicationContext(), pin_spinner);
        pin_spinner.setAdapter(pinAdapter);
        pin_spinner.setOnItemSelectedListener(SVC_SellAddCustomerFragment.this);
    }

    /**
     * Replaces the city list with the given state's cities and moves the selection back to the
     * first entry.
     */
    private void showCities(State state) {
        cityAdapter.setItems(City.getCities(state.getCities()));
        city_spinner.setSelection(0);
    }

    /**
     * Replaces the pin list with the city's pincodes without changing the pin selection.
     */
    private void showPins(City city) {
        pinAdapter.setItems(Pin.getPins(city.getPincodes()));
    }

    /**
     * Empties the name, contact and address fields and leaves the spinner choices as they are.
     */
    private void clearFields() {
        customer_name.setText("");
        contact.setText("");
        address.setText("");
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, a contact of
     * "98765" has 5 characters, so the length check against 10 fails before address or email is
     * looked at. On success the customer is saved to the flow and the listener is asked for page
     * 1.
     */
    private void submitCustomer() {
        String customerName = customer_name.getText().toString();
        String contact_ = contact.getText().toString();
        String address_ = address.getText().toString();
        String email_ = email.getText().toString();

        State state = (State)state_spinner.getSelectedItem();
        City city = (City)city_spinner.getSelectedItem();
        Pin pin = (Pin)pin_spinner.getSelectedItem();

        if(AppUtils.isEmpty(customerName)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_customer_name));
        } else if(AppUtils.isEmpty(contact_)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_contact));
        } else if(contact_.length() != 10) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_contact_in_correct_format));
        } else if(AppUtils.isEmpty(address_)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_address));
        } else if(AppUtils.isEmpty(email_)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_email_address));
        } else if(!uiHelper.isValidEmail(email_)) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.email_is_not_valid));
        } else if (state == null || state.getId() == SpinnerItem.SELECT_FILED) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_state));
        } else if (city.getId() == SpinnerItem.SELECT_FILED) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_city));
        } else if (pin.getValue() == SpinnerItem.SELECT_FILED) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_pin));
        } else {

            isNewCustomer = false;

            // An existing customer object is updated field by field rather than replaced.
            if(flow.getCustomerData() != null) {
                flow.getCustomerData().setCustomerName(customerName);
                flow.getCustomerData().setContact(contact_);
                flow.getCustomerData().setAddress(address_);
                flow.getCustomerData().setEmail(email_);
                flow.getCustomerData().setState(state);
                flow.getCustomerData().setCity(city);
                flow.getCustomerData().setPin(pin);
            } else {
                Customer customer = new Customer(customerName, contact_, email_, address_, state, city, pin);
                flow.setCustomerData(customer);
            }

            if (listener != null) {
                listener.onPageSelected(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each arrow image forwards its tap to the spinner beside it, so tapping the arrow opens
        // that dropdown.
        switch (v.getId()) {
            case R.id.save_next:
                submitCustomer();
                break;
            case R.id.clear_tv:
                clearFields();
                break;
            case R.id.state_spinner_image:
                state_spinner.performClick();
                break;
            case R.id.city_spinner_image:
                city_spinner.performClick();
                break;
            case R.id.pin_spinner_image:
                pin_spinner.performClick();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.state_spinner:
                if(flow.getCustomerData() != null &&
                        pendingStateRestore) {
                    //Will do this only once, after first time, user handles it.
                    pendingStateRestore = false;

                    // Example: the first callback reports position 0 while the saved state sits at
                    // index 4; the selection moves to 4, 4 differs from 0, so this callback stops
                    // and the one raised for 4 loads the cities.
                    state_spinner.setSelection(stateAdapter.indexOf(flow.getCustomerData().getState()));
                    // The restored state's own callback fills the cities; this one would spend the city restore.
                    if (state_spinner.getSelectedItemPosition() != position) break;
                }

                // Uses position, the item this callback was raised for.
                State state = (State)state_spinner.getItemAtPosition(position);
                // A repeated callback for the state already shown keeps its cities and the city chosen.
                if (state == shownState) break;
                // Recorded before loading so that a later callback for this same state stops at
                // the check above.
                shownState = state;
                showCities(state);
                AppUtils.logDebug(TAG, "STATE:" + state);
                break;
            case R.id.city_spinner:

                // City restore waits until the state restore is done, so indexOf searches the
                // restored state's cities and not an earlier list.
                if(flow.getCustomerData() != null &&
                        !pendingStateRestore && pendingCityRestore) {
                    //Will do this only once, after first time, user handles it.
                    pendingCityRestore = false;

                    // Like the state branch, a callback for another position stops here and the
                    // callback for the restored position loads the pins.
                    city_spinner.setSelection(cityAdapter.indexOf(flow.getCustomerData().getCity()));
                    if (city_spinner.getSelectedItemPosition() != position) break;
                }

                // Every city choice reloads the pin list from that city.
                City city = (City)city_spinner.getItemAtPosition(position);
                showPins(city);
                AppUtils.logDebug(TAG, "CITY:" + city);
                break;
            case R.id.pin_spinner:
                // Pin restore waits for the city restore; besides restoring, pin choices need no
                // work here because submitCustomer reads the selection directly.
                if(flow.getCustomerData() != null &&
                        !pendingCityRestore && pendingPinRestore) {
                    //Will do this only once, after first time, user handles it.
                    pendingPinRestore = false;

                    pin_spinner.setSelection(pinAdapter.indexOf(flow.getCustomerData().getPin()));
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showStates(boolean flag, String msg, ArrayList<State> list) {
        // A success flag with a null or empty list leaves the state spinner as it is. On failure,
        // a missing network is reported on its own; otherwise the presenter's message is appended.
        if(flag) {
            if(loadingDialog != null) { loadingDialog.dismiss(); }
            if(list != null && list.size() > 0) {

                // Flags are set before the items so they are already true when the spinner reports
                // its first selection for the new list.
                if(flow.getCustomerData() != null) {
                    markPendingRestores();
                }

                stateAdapter.setItems(State.getStates(list));
            }
        } else {
            if(!uiHelper.isNetworkAvailable(getContext().getApplicationContext())) {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
            } else {
                uiHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_cannot_load_state_data) + ":" + msg);
            }
        }
    }

    /**
     * Any open dialog is dismissed first so only one loading dialog is shown; the presenter
     * answers through showStates.
     */
    public void loadStates() {
        if(loadingDialog != null) { loadingDialog.dismiss(); }
        loadingDialog = uiHelper.showNormalLoading(getChildFragmentManager());

        presenter.loadStates();
    }

    private void markPendingRestores() {
        pendingStateRestore = true;
        pendingCityRestore = true;
        pendingPinRestore = true;
    }

    /**
     * This screen only needs states, so the other SplashView results are ignored.
     */
    @Override
    public void showBrands(boolean flag, String msg, ArrayList<Brand> list) { }

    @Override
    public void showCategories(boolean flag, String msg, ArrayList<Category> list) { }

    @Override
    public void showKitStatuses(boolean flag, String msg, ArrayList<KitStatus> list) { }

    @Override
    public void showKitItemStatuses(boolean flag, String msg, ArrayList<KitItemStatus> list) { }

    @Override
    public void showDeletedDetails(boolean flag, String msg, ArrayList<DeletedDetails> list) { }

    @Override
    public void onDetach() {
        // Releases the presenter's work before the fragment leaves its activity.
        presenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    private void setToolbarTitle(String title) {
        // getActivity is null once detached, so the title is only set while attached.
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        if (activity != null) activity.getSupportActionBar().setTitle(title);
    }
}
