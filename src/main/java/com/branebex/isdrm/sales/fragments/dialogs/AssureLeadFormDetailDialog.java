/*
 * Shows one lead's details, read-only, in a full-screen white dialog. newInstance puts the lead
 * into the arguments bundle, and onCreate injects dependencies and reads the lead back.
 * onCreateView inflates the layout, binds the views and fills them through showDetails, which
 * formats each row as a label followed by a bold value and loads the image through the injected
 * loader. Both clickable controls only dismiss the dialog, and the show and dismiss overrides
 * catch exceptions from the base class instead of passing them on.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.LeadListItemData;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class AssureLeadFormDetailDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Filled by the application component in onCreate, and showDetails uses it to load the lead
     * image, so it must be injected before onCreateView runs.
     */
    @Inject
    CommonHelper imageLoader;

    public static AssureLeadFormDetailDialog newInstance(LeadListItemData data) {
        AssureLeadFormDetailDialog dialog = new AssureLeadFormDetailDialog();
        // A freshly constructed fragment has no arguments yet, so a new Bundle is created here;
        // the null check only keeps a bundle that already exists.
        Bundle args = dialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This empty layout is only the dialog's first content; DialogFragment then sets the view
        // returned by onCreateView as the dialog's content.
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Setting the window layout to match parent after setContentView makes the dialog fill the
        // screen instead of wrapping its content.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection right after the super call fills imageLoader before onCreateView can call
        // showDetails.
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);

        // Without arguments leadData stays null, and onCreateView then shows every row with an
        // empty value.
        if (getArguments() != null) {
            leadData = (LeadListItemData) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_assure_lead_detail_layout, container, false);
        // Binding must come before the listener and text calls below, because every bound view
        // field is null until then.
        ButterKnife.bind(this, rootView);

        back_image.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        tittle_text.setText(getResources().getString(R.string.home_assure_lead_form));

        if (leadData != null) {
            // String concatenation turns a null name part into the word null, so first name A with
            // a null last name shows "A null". The empty string before getMobile turns the mobile
            // value into text whatever its type.
            showDetails(leadData.getFirstname() + " " + leadData.getLastname(), "" + leadData.getMobile(),
                    leadData.getAddress(), leadData.getState(), leadData.getCity(), leadData.getProduct_category(),
                    leadData.getProduct_model(), leadData.getProduct_purchased_on(), leadData.getEmail(),
                    leadData.isCustomer_interest(), leadData.getImage());
        } else {
            // Passing empty strings keeps the row labels with blank values, hides the email row
            // and loads no image.
            showDetails("", "", "", "", "", "", "", "", "", false, "");
        }

        return rootView;
    }

    public void showDetails(String customerName, String contact, String address, String state, String city,
                            String productCategory, String modelName, String purchaseDate, String emailId,
                            boolean interestedInHomeAssure, String imageURL) {
        // Each row is built from the label, a colon and the value wrapped in b tags, so
        // Html.fromHtml shows the label plain and the value bold.
        customer_tv.setText(Html.fromHtml(getResources().getString(R.string.svc_sold_kits_customer_name) +
                " : <b> " + customerName + "</b>"));
        contact_tv.setText(Html.fromHtml(getResources().getString(R.string.profile_contact_text) +
                " : <b> " + contact + "</b>"));
        address_tv.setText(Html.fromHtml(getResources().getString(R.string.profile_address_text) +
                " : <b> " + address + "</b>"));
        state_tv.setText(Html.fromHtml(getResources().getString(R.string.state) +
                " : <b> " + state + "</b>"));
        city_tv.setText(Html.fromHtml(getResources().getString(R.string.city) +
                " : <b> " + city + "</b>"));
        product_category_tv.setText(Html.fromHtml(getResources().getString(R.string.svc_sld_itm_prd_detail_product_category_text) +
                " : <b> " + productCategory + "</b>"));
        model_name_tv.setText(Html.fromHtml(getResources().getString(R.string.model_name) +
                " : <b> " + modelName + "</b>"));
        purchase_date.setText(Html.fromHtml(getResources().getString(R.string.purchasedate) +
                " : <b> " + purchaseDate + "</b>"));

        // An empty email hides the whole row rather than showing a blank value.
        if (AppUtils.isEmpty(emailId)) {
            email.setVisibility(View.GONE);
        } else {
            email.setText(Html.fromHtml(getResources().getString(R.string.profile_emailId_text) +
                    " : <b> " + emailId + "</b>"));
        }

        // The boolean is shown as the literal text YES or NO.
        interested_home_tv.setText(Html.fromHtml(getResources().getString(R.string.interested_in_home_assure) +
                " : <b> " + (interestedInHomeAssure ? "YES" : "NO") + "</b>"));

        // With no URL the image view keeps whatever the layout gives it. The loader receives the
        // application context, not the fragment's context.
        if (!AppUtils.isEmpty(imageURL)) {
            imageLoader.loadImage(imageURL, image, getContext().getApplicationContext(),
                    false);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and submit behave the same: each only dismisses the dialog.
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
            case R.id.submit_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        active = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        active = false;
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is already cleared before the base dismissal runs, and any exception from that
        // dismissal is caught and dropped.
        try {
            active = false;
            super.onDismiss(dialog);
        } catch (Exception ee) {
        }
    }

    // Failures while showing are ignored; -1 is returned instead of a transaction id.
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception ee) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // As with the transaction overload, an exception from the base show is swallowed, so the
        // dialog just does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception ee) {
        }
    }

    View rootView;
    private RequestStateHolder requestStateHolder = null;
    private com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment loadingDialog = null;
    /**
     * Starts true, and only the detach, destroy and dismiss overrides set it, always to false.
     */
    private boolean active = true;
    private LeadListItemData leadData;

    /**
     * ButterKnife.bind in onCreateView fills each annotated field from the view with the matching
     * ID, and each stays null before that.
     */
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.submit_tv)
    AppCompatTextView submit_tv;
    @BindView(R.id.customer_tv)
    AppCompatTextView customer_tv;
    @BindView(R.id.contact_tv)
    AppCompatTextView contact_tv;
    @BindView(R.id.address_tv)
    AppCompatTextView address_tv;
    @BindView(R.id.state_tv)
    AppCompatTextView state_tv;
    @BindView(R.id.city_tv)
    AppCompatTextView city_tv;
    @BindView(R.id.product_category_tv)
    AppCompatTextView product_category_tv;
    @BindView(R.id.model_name_tv)
    AppCompatTextView model_name_tv;
    @BindView(R.id.purchase_date)
    AppCompatTextView purchase_date;
    @BindView(R.id.email)
    AppCompatTextView email;
    @BindView(R.id.interested_home_tv)
    AppCompatTextView interested_home_tv;
    @BindView(R.id.image)
    AppCompatImageView image;

}
