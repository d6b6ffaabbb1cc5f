/*
 * A small dialog that asks for a brand name and reports the outcome to a BrandToggleListener.
 * Submitting non-empty text dismisses it and sends a new Brand with flag false. Closing it while
 * the field is empty sends null with flag true. Neither report is made until a listener is set
 * with setBrandListener.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.flow.BrandToggleListener;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class SV_SellAddNewBrandDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.brand_edit_text)
    AppCompatEditText brand_edit_text;

    @BindView(R.id.add_brand)
    AppCompatTextView add_brand;
    private final String tag = "SV_SellAddNewBrandDialogFragment";

    @Inject
    CommonHelper helper;


    private BrandToggleListener brandListener;
    View rootView;

    public static SV_SellAddNewBrandDialogFragment newInstance() {
        return new SV_SellAddNewBrandDialogFragment();
    }

    public void setBrandListener(BrandToggleListener brandListener) {
        this.brandListener = brandListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection supplies helper, which submitBrand needs for its snackbar, so it must happen
        // before any click.
        BranebexApplication application = (BranebexApplication) getActivity().getApplication();
        application.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_new_brand_dialog_fragment, container, false);
        ButterKnife.bind(this, rootView);
        add_brand.setOnClickListener(this);
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature has to be requested before content is set, which DialogFragment does
        // after onCreateDialog returns.
        dialog.getWindow().requestFeature(STYLE_NO_TITLE);

        return dialog;
    }

    private void submitBrand() {
        // Only an exactly empty string is rejected; a name made of spaces passes through
        // unchanged.
        String brandName = brand_edit_text.getText().toString();
        if (brandName == null || "".equalsIgnoreCase(brandName)) {
            helper.showSnackbar(rootView, getResources().getString(R.string.please_enter_brand_name_first));
        } else {
            if (brandListener != null) {
                // Dismissal comes before the callback; onDismiss then sees non-empty text and
                // sends nothing, so the listener hears once, with the new Brand and false. Without
                // a listener the dialog stays open and nothing is sent.
                dismiss();
                brandListener.onBrandToggled(new Brand(brandName, 15), false);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // brandListener is null-checked here, as in submitBrand, so dismissing with empty
        // text without a listener sends nothing.
        super.onDismiss(dialog);
        // Text typed but never submitted counts as non-empty, so that close reports nothing.
        String brandName = brand_edit_text.getText().toString();
        if (brandListener != null && (brandName == null || "".equalsIgnoreCase(brandName))) {
            brandListener.onBrandToggled(null, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_brand:
                submitBrand();
                break;
        }
    }
}
