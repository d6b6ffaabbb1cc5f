/*
 * Hosts a three-step sell-warranty flow (customer, product, payment) inside content_holder. It
 * creates one SellKitFullStep in onCreate and hands it to whichever child fragment showStep places
 * in the container; showStep also highlights the matching tab, writes the step text and sets the
 * action bar title. The PageListener callbacks drive the flow: a finished page moves to the next
 * step, finishing page 3 sends the ISD_HomeActivity back to home, and onFinished stops tab taps. A
 * tab opens its step only if the shared step object reports that step as started; otherwise a
 * snackbar asks the user to finish the previous step.
 */
package com.branebex.isdrm.sales.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.pojos.sellkitspojos.SellKitFullStep;
import com.branebex.isdrm.sales.util.CommonHelper;

import javax.inject.Inject;

/**
 * Sell Warranty (complete sell warranty flow
 *
 */


public class SellWarranty extends Fragment implements View.OnClickListener, PageListener {

    @BindView(R.id.mandatory_filed_texx) AppCompatTextView mandatory_filed_texx;
    @BindView(R.id.step_text) AppCompatTextView step_text;
    /**
     * Typed as LinearLayout and bound to the view with id step_tab_root_ll.
     */
    @BindView(R.id.step_tab_root_ll) LinearLayout appCompatTextView;

    //TABS
    @BindView(R.id.add_customer_tab) AppCompatTextView add_customer_tab;
    @BindView(R.id.add_product_tab) AppCompatTextView add_product_tab;
    @BindView(R.id.payment_detail_tab) AppCompatTextView payment_detail_tab;
    // ------------------------------------------------------------->> [ OTHERS  ] <<--------------------------
    @BindView(R.id.content_holder)
    FrameLayout content_holder;

    /**
     * Filled by the application component in onCreate; in this class it is used only for the
     * snackbar shown when a locked tab is tapped.
     */
    @Inject CommonHelper snackbarHelper;

    private View rootView;//holder of view - for snackbar and toast

    /**
     * Assigned in onCreateView, so showStep must not run before the view has been created.
     */
    private android.support.v4.app.FragmentManager childFragmentManager;

    //active tabs
    int currentStep;

    /**
     * Created once in onCreate and handed to every child fragment that showStep builds; its
     * getStartedStep value gates the tabs in onClick.
     */
    private SellKitFullStep sellKitStep;
    /**
     * Cleared by onFinished, and while it is false onClick ignores every tab tap; nothing in this
     * class sets it back to true.
     */
    private boolean ready = true;


    public SellWarranty() {
        // Required empty public constructor
    }// ------------------------------------------------------------->> [ INJECT  ] <<--------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);

        ((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);

        // Built after injection. A re-created fragment runs onCreate again and gets a fresh step
        // object rather than the earlier one.
        sellKitStep = new SellKitFullStep();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_sell_warranty, container, false);

        // Binding must come before the listener setup and showStep below, because both touch the
        // bound tabs and step_text.
        ButterKnife.bind(this, rootView);

        // Must be set before the showStep(1) call below, which begins its transaction on this
        // manager. Because currentStep starts at 0, that first call always builds the customer
        // fragment.
        childFragmentManager = getChildFragmentManager();

        //set up tab listener
        add_customer_tab.setOnClickListener(this);
        add_product_tab.setOnClickListener(this);
        payment_detail_tab.setOnClickListener(this);

        //set first stepText
        showStep(1);

