/*
 * Shows a full-screen loading dialog with a progress bar over a rounded background and tracks
 * whether it is up. Both show overrides set the flag only after the superclass call returns. An
 * exception there is swallowed and leaves the flag as it was, and hideLoading dismisses only while
 * the flag is set.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;

/**
 * Full-screen loading dialog; its isShowing flag is set once a show call succeeds and onDismiss
 * clears it, so it reads false before the dialog is shown.
 */
public class NormalLoadingDialogFragment extends DialogFragment {

    /**
     * Creates a fragment with no arguments; all setup happens in the lifecycle callbacks below.
     */
    public static NormalLoadingDialogFragment newInstance() {
        NormalLoadingDialogFragment fragment = new NormalLoadingDialogFragment();
        return fragment;
    }

    View rootView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private boolean showing=false;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here, before any content is set on the window, which
        // Window.requestFeature requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg_rounded));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog, container, false);

        ButterKnife.bind(this, rootView);
        // The bar is forced visible and back to a scale of 1 each time the view is created.
        progressBar.setVisibility(View.VISIBLE);

        progressBar.setScaleX(1f);
        progressBar.setScaleY(1f);

        return rootView;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * For example, calling this before any show call, or after a show call that threw, does
     * nothing.
     */
    public void hideLoading() {
        if (showing) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // The flag is cleared before super.onDismiss, so it reads false even if that call
            // throws and the exception is swallowed.
            showing=false;
            super.onDismiss(dialog);
        }catch (Exception ignore){

        }

    }



    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            int id = super.show(transaction, tag);
            showing=true;
            return id;
        }catch (Exception ignore){
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try{
            super.show(manager, tag);
            showing=true;
        }catch (Exception ignore){

        }

    }
}
