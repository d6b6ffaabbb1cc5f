/*
 * Shows a full-screen dialog with the customer and product details of one sold kit. The kit
 * summary arrives as the "data" argument and supplies the customer fields directly. onCreateView
 * hides the details block, shows a loading dialog and asks the presenter for the kit's details by
 * id. The presenter answers through showKitDetails(boolean, String, SVC_KitDetailsItem), which
 * closes the loading dialog and then either fills the product fields and reveals the block, or
 * shows a snackbar. The presenter is attached in onCreate after injection and disposed when the
 * fragment is destroyed and detached.
 */
package com.branebex.isdrm.sales.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.kits.details.KitDetailsContract;
import com.branebex.isdrm.sales.pojos.KitsSummaryItem;
import com.branebex.isdrm.sales.pojos.SVC_KitDetailsItem;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class SVC_SoldKitsProductsDetailsDialogFragment extends DialogFragment implements View.OnClickListener, KitDetailsContract.KitDetailsView {

    @BindView(R.id.back_image)
    AppCompatImageView back_image;

    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;

    @BindView(R.id.product_details_parent)
    LinearLayout product_details_parent;

    @BindView(R.id.customer_name)
    AppCompatTextView customer_name;

    @BindView(R.id.contact)
    AppCompatTextView contact;

    @BindView(R.id.email)
    AppCompatTextView email;

    @BindView(R.id.address)
    AppCompatTextView address;

    @BindView(R.id.product_category)
    AppCompatTextView product_category;

    @BindView(R.id.serial_no)
    AppCompatTextView serial_no;

    @BindView(R.id.brand)
    AppCompatTextView brand_name;

    @BindView(R.id.modelname)
    AppCompatTextView product_name;

    @BindView(R.id.purchasedate)
    AppCompatTextView purchase_date;

    @BindView(R.id.price)
    AppCompatTextView price;

    @BindView(R.id.invoice)
    AppCompatImageView invoice_image;

    @BindView(R.id.invoice_image_parent)
    LinearLayout invoice_image_parent;

    @Inject
    CommonHelper uiHelper;

    @Inject
    KitDetailsContract.KitDetailsPresenter presenter;

    /**
     * Summary of the kit to show, read from the "data" argument. onCreateView reads its kit id and
     * showKitDetails reads its customer, so it has to be set before the view is created.
     */
    KitsSummaryItem kitsSummaryItem;

    /**
     * Loading dialog currently on screen, kept so it can be dismissed when results arrive or when
     * a new load starts.
     */
    private NormalLoadingDialogFragment loadingDialog;

    View rootView;

    /**
     * Builds an untitled dialog with a white window background, sized to match the parent in both
     * directions, so the fragment's view fills the screen; the empty RelativeLayout is only its
     * starting content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(getActivity());

        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null)
            kitsSummaryItem = (KitsSummaryItem) bundle.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.svc_sold_item_products_details_dialog_fragment, container, false);
        ButterKnife.bind(this, rootView);
        tittle_text.setText(getContext().getResources().getText(R.string.product_details));
        back_image.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the block's space while the details load; the block
        // becomes visible only after a successful load.
        product_details_parent.setVisibility(View.INVISIBLE);
        loadKitDetails(kitsSummaryItem.getKit().getId());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                dismiss();
                break;
        }
    }



    /**
     * Any loading dialog still open is dismissed before a new one is shown, so repeated calls
     * leave only one on screen.
     */
    public void loadKitDetails(int kitId) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = uiHelper.showNormalLoading(getChildFragmentManager());
        presenter.loadKitDetails(kitId);
    }



    @Override
    public void showKitDetails(boolean isSuccess, String message, SVC_KitDetailsItem kitDetailsItem) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (isSuccess) {
            showKitDetails(kitDetailsItem);
        } else if (!uiHelper.isNetworkAvailable(getContext().getApplicationContext())) {
            uiHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
        } else {
            uiHelper.showSnackbar(rootView, message);
        }
    }


    /**
     * Customer fields come from kitsSummaryItem; product fields come from the fetched item.
     */
    public void showKitDetails(SVC_KitDetailsItem kitDetailsItem) {
        customer_name.setText(kitsSummaryItem.getCustomer().getName());
        contact.setText(kitsSummaryItem.getCustomer().getPhone());
        email.setText(kitsSummaryItem.getCustomer().getEmail());
        address.setText(kitsSummaryItem.getCustomer().getAddress());

        product_category.setText(kitDetailsItem.getCategoryName());
        brand_name.setText(kitDetailsItem.getBrandName());
        product_name.setText(kitDetailsItem.getModelname());
        serial_no.setText(kitDetailsItem.getSerialnumber());
        purchase_date.setText(kitDetailsItem.getPurchasedate());
        // The price is formatted with two decimals by AppUtils.formatFloat and concatenated with
        // an empty string so setText receives a String.
        price.setText("" + AppUtils.formatFloat(2, kitDetailsItem.getPrice()));

        // With no invoice, the invoice row is removed from the layout; otherwise the image is
        // loaded into invoice_image.
        if (AppUtils.isEmpty(kitDetailsItem.getInvoice())) {
            invoice_image_parent.setVisibility(View.GONE);
        } else {
            invoice_image_parent.setVisibility(View.VISIBLE);
            uiHelper.loadImage(kitDetailsItem.getInvoice(), invoice_image, getContext().getApplicationContext(), true);
        }
        product_details_parent.setVisibility(View.VISIBLE);
    }




    /**
     * dispose runs both here and in onDestroy, which the fragment lifecycle calls first, so the
     * presenter's dispose is called twice per fragment.
     */
    @Override
    public void onDetach() {
        presenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }


}