        return rootView;
    }//


    //////////////////////////Update UI tabs////////////////////////////////////////////////
    private void updateStepText(int step) {
        //STEP TEXT
        step_text.setText(Html.fromHtml("Step <b>" + (step) + "</b> of <b>3</b>"));
    }

    /**
     * Resets all three tabs to the deselected background and black text, then marks only the tab
     * for the given step, so a step outside 1 to 3 leaves all three deselected. It ends by
     * rewriting the step text; for example, step 2 gives "Step 2 of 3" with both numbers bold.
     */
    private void updateTabs(int step) {
        //------------ tabs--------------
        add_customer_tab.setBackgroundResource(R.drawable.selected_tab_bg_deselected);
        add_product_tab.setBackgroundResource(R.drawable.selected_tab_bg_deselected);
        payment_detail_tab.setBackgroundResource(R.drawable.selected_tab_bg_deselected);

        add_customer_tab.setTextColor(getResources().getColor(R.color.black));
        add_product_tab.setTextColor(getResources().getColor(R.color.black));
        payment_detail_tab.setTextColor(getResources().getColor(R.color.black));

        switch (step) {
            case 1://tab 1
                add_customer_tab.setBackgroundResource(R.drawable.selected_tab_bg);
                add_customer_tab.setTextColor(getResources().getColor(R.color.white));
                break;//
            case 2://tab 2
                add_product_tab.setBackgroundResource(R.drawable.selected_tab_bg);
                add_product_tab.setTextColor(getResources().getColor(R.color.white));
                break;//
            case 3://tab 3
                payment_detail_tab.setBackgroundResource(R.drawable.selected_tab_bg);
                payment_detail_tab.setTextColor(getResources().getColor(R.color.white));
                break;//
        }
        //-------------- step text ----------------
        updateStepText(step);
    }

    /**
     * Replaces the child fragment only when the step changes, while the tab and text refresh runs
     * every time. Example: with currentStep at 2, tapping tab 2 makes no transaction and only runs
     * updateTabs(2); tapping tab 1 then builds and commits a new SVC_SellAddCustomerFragment.
     */
    private void showStep(int step) {
        if (currentStep != step) {

            // Updated before the transaction, so a repeat call with the same step is skipped.
            currentStep = step;

            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

            // Each case builds a fresh child, gives it the shared sellKitStep and this fragment as
            // its listener, swaps it into content_holder and retitles the action bar. replace
            // removes the previous child.
            switch (step) {
                case 1: {//Add customer fragment?
                    SVC_SellAddCustomerFragment frag = SVC_SellAddCustomerFragment.newInstance();
                    frag.setFlow(sellKitStep);
                    frag.setListener(this);
                    fragmentTransaction.replace(R.id.content_holder, frag);
                    setActionBarTitle(getResources().getString(R.string.add_customer));
                }
                break;
                case 2: {//Add product details?
                    SVC_SellAddProductFragment frag = SVC_SellAddProductFragment.newInstance();
                    frag.setProductStore(sellKitStep);
                    frag.setNavigator(this);
                    fragmentTransaction.replace(R.id.content_holder, frag);
                    setActionBarTitle(getResources().getString(R.string.add_product));
                }
                break;
                case 3: {//Payment
                    SVC_SellPaymentFragment frag = SVC_SellPaymentFragment.newInstance();
                    frag.setSellKitStep(sellKitStep);
                    frag.setPaymentListener(this);
                    fragmentTransaction.replace(R.id.content_holder, frag);
                    setActionBarTitle(getResources().getString(R.string.payment));
                }
                break;

            }

            // commit schedules the swap rather than running it at once, and it throws if called
            // after the host's state has been saved.
            fragmentTransaction.commit();
        }

        // Placed outside the if, so a tap on the current tab still refreshes the tab colours and
        // the step text.
        updateTabs(step);

    }


    ////////////////////////// CLICK LISTENERS ////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        //ignore if not ready
        if (!ready) return;

        if (sellKitStep == null) return;
        // Each tab opens only if its step number is at most sellKitStep.getStartedStep(). With a
        // started step of 2, the customer and product tabs open while the payment tab shows the
        // snackbar.
        switch (v.getId()) {
            case R.id.add_customer_tab: {
                if (1 <= sellKitStep.getStartedStep()) {
                    showStep(1);
                } else {
                    //show message to complete the previous step
                    snackbarHelper.showSnackbar(rootView, getResources().getString(R.string.u_must_complete_previous_step));
                }
            }
            break;
            case R.id.add_product_tab: {
                if (2 <= sellKitStep.getStartedStep()) {
                    showStep(2);
                } else {
                    //show message to complete the previous step
                    snackbarHelper.showSnackbar(rootView, getResources().getString(R.string.u_must_complete_previous_step));
                }
            }
            break;
            case R.id.payment_detail_tab: {
                if (3 <= sellKitStep.getStartedStep()) {
                    showStep(3);
                } else {
                    //show message to complete the previous step
                    snackbarHelper.showSnackbar(rootView, getResources().getString(R.string.u_must_complete_previous_step));
                }
            }
            break;
        }
    }

    /**
     * A step is done: move on to the next one, or back to home after the last.
     *
     * @param pageNumber number of the finished step
     */
    @Override
    public void onPageSelected(int pageNumber) {
        // Maps the finished page to the next step: 1 opens 2 and 2 opens 3, while other numbers do
        // nothing. Unlike onClick, this path checks neither ready nor getStartedStep.
        switch (pageNumber) {
            case 1: {
                showStep(2);
            }
            break;
            case 2: {
                showStep(3);
            }
            break;
            // The host is cast to ISD_HomeActivity here, so this fragment has to live inside that
            // activity for page 3 to finish.
            case 3: {//flow finished - load home screen
                ((ISD_HomeActivity) getActivity()).resetToHome();
            }
            break;
        }
    }

    /**
     * Passes the page number through to the host's navigateTo, but only while the fragment is
     * attached; a detached fragment gets null from getActivity and the call is skipped.
     */
    @Override
    public void onPageRemoved(int pageNumber) {
        ISD_HomeActivity activity = (ISD_HomeActivity) getActivity();
        if (activity != null) {
            activity.navigateTo(pageNumber);
        }
    }

    /**
     * Flow finished.
     */
    @Override
    public void onFinished() {
        // Only onClick reads this flag, so after the flow ends tab taps stop working while
        // onPageSelected still advances steps.
        ready = false;
    }

    /**
     * Set up title to the actionbar
     *
     * @param title name of the fragment
     */
    private void setActionBarTitle(String title) {
        // The cast requires an AppCompatActivity host; when the fragment is detached, getActivity
        // returns null and the title is left unchanged.
        final android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        if (activity != null) activity.getSupportActionBar().setTitle(title);
    }
}
