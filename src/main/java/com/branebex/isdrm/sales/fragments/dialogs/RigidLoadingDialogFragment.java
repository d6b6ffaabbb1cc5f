/*
 * A full-screen progress dialog that serves as a blocking loader. It cannot be closed by touching
 * outside or by back, so it stays up until code dismisses it. The active flag, cleared on
 * dismissal, lets callers such as showLoading decide whether to reuse an instance or create a new
 * one. Failures while showing are swallowed.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;

public class RigidLoadingDialogFragment extends DialogFragment {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    View rootView;
    /**
     * True from creation until onDismiss and never set back, so a dismissed instance stays
     * inactive.
     */
    private boolean active = true;

    public static RigidLoadingDialogFragment newInstance() {
        return new RigidLoadingDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg_rounded));
        // -1 is MATCH_PARENT in both directions, so the loader covers the screen.
        dialog.getWindow().setLayout(-1, -1);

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
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setScaleX(1.0f);
        progressBar.setScaleY(1.0f);
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Prevent dialog close on back press button
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return rootView;
    }



    public boolean isActive() {
        return active;
    }

    /**
     * dismissLoading and hide both just dismiss, which reaches onDismiss and clears active.
     */
    public void dismissLoading() {
        dismiss();
    }

    public void hide() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // active is cleared first so isActive reads false even if the framework dismissal throws;
        // that exception is swallowed.
        try {
            this.active = false;
            super.onDismiss(dialog);
        } catch (Exception e) {

        }
        super.onDismiss(dialog);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Exceptions from showing are swallowed in both overloads; this one returns -1 in place of
        // a back-stack id.
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            // Ignore
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // Ignore
        }
    }
}
