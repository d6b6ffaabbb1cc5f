/*
 * Full-screen dialog where the user picks a start date and an end date on two calendars and
 * confirms them. Each calendar change writes a zero-padded yyyy-MM-dd string into startDate or
 * endDate and shows it in a read-only field. OK checks that both dates are set and in order. On
 * error it shows a snackbar through the injected helper; on success it passes (true, start, end)
 * to the ResultListener and dismisses. The back icon and the hardware back key report (false, "",
 * "") instead.
 */
package com.branebex.isdrm.sales.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.flow.ResultListener;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

public class StartEndDateSelectorDialogFragment extends android.support.v4.app.DialogFragment
        implements
        View.OnClickListener,
        CalendarView.OnDateChangeListener {

    View rootView;
    @BindView(R.id.start_date_et)
    AppCompatEditText start_date_et;
    @BindView(R.id.end_date_et)
    AppCompatEditText end_date_et;

    @BindView(R.id.start_date_calender)
    CalendarView start_date_calender;
    @BindView(R.id.end_date_calender)
    CalendarView end_date_calender;

    @BindView(R.id.back_image)
    AppCompatImageView back_image;
    @BindView(R.id.ok_button)
    AppCompatTextView ok_button;

    /**
     * Filled by the application's component in onCreate; used only for the validation snackbar.
     */
    @Inject
    public CommonHelper helper;

    /**
     * When this is null, cancels are reported to nobody, and a valid OK neither reports nor
     * dismisses.
     */
    private ResultListener dateListener;
    private final String tag = "StartEndDateSelectorDialogFragment";
    /**
     * Each stays null until its calendar's change listener fires, and validation treats null as no
     * date picked.
     */
    private String startDate = null, endDate = null;

    /**
     * Stores nothing, so setDateListener has to be called separately before showing.
     */
    public static StartEndDateSelectorDialogFragment newInstance() {
        return new StartEndDateSelectorDialogFragment();
    }

    public void setDateListener(ResultListener dateListener) {
        this.dateListener = dateListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This empty transparent layout is replaced as the dialog's content by the view from
        // onCreateView.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setBackgroundColor(Color.TRANSPARENT);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Requires the host activity's application to be a BranebexApplication; otherwise the cast
     * throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before onCreateView, so helper is ready by the time validation
        // can run.
        super.onCreate(savedInstanceState);
        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom_start_end_date_selector_dialog, container, false);
        // Binding has to come first, because every line below uses a bound view.
        ButterKnife.bind(this, rootView);

        // Make the date EditTexts non-editable.
        end_date_et.setKeyListener(null);
        // The calendars then become the only way to change the dates, which keeps the text fields
        // in step with startDate and endDate.
        start_date_et.setKeyListener(null);

        // Set Listeners to Buttons and Calender Views.
        ok_button.setOnClickListener(this);
        back_image.setOnClickListener(this);
        // Both calendars share one listener; onSelectedDayChange tells them apart by view id.
        start_date_calender.setOnDateChangeListener(this);
        end_date_calender.setOnDateChangeListener(this);

        // Set Dialog properties.
        getDialog().setCanceledOnTouchOutside(false);
        // Touches outside are ignored, so the back key and the back icon are the cancel paths.
        // Testing ACTION_UP reports once per press, and returning false still lets the dialog
        // handle back as usual.
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && dateListener != null) {
                    dateListener.onResult(false, "", "");
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        // Calendar months are zero-based.
        month++;
        int viewID = view.getId();

        switch (viewID) {
            case R.id.start_date_calender:
                // Example: year Y, month 2 after the increment and day 7 give "Y-02-07". Padding
                // gives every date the same length, which validation relies on when it compares
                // the strings as text.
                startDate = year + "-" + ((month < 10) ? ("0" + month) : month) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                start_date_et.setText(startDate);
                break;

            case R.id.end_date_calender:
                endDate = year + "-" + ((month < 10) ? ("0" + month) : month) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                end_date_et.setText(endDate);
                break;
        }

        // Logs both values, with null for a calendar not yet touched.
        AppUtils.logDebug(tag, startDate + "  :::: " + endDate);
    }

    private void validateAndSubmit() {
        String errorMessage = null;

        // Checks run in order and stop at the first failure: missing start, then missing end, then
        // start after end. Because the strings are zero-padded yyyy-MM-dd, compareTo follows date
        // order, e.g. "Y-09-30" sorts before "Y-10-01". Equal dates pass.
        if (startDate == null)
            errorMessage = getString(R.string.please_check_start_date);
        else if (endDate == null)
            errorMessage = getString(R.string.please_check_end_date);
        else if (startDate.compareTo(endDate) > 0)
            errorMessage = getString(R.string.sorry_start_date_lower_than_end_date);

        // An error keeps the dialog open for another try.
        if (errorMessage != null)
            helper.showSnackbar(rootView, errorMessage);
        else if (dateListener != null) {
            dateListener.onResult(true, startDate, endDate);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                // Dismisses first, then tells the listener about the cancel with empty dates.
                dismiss();
                if (dateListener != null) {
                    dateListener.onResult(false, "", "");
                }
                break;
            case R.id.ok_button:
                validateAndSubmit();
                break;
        }
    }
}
