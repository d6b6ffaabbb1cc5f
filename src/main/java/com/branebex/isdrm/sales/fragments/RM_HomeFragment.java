/*
 * Home-screen fragment that shows the signed-in user's name from the injected session preferences
 * and registers itself as the click listener on four menu rows. Injection in onCreate has to
 * finish before onCreateView reads the user name. The layout fields exist only after
 * ButterKnife.bind in onCreateView.
 */
package com.branebex.isdrm.sales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;

import javax.inject.Inject;

public class RM_HomeFragment extends Fragment implements View.OnClickListener{

    @Inject
    SessionPrefs userSessionManager;

    @BindView(R.id.check_in_ll)
    LinearLayout check_in_ll;
    @BindView(R.id.check_in_tv)
    AppCompatTextView check_in_tv;
    @BindView(R.id.sales_punch_ll)
    LinearLayout sales_punch_ll;
    @BindView(R.id.lead_ll)
    LinearLayout lead_ll;
    @BindView(R.id.reports_ll)
    LinearLayout reports_ll;
    @BindView(R.id.user_name)
    AppCompatTextView user_name;

    private View rootView;

    /**
     * The system recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public RM_HomeFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BranebexApplication app = (BranebexApplication) getActivity().getApplication();
        app.getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_rm_home, container, false);
        // Binding must come before the listener and text calls below, since the fields are null
        // until then.
        ButterKnife.bind(this, rootView);
        check_in_ll.setOnClickListener(this);
        sales_punch_ll.setOnClickListener(this);
        lead_ll.setOnClickListener(this);
        reports_ll.setOnClickListener(this);
        // The name is read once when the view is created, so a later change in the session shows
        // only when the view is created again.
        user_name.setText(userSessionManager.getUserName());
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

}
