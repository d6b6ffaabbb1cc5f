/*
 * Shows a full-screen white dialog with a back arrow and two attendance tabs, each filling
 * attendance_fragment_parent with an RM_AttendanceHistory built for tab 1 or 2 through the child
 * fragment manager. onCreate injects the helper from the application component, and onCreateView
 * binds the views, wires the click listener and opens tab 1. onClick then switches tabs or
 * dismisses. Dismissing or destroying the dialog clears the showing flag and reports index 98 to
 * the IndexListener set through setListener.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.flow.IndexListener;
import com.branebex.isdrm.sales.fragments.RM_AttendanceHistory;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class RM_AttendanceDialogFragment extends DialogFragment implements View.OnClickListener {

    public static RM_AttendanceDialogFragment newInstance() {
        RM_AttendanceDialogFragment fragment = new RM_AttendanceDialogFragment();
        return fragment;
    }

    View rootView;
    @Inject
    CommonHelper dialogUtils;
    private BranebexApplication app;
    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.tittle_text)
    AppCompatTextView tittle_text;
    @BindView(R.id.todays_attendance_ll)
    LinearLayout todays_attendance_ll;
    @BindView(R.id.todays_attendance_tv)
    AppCompatTextView todays_attendance_tv;
    @BindView(R.id.todays_attendance_bottom_dvdr)
    View todays_attendance_bottom_dvdr;
    @BindView(R.id.attendance_history_ll)
    LinearLayout attendance_history_ll;
    @BindView(R.id.attendance_history_tv)
    AppCompatTextView attendance_history_tv;
    @BindView(R.id.attendance_history_bottom_dvdr)
    View attendance_history_bottom_dvdr;
    @BindView(R.id.attendance_fragment_parent)
    FrameLayout attendance_fragment_parent;
    private FragmentManager childFragmentManager;

    private IndexListener listener;
    /**
     * Starts true and is only ever set to false, by onDetach, onDestroy and onDismiss, so
     * isShowing is true from construction until one of those runs.
     */
    private boolean showing = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built here instead of by super.onCreateDialog; the empty RelativeLayout is
        // only a placeholder content view, which DialogFragment replaces with the view returned
        // from onCreateView.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // The title feature must be requested before setContentView on the next line, or the
        // window rejects the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_DIM_BEHIND stops the screen behind from being dimmed while the dialog
        // slides in with DialogFragmentAnimation.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.DialogFragmentAnimation);


        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host activity's application to be BranebexApplication; inject then
        // fills dialogUtils.
        app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rm_attendance_dialog, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning false for every key leaves all keys, back included, to the dialog's default
        // handling, so back still cancels it.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        ButterKnife.bind(this, rootView);
        // Stored before showTab(1) below, which begins its transaction on this manager.
        childFragmentManager = getChildFragmentManager();

        tittle_text.setText(getResources().getString(R.string.attendance));
        back_image.setOnClickListener(this);
        todays_attendance_ll.setOnClickListener(this);
        attendance_history_ll.setOnClickListener(this);
        showTab(1);
        return rootView;
    }

    /**
     * Resets both tab headers to black with hidden dividers, then highlights the chosen one and
     * swaps in its fragment. For example, showTab(2) colours attendance_history_tv with
     * colorPrimary, shows its divider and commits RM_AttendanceHistory.newInstance(2). A number
     * other than 1 or 2 leaves both headers plain and commits nothing.
     */
    public void showTab(int tabNumber) {
        RM_AttendanceHistory fragment = null;
        todays_attendance_tv.setTextColor(getResources().getColor(R.color.black));
        todays_attendance_bottom_dvdr.setVisibility(View.INVISIBLE);
        attendance_history_tv.setTextColor(getResources().getColor(R.color.black));
        attendance_history_bottom_dvdr.setVisibility(View.INVISIBLE);
        switch (tabNumber) {
            case 1:
                fragment = RM_AttendanceHistory.newInstance(1);
                todays_attendance_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                todays_attendance_bottom_dvdr.setVisibility(View.VISIBLE);
                break;
            case 2:
                fragment = RM_AttendanceHistory.newInstance(2);
                attendance_history_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                attendance_history_bottom_dvdr.setVisibility(View.VISIBLE);
                break;
        }
        if (fragment != null) {
            FragmentTransaction pageTransaction = childFragmentManager.beginTransaction();
            // A new fragment replaces the current one on every call, even when the same tab is chosen again,
            // tagged by tab number, e.g. "FRAGMENT_ATTENDANCE_2".
            pageTransaction.replace(R.id.attendance_fragment_parent, fragment, "FRAGMENT_ATTENDANCE_" + tabNumber);
            pageTransaction.commit();
        }
    }

    /**
     * The listener is held only to receive index 98 when the dialog is dismissed or destroyed.
     */
    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.todays_attendance_ll:
                showTab(1);
                break;
            case R.id.attendance_history_ll:
                showTab(2);
                break;
            case R.id.back_image:
                dismiss();
                // The tab is reset to 1 after dismiss(), so the header reflects the first tab if the
                // fragment stays around.
                showTab(1);
                break;
        }
    }

    /**
     * Detaching also clears showing, so isShowing turns false even when the fragment is removed
     * without a dismiss call.
     */
    @Override
    public void onDetach() {
        showing = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        showing = false;
        if (listener != null) {
            // Both onDestroy and onDismiss send 98, so a listener can receive it more than once
            // for one closing.
            listener.onIndexSelected(98);
        }
        super.onDestroy();
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // Cleared before super.onDismiss so the flag is false even if that call or the
            // listener throws, since the exception is swallowed.
            showing = false;
            super.onDismiss(dialog);
            if (listener != null) {
                listener.onIndexSelected(98);
            }
        } catch (Exception ignore) {

        }

    }


    /**
     * Any exception from the transaction is swallowed and -1 returned in place of a back-stack id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (Exception ignore) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {

        }

    }
}
