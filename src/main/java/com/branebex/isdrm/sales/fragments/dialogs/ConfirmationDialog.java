/*
 * Small yes/no dialog. The caller creates it with newInstance, passes the texts and a
 * CheckedChangeListener to setup, then shows it. onCreateDialog removes the title bar and applies
 * the rounded background, and onCreateView binds the layout with ButterKnife and fills it from the
 * values setup stored. Both buttons share one click handler, which tells them apart by view id.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.flow.CheckedChangeListener;

/**
 * Asks a yes/no question; the positive button reports true and the cancel button false through a
 * CheckedChangeListener.
 */
public class ConfirmationDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.title_text)
    AppCompatTextView title_text;

    @BindView(R.id.message_text)
    AppCompatTextView message_text;

    @BindView(R.id.positive_button)
    AppCompatTextView positive_button;

    @BindView(R.id.negative_button)
    AppCompatTextView negative_button;

    View rootView;

    /**
     * Held only in memory; setup sets them and they are not saved in the fragment's arguments or
     * state.
     */
    private String title, message, positiveBtnTxt;

    private CheckedChangeListener listener;

    public static ConfirmationDialog newInstance() {
        return new ConfirmationDialog();
    }

    /**
     * Must be called before the view is created. A null message or button text leaves that view
     * hidden or with its default text.
     */
    public void setup(String title, String message, String positiveBtnTxt, CheckedChangeListener listener) {
        this.title = title;
        this.message = message;
        this.positiveBtnTxt = positiveBtnTxt;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window's content is set, which happens later when
        // the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_bg_rounded));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.confirmation_dialog_layout, container, false);
        ButterKnife.bind(this, rootView);
        // The title is set whether or not it is null; a null title leaves the text view empty.
        title_text.setText(title);
        if (message != null)
            message_text.setText(message);
        else
            message_text.setVisibility(View.GONE);
        // Without custom text the positive button keeps the label from the layout.
        if (positiveBtnTxt != null)
            positive_button.setText(positiveBtnTxt);
        positive_button.setOnClickListener(this);
        negative_button.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Closes itself before notifying, like MessageDialogFragment.
        dismiss();
        if (listener != null) {
            // Any view other than the positive button, here the negative button, reports false.
            listener.onCheckedChanged(v.getId() == R.id.positive_button);
        }
    }
}
