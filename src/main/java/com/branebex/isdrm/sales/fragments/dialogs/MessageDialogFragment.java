/*
 * Message dialog with a single OK button. setMessage stores the text and a callback, onCreateView
 * shows the text, and tapping OK dismisses the dialog and then reports true to the callback.
 * setMessage has to be called before the view is created, because the text is read only once,
 * there.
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

public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.text_message)
    AppCompatTextView text_message;

    @BindView(R.id.ok_button)
    AppCompatTextView ok_button;

    View rootView;

    private CheckedChangeListener okListener;

    private String message;

    public static MessageDialogFragment newInstance() {
        return new MessageDialogFragment();
    }

    public void setMessage(String message, CheckedChangeListener okListener) {
        this.message = message;
        this.okListener = okListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested on the window before any content is set, which
        // Window.requestFeature requires; the rounded drawable replaces the default background.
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
        rootView = inflater.inflate(R.layout.show_maessage_layout, container, false);
        ButterKnife.bind(this, rootView);
        text_message.setText(message);
        ok_button.setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button: {
                confirmOk();
                break;
            }
        }
    }

    private void confirmOk() {
        // Dismissal happens before the callback runs, and a null listener means OK only closes the
        // dialog.
        dismiss();
        if (okListener != null) {
            okListener.onCheckedChanged(true);
        }
    }
}
