/*
 * Runs a payment step of the sell flow. The user picks a warranty length, the fragment asks the
 * premium presenter for its price, and then it submits the collected sale through the kit
 * presenter, either as a direct payment or as a payment link. The shared ProductStore supplies
 * product and customer data and receives the payment detail before submission, and the
 * PageListener is told when the warranty locks or the user leaves. Both network calls are tracked
 * in one RequestStateHolder under ids 2 and 1, so a single loading dialog stays up until the
 * holder reports them acknowledged. A set of flags blocks double submission and picks the result
 * screen.
 */
package com.branebex.isdrm.sales.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.Html;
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
import com.branebex.isdrm.sales.flow.CheckedChangeListener;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.flow.ProductStore;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.premium.PremiumContract;
import com.branebex.isdrm.sales.kit.KitContract;
import com.branebex.isdrm.sales.pojos.CalcPremiumRequest;
import com.branebex.isdrm.sales.pojos.CalcPremiumResponse;
import com.branebex.isdrm.sales.pojos.KitsSummaryItem;
import com.branebex.isdrm.sales.pojos.NetworkResponse;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.WarrantyType;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Customer;
import com.branebex.isdrm.sales.pojos.sellkitspojos.FinalKitSubmitResponse;
import com.branebex.isdrm.sales.pojos.sellkitspojos.PaymentDetail;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class SVC_SellPaymentFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        KitContract.View, PremiumContract.PremiumView {
    View rootView;
    @BindView(R.id.warranty_type_spinner_image)
    AppCompatImageView warranty_type_spinner_image;
    @BindView(R.id.warranty_type)
    AppCompatSpinner warranty_type;
    @BindView(R.id.kit_cost)
    AppCompatTextView kit_cost;
    @BindView(R.id.proceed_to_pay)
    CardView proceed_to_pay_card;
    @BindView(R.id.proceed_to_pay_tv)
    AppCompatTextView proceed_to_pay_tv;
    @BindView(R.id.send_payment_link_card)
    CardView send_payment_link_card;
    @BindView(R.id.send_payment_link_tv)
    AppCompatTextView send_payment_link_tv;
    @BindView(R.id.congratulations)
    AppCompatTextView congratulations;
    @BindView(R.id.kit_serial_text)
    AppCompatTextView kit_serial_text;
    @BindView(R.id.your_request_text)
    AppCompatTextView your_request_text;
    @BindView(R.id.contact_us)
    AppCompatTextView contact_us;
    @BindView(R.id.return_home)
    AppCompatTextView return_home;
    @BindView(R.id.return_home_card)
    CardView return_home_card;
    @BindView(R.id.sell_new_warranty)
    AppCompatTextView sell_new_warranty;
    @BindView(R.id.sell_new_warranty_card)
    CardView sell_new_warranty_card;
    @BindView(R.id.change_payment_method)
    AppCompatTextView change_payment_method;
    @BindView(R.id.change_payment_method_card)
    CardView change_payment_method_card;
    @BindView(R.id.transaction_pending)
    AppCompatTextView transaction_pending;
    @BindView(R.id.awaiting_text)
    AppCompatTextView awaiting_text;
    @BindView(R.id.loading_animation_image)
    AppCompatImageView loading_animation_image;
    @BindView(R.id.payment_page)
    LinearLayout payment_page;
    @BindView(R.id.payment_response_page)
    LinearLayout payment_response_page;
    /**
     * Shared flow store; it must be set through setSellKitStep before onCreate, which dereferences
     * it.
     */
    private ProductStore sellKitStep;
    private PageListener paymentListener;
    private SpinnerAdapter warrantyAdapter;
    /**
     * Last premium returned by the premium presenter, or 0 after a failed request; this same value
     * goes into the submitted PaymentDetail.
     */
    private float premium;
    /**
     * 0 means no action chosen, 1 a payment link (pending screen on success), 2 a direct payment
     * (success screen); onPaymentResult switches on this value.
     */
    private int paymentAction = 0;
    /**
     * Set by validateWarranty from the spinner's current item and read by submitFinalPayment.
     */
    private WarrantyType selectedWarranty;

    @Inject
    KitContract.Presenter finalSubmitPresenter;
    @Inject
    PremiumContract.PremiumPresenter premiumPresenter;
    @Inject
    CommonHelper messageHelper;

    /**
     * Created lazily by ensureLoadingState, so the result callbacks assume a request was started
     * first.
     */
    private RequestStateHolder requestStates;
    private RigidLoadingDialogFragment loadingDialog;
    /**
     * Set when a submit begins and cleared only on failure, on cancelling the dialog or in
     * resetToPaymentPage, so clicks during a submit and after a successful one are ignored.
     */
    boolean submitInProgress = false;
    /**
     * Once true, later submits skip the confirmation dialog.
     */
    boolean userConfirmed = false;
    private boolean paymentSucceeded = false;
    /**
     * Id returned by a successful submit; -1 until then.
     */
    private int paymentId = -1;

    /**
     * The arguments bundle is empty; the store and listener arrive only through the setters, so
     * they are not kept in the arguments.
     */
    public static SVC_SellPaymentFragment newInstance() {
        SVC_SellPaymentFragment fragment = new SVC_SellPaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSellKitStep(ProductStore sellKitStep) {
        this.sellKitStep = sellKitStep;
    }

    public void setPaymentListener(PageListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);

        // Relies on injection having filled the presenters and on sellKitStep being set; marks
        // step 3 as started in the store.
        sellKitStep.setStartedStep(3);
        // Both presenters report back through this fragment's onSubmitResult and showResult.
        finalSubmitPresenter.attachView(this);
        premiumPresenter.attachView(this);
        AppUtils.runGarbageCollection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_svc_sell_payment, container, false);
        // Fills the @BindView fields; no view field may be touched before this call.
        ButterKnife.bind(this, rootView);
        //setting up spinners
        setupSpinner(buildWarrantyOptions());
        //setting listeners for warranty spinner for dropdown
        warranty_type.setOnItemSelectedListener(this);
        warranty_type_spinner_image.setOnClickListener(this);
        //setting payment listeners
        proceed_to_pay_tv.setOnClickListener(this);
        send_payment_link_tv.setOnClickListener(this);
        return_home.setOnClickListener(this);
        sell_new_warranty.setOnClickListener(this);
        kit_serial_text.setOnClickListener(this);
        change_payment_method.setOnClickListener(this);

        // restore the warranty selection if we are re-entering this page
        restoreWarrantySelection();
        // Shows a zero premium at first; a later premium result overwrites it.
        showPremium(0f);
        return rootView;
    }

    public void showPremium(float value) {
        // Builds HTML so that only the "Rs" amount renders bold, after the label from the
        // kit_premium string.
        kit_cost.setText(Html.fromHtml(getResources().getString(R.string.kit_premium) + ": <b>Rs " + AppUtils.formatFloat(2, value) + "</b>"));
        kit_cost.setVisibility(View.VISIBLE);
    }

    private void restoreWarrantySelection() {
        SpinnerItem2 persisted;
        // Runs only when a payment detail is already stored. Its warranty id is mapped back to an
        // item, and that item's adapter index becomes the selection.
        if(sellKitStep != null && sellKitStep.getPaymentDetail() != null) {
            persisted = createWarranty(sellKitStep.getPaymentDetail().getWarrantyTypeId());
            warranty_type.setSelection(warrantyAdapter.indexOf(persisted));
        }
    }

    private void showPaymentSuccess(String paymentId) {
        payment_page.setVisibility(View.GONE);
        payment_response_page.setVisibility(View.VISIBLE);
        congratulations.setVisibility(View.VISIBLE);
        kit_serial_text.setVisibility(View.VISIBLE);
        // The id is shown bold before the serial-number text; this view is also clickable and
        // opens the sale's details.
        kit_serial_text.setText(Html.fromHtml("<b>" + paymentId + "</b>  " + getResources().getString(R.string.is_your_warranty_serial_number)));
        your_request_text.setVisibility(View.VISIBLE);
        contact_us.setVisibility(View.VISIBLE);
        contact_us.setText(Html.fromHtml(getResources().getString(R.string.contact_us_text)));
        return_home_card.setVisibility(View.VISIBLE);
        sell_new_warranty_card.setVisibility(View.VISIBLE);
        change_payment_method_card.setVisibility(View.GONE);
        transaction_pending.setVisibility(View.GONE);
        awaiting_text.setVisibility(View.GONE);
        loading_animation_image.setVisibility(View.GONE);
    }

    private void showPaymentPending() {
        payment_page.setVisibility(View.GONE);
        payment_response_page.setVisibility(View.VISIBLE);
        congratulations.setVisibility(View.GONE);
        kit_serial_text.setVisibility(View.GONE);
        your_request_text.setVisibility(View.GONE);
        contact_us.setVisibility(View.GONE);
        return_home_card.setVisibility(View.GONE);
        sell_new_warranty_card.setVisibility(View.VISIBLE);
        change_payment_method_card.setVisibility(View.VISIBLE);
        transaction_pending.setVisibility(View.VISIBLE);
        awaiting_text.setVisibility(View.VISIBLE);
        loading_animation_image.setVisibility(View.VISIBLE);

        // The cast requires the image's drawable to be an AnimationDrawable; the frame animation
        // starts each time the pending screen is shown.
        AnimationDrawable loading_animation = (AnimationDrawable) loading_animation_image.getDrawable();
        loading_animation.start();
    }

    private ArrayList<SpinnerItem2> buildWarrantyOptions() {
        // Position 0 is the placeholder with SELECT_WARRANTY. validateWarranty rejects it, and
        // showResult selects it again after a failed premium request.
        final ArrayList<SpinnerItem2> types = new ArrayList<>();
        types.add(new WarrantyType("Select Warranty", WarrantyType.SELECT_WARRANTY));
        types.add(new WarrantyType("One Year", 1));
        types.add(new WarrantyType("Two Years", 2));
        return types;
    }

    /**
     * Maps a stored year count back to a spinner item: 1 to 5 give named items, and any other
     * number, such as 0 or -1, gives the placeholder.
     */
    public SpinnerItem2 createWarranty(int n) {
        switch (n) {
            case 1:
                return new WarrantyType("One Year", 1);
            case 2:
                return new WarrantyType("Two Years", 2);
            case 3:
                return new WarrantyType("Three Years", 3);
            case 4:
                return new WarrantyType("Four Years", 4);
            case 5:
                return new WarrantyType("Five Years", 5);
            default:
                return new WarrantyType("Select Warranty", WarrantyType.SELECT_WARRANTY);
        }
    }

    private void setupSpinner(ArrayList<SpinnerItem2> warrantyOptions) {
        // The adapter also receives the spinner itself.
        warrantyAdapter = new SpinnerAdapter(getContext().getApplicationContext(), warrantyOptions, warranty_type);
        warranty_type.setAdapter(warrantyAdapter);
        warranty_type.setOnItemSelectedListener(this);
    }

    public void requestPremium(int warrantyYears) {
        // Rejects zero, negatives and the placeholder value before any loading dialog appears, and
        // shows a snackbar instead.
        if(warrantyYears > 0 && warrantyYears != WarrantyType.SELECT_WARRANTY) {
            ensureLoadingState();
            // Registered under id 2 so showResult can acknowledge it; the shared dialog closes
            // only when the holder reports acknowledged.
            requestStates.addRequest(new RequestState("CalculatePremium", false, false, 2));
            // Duration is sent in months, so 2 years becomes 24. Price and category id come from
            // the stored product, so the product and its category must already be set.
            premiumPresenter.calculatePremium(new CalcPremiumRequest(
                    sellKitStep.getProduct().getPrice(),
                    sellKitStep.getProduct().getProductCategory().getCatid(),
                    warrantyYears * 12
            ));
        } else {
            messageHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_warranty_type));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        WarrantyType sItem;
        switch (parent.getId()) {
            case R.id.warranty_type:
                sItem = (WarrantyType) parent.getItemAtPosition(position);
                int years = sItem.getValue();
                // Selecting the placeholder triggers no request, and nothing is requested before a
                // product is in the store.
                if (years != WarrantyType.SELECT_WARRANTY) {
                    if (sellKitStep != null && sellKitStep.getProduct() != null) {
                        requestPremium(years);
                    }
                }
                break;
        }
    }

    private boolean validateWarranty() {
        boolean validated;
        // Side effect: remembers the selected item for submitFinalPayment.
        selectedWarranty = (WarrantyType) warranty_type.getSelectedItem();
        validated = !(selectedWarranty.getValue() == WarrantyType.SELECT_WARRANTY);
        if (!validated) {
            messageHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_warranty_type));
        }
        return validated;
    }

    public void lockWarrantySelection() {
        // Disables the spinner so the warranty cannot change any more, then tells the listener the
        // page is finished.
        warranty_type.setEnabled(false);
        if(paymentListener != null) {
            paymentListener.onFinished();
        }
    }

    private void confirmAndSubmit() {
        // Ignored while a submit is in progress or after one has succeeded.
        if(!submitInProgress) {
            if (validateWarranty()) {
                // make sure we aren't trying to submit twice
                submitInProgress = true;
                paymentAction = 2;
                // A payment that already succeeded is shown again instead of being submitted
                // again.
                if(paymentSucceeded) {
                    onPaymentResult(paymentId);
                } else {
                    // Already confirmed earlier: locks right away and submits without asking
                    // again.
                    if (userConfirmed) {
                        lockWarrantySelection();
                        submitFinalPayment();
                    } else {
                        messageHelper.showConfirmationDialog(getChildFragmentManager(),
                                getResources().getString(R.string.are_u_sure_want_to_proceed_will_not_change_details),
                                getResources().getString(R.string.proceed),
                                getResources().getString(R.string.proceed),
                                new CheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(boolean checked) {
                                        // Confirming submits, and cancelling clears the guard so
                                        // the button works again. On this path the spinner is
                                        // locked later, by onSubmitResult on success.
                                        if (checked) {
                                            userConfirmed = true;
                                            submitFinalPayment();
                                        } else {
                                            submitInProgress = false;
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    private void confirmAndSendLink() {
        if(!submitInProgress) {
            if (validateWarranty()) {
                // make sure we aren't trying to submit twice
                submitInProgress = true;
                // Same flow as confirmAndSubmit but with action 1, so a success leads to the
                // pending screen.
                paymentAction = 1;
                if(paymentSucceeded) {
                    onPaymentResult(paymentId);
                } else {
                    // When already confirmed, this submits without locking first; locking then
                    // happens in onSubmitResult on success.
                    if (userConfirmed) {
                        submitFinalPayment();
                    } else {
                        messageHelper.showConfirmationDialog(getChildFragmentManager(),
                                getResources().getString(R.string.are_u_sure_want_to_proceed_will_not_change_details),
                                getResources().getString(R.string.proceed),
                                getResources().getString(R.string.proceed),
                                new CheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(boolean checked) {
                                        if (checked) {
                                            userConfirmed = true;
                                            // On confirmation this path locks the spinner before
                                            // submitting.
                                            lockWarrantySelection();
                                            submitFinalPayment();
                                        } else {
                                            submitInProgress = false;
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    private void resetToPaymentPage() {
        // Brings back the payment page; because userConfirmed is kept, the next pay or link click
        // submits without a dialog.
        payment_page.setVisibility(View.VISIBLE);
        payment_response_page.setVisibility(View.INVISIBLE);
        // Clears the action, the guard and paymentSucceeded, but userConfirmed stays as it is.
        paymentAction = 0;
        submitInProgress = false;
        paymentSucceeded = false;
    }

    private void notifyPaymentStep(int state) {
        if(paymentListener != null) {
            // Passes the code unchanged; onClick uses 1 for return home and 5 for selling a new
            // warranty.
            paymentListener.onPageRemoved(state);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.warranty_type_spinner_image:
                // The arrow image opens the spinner's dropdown.
                warranty_type.performClick();
                break;
            case R.id.proceed_to_pay_tv:
                confirmAndSubmit();
                break;
            case R.id.send_payment_link_tv:
                confirmAndSendLink();
                break;
            case R.id.return_home:
                notifyPaymentStep(1);
                break;
            case R.id.sell_new_warranty:
                notifyPaymentStep(5);
                break;
            case R.id.kit_serial_text:
                // Opens the details dialog for the paid sale using paymentId and the stored
                // customer, so customer data must be in the store.
                Customer customer = sellKitStep.getCustomerData();
                Bundle details = new Bundle();
                details.putSerializable("data", new KitsSummaryItem(paymentId, customer.getCustomerName(), customer.getContact(), customer.getEmail(), customer.getAddress()));
                SVC_SoldKitsProductsDetailsDialogFragment detailsDialog = new SVC_SoldKitsProductsDetailsDialogFragment();
                detailsDialog.setArguments(details);
                detailsDialog.show(getChildFragmentManager(), "SVC_SoldKitsProductsDetailsDialogFragment");
                break;
            case R.id.change_payment_method:
                resetToPaymentPage();
                break;
        }
    }

    private void ensureLoadingState() {
        // make sure we are showing the loading dialog
        if(requestStates == null) {
            // The holder is created once and reused, so requests from both presenters share it.
            requestStates = new RequestStateHolder();
        }
        // An active dialog is reused, so overlapping premium and submit requests show a single
        // dialog.
        if(loadingDialog == null || !loadingDialog.isActive()) {
            loadingDialog = messageHelper.showRigidLoading(getChildFragmentManager());
        }
    }

    private void submitFinalPayment() {
        ensureLoadingState();
        // Registered under id 1, which onSubmitResult acknowledges.
        requestStates.addRequest(new RequestState("UploadFinal", false, false, 1));

        // updating payment details for submission
        PaymentDetail pDetails = new PaymentDetail(System.currentTimeMillis(), "", premium, paymentAction, selectedWarranty != null ? selectedWarranty.getValue() : 0);
        // The PaymentDetail above carries the current time, an empty string, the shown premium,
        // paymentAction and the warranty years (0 if nothing was validated). Storing it first lets
        // getFullData include it in the submission below.
        if (sellKitStep != null)
            sellKitStep.setPaymentDetail(pDetails);
        SellKitFullStep.Upload_FinalSubmissionData selectedFinalSubmissionData = sellKitStep.getUploadFinalSubmissionData(sellKitStep.getFullData());
        // The reply arrives in onSubmitResult.
        finalSubmitPresenter.submit(selectedFinalSubmissionData);
    }

    public void handleSessionExpired() {
        // Stops the submit presenter before opening the login screen.
        finalSubmitPresenter.dispose();
        messageHelper.openLogin(getActivity(), true);
    }

    private void onPaymentResult(int paymentId) {
        // Each branch dismisses the loading dialog only when it exists, is still showing and the
        // holder reports acknowledged, so an unfinished premium request keeps it open.
        if (paymentAction == 2) {
            if(loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
                loadingDialog.dismiss();
            showPaymentSuccess("" + paymentId);
        } else if (paymentAction == 1) {
            if(loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
                loadingDialog.dismiss();
            showPaymentPending();
        } else {
            // With no chosen action, only the dialog is dismissed and no screen changes.
            if(loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void onSubmitResult(boolean success, String message, NetworkResponse<FinalKitSubmitResponse> data, int responseCode) {
        // The submit request is acknowledged whatever the outcome, so the dialog can close.
        finalSubmitPresenter.dispose();
        requestStates.getRequestState(1).setAcknowledged(true);
        if(!success) {
            // A failed submit clears the guard and the success flag so the user can try again.
            submitInProgress = false;
            paymentSucceeded = false;
            if(loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
                loadingDialog.dismiss();
        }
        if (success) {
            // Success locks the warranty and keeps the returned id for the result screen and the
            // details dialog. It then shows the screen that matches paymentAction.
            lockWarrantySelection();
            paymentId = data.getData().getId();
            paymentSucceeded = true;
            requestStates.getRequestState(1).setSuccess(true);
            onPaymentResult(paymentId);
        } else if (responseCode == 401) {
            // A 401 is handled as an expired session; other failures show either a network message
            // or the server's message.
            messageHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            handleSessionExpired();
        } else if (!messageHelper.isNetworkAvailable(getContext().getApplicationContext())) {
            messageHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            messageHelper.showSnackbar(rootView, message);
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are disposed here and again in onDetach.
        finalSubmitPresenter.dispose();
        premiumPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        finalSubmitPresenter.dispose();
        premiumPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void showResult(boolean success, String message, NetworkResponse<CalcPremiumResponse> data, int responseCode) {
        premiumPresenter.dispose();
        // Acknowledges request 2 before the dismiss check, so the dialog can close when no submit
        // is pending.
        requestStates.getRequestState(2).setAcknowledged(true);
        if(loadingDialog != null && requestStates.isAcknowledged() && loadingDialog.isActive())
            loadingDialog.dismiss();
        if(!success) {
            // A failed premium resets the amount to 0 and the spinner to the placeholder, so
            // validateWarranty blocks payment until a year is chosen again.
            premium = 0f;
            showPremium(premium);
            warranty_type.setSelection(0);
        }
        if (success) {
            requestStates.getRequestState(2).setSuccess(true);
            // This stored premium is the value submitFinalPayment sends.
            premium = data.getData().getPremium();
            showPremium(premium);
        } else if (responseCode == 401) {
            messageHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
            handleSessionExpired();
        } else if (!messageHelper.isNetworkAvailable(getContext().getApplicationContext())) {
            messageHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            messageHelper.showSnackbar(rootView, message);
        }
    }
}
