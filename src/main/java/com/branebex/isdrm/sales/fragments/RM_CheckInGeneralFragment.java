/*
 * A fragment for the first page of a store check-in flow. It shows the store's name and address
 * from a serialized argument and collects four answers: whether branding is present (with a camera
 * photo that is uploaded at once), a retailer status from a spinner, a follow-up date and time for
 * two of the statuses, and a visit summary. Save validates these in a fixed order, writes them
 * into the request that checkInHolder supplies, and passes 1 to the completion listener. The
 * injected presenters report back through the view callbacks: upload results change the image
 * area, and visit history loaded in onCreateView is drawn as rows. setCheckInHolder must run
 * before onCreateView for earlier answers to be restored.
 */
package com.branebex.isdrm.sales.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.SpinnerAdapter;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.flow.CheckInRequestSupplier;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.flow.RangeUpdateListener;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.fragments.dialogs.RigidLoadingDialogFragment;
import com.branebex.isdrm.sales.pojos.NetworkResponseWithoutData;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.SpinnerItem;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.CheckInData;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.GetStoreDetailResponse;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.RM_VisitHistory;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Acts as its own listener for clicks, spinner selection and the radio group, and as the view for
 * both the check-in and upload presenters, so every callback lands in this one object.
 */
public class RM_CheckInGeneralFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener, CheckInContract.CheckInView, UploadContract.UploadView {

	private final String logTag = "RM_CheckInGeneralFragment";

	/**
	 * Puts the store under the key "data", which onCreate reads back with the same key.
	 */
	public static RM_CheckInGeneralFragment newInstance(GetStoreDetailResponse storeDetail) {

		RM_CheckInGeneralFragment fragment = new RM_CheckInGeneralFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", storeDetail);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The three injected fields are filled by the application component in onCreate and are not
	 * usable before that.
	 */
	@Inject
	CommonHelper commonHelper;

	@Inject
	UploadContract.UploadPresenter imageUploadPresenter;

	@Inject
	CheckInContract.CheckInPresenter checkInPresenter;

	@BindView(R.id.no) AppCompatRadioButton no;
	@BindView(R.id.visit_history) AppCompatTextView visit_history;
	@BindView(R.id.upload_tv) AppCompatTextView upload_tv;
	@BindView(R.id.store_name) AppCompatTextView store_name;
	@BindView(R.id.time_chooser_image) AppCompatImageView time_chooser_image;
	@BindView(R.id.date_chooser_image) AppCompatImageView date_chooser_image;
	@BindView(R.id.store_address) AppCompatTextView store_address;
	@BindView(R.id.retailer_spinner_image) AppCompatImageView retailer_spinner_image;
	@BindView(R.id.follow_up_date_parent) LinearLayout follow_up_date_parent;
	@BindView(R.id.upload_images) AppCompatImageView upload_images;
	@BindView(R.id.follow_up_time_parent) LinearLayout follow_up_time_parent;
	@BindView(R.id.uploaded_image) AppCompatImageView uploaded_image;
	@BindView(R.id.yes) AppCompatRadioButton yes;
	@BindView(R.id.visit_summary) AppCompatEditText visit_summary;
	@BindView(R.id.follow_up_date) AppCompatEditText follow_up_date;
	@BindView(R.id.loading_parent) RelativeLayout loading_parent;
	@BindView(R.id.upload_visiting_card_ll) LinearLayout upload_visiting_card_ll;
	@BindView(R.id.save_next) LinearLayout save_next;
	@BindView(R.id.all_visit_history_data_parent) LinearLayout all_visit_history_data_parent;
	@BindView(R.id.visiting_card) RadioGroup visiting_card;
	@BindView(R.id.retailer_option_spinner) AppCompatSpinner retailer_option_spinner;
	@BindView(R.id.follow_up_time) AppCompatEditText follow_up_time;

	/**
	 * Set true once a captured photo has been compressed and shown.
	 */
	private boolean photoCaptured = false;
	/**
	 * Absolute path of the compressed photo that is shown in the upload image view.
	 */
	private String photoPath = null;
	/**
	 * File the camera writes into; after capture it is replaced by the compressed file, and it is
	 * set to null once an upload succeeds.
	 */
	private File photoFile;
	/**
	 * URL of the uploaded branding image, or the one restored from the request. Save with "yes" is
	 * refused while this is empty, and a new capture clears it so an older URL is never sent with
	 * a newer photo.
	 */
	private String brandingImageUrl = null;
	/**
	 * Makes populateFollowUpFields refill saved follow-up values only once.
	 */
	private boolean followUpInitialized = false;
	/**
	 * Makes the saved retailer status get restored only on the first spinner callback.
	 */
	private boolean statusRestored = false;
	private RequestStateHolder requestStateHolder = null;
	/**
	 * Supplies the shared check-in request that this page reads from and writes into.
	 */
	private CheckInRequestSupplier checkInHolder;

	/**
	 * Days after today that the date picker allows: 6 for a hot lead, 13 for a follow-up, and 0
	 * for the other statuses.
	 */
	private int followUpDays;
	private PageListener completionListener;

	private SpinnerAdapter statusAdapter;

	private RigidLoadingDialogFragment loadingDialog = null;

	private View rootView;
	/**
	 * Kept so renderVisitHistory can inflate rows later, when the history callback arrives.
	 */
	private LayoutInflater inflater;

	private GetStoreDetailResponse storeDetail;

	public RM_CheckInGeneralFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The key "data" must match the one used in newInstance.
		storeDetail = (GetStoreDetailResponse)getArguments().getSerializable("data");
		((BranebexApplication) getActivity().getApplication()).getComponent().inject(this);
		// Attaching the views lets presenter results reach this fragment; the presenters are
		// disposed in onDetach, onDestroy and cleanUp.
		imageUploadPresenter.attachView(this);
		checkInPresenter.attachView(this);
	}

	public void setCompletionListener(PageListener completionListener) {
		this.completionListener = completionListener;
	}

	public void setCheckInHolder(CheckInRequestSupplier checkInHolder) {
		this.checkInHolder = checkInHolder;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = layoutInflater.inflate(R.layout.rm_check_in_general_fragment, container, false);
		inflater = layoutInflater;
		// Binding must happen before any view field below is touched.
		ButterKnife.bind(this, rootView);
		if (storeDetail != null) {
			store_name.setText(storeDetail.getName());
			store_name.setVisibility(View.VISIBLE);
			store_address.setText(storeDetail.getAddress());
			store_address.setVisibility(View.VISIBLE);
		}
		save_next.setOnClickListener(this);
		retailer_option_spinner.setOnItemSelectedListener(this);
		retailer_spinner_image.setOnClickListener(this);
		upload_tv.setOnClickListener(this);
		upload_images.setOnClickListener(this);
		visiting_card.setOnCheckedChangeListener(this);
		time_chooser_image.setOnClickListener(this);
		follow_up_date.setOnClickListener(this);
		// With no key listener the field can't be typed into, so the date only comes from the
		// picker opened by a click. The time field below is handled the same way.
		follow_up_date.setKeyListener(null);
		date_chooser_image.setOnClickListener(this);
		follow_up_time.setOnClickListener(this);
		follow_up_time.setKeyListener(null);
		visiting_card.setOnCheckedChangeListener(this);
		// The spinner is set up before existing data is restored. The saved status itself is
		// applied later, in the first onItemSelected callback.
		setupStatusSpinner();
		populateExistingData();
		// The result arrives in onVisitHistoryLoaded.
		checkInPresenter.loadVisitHistory(AppUtils.parseIntOrZero(storeDetail.getStore_id()));
		return rootView;
	}


	/**
	 * Restores the branding answer and the summary when the page is built again. If branding was
	 * answered and an image exists, "yes" is checked, the image is shown, the retry text is hidden
	 * and the URL is restored so save passes validation. If it was answered without an image, "no"
	 * is checked. If it was never answered, neither button is set. Follow-up fields are left to
	 * populateFollowUpFields, because a spinner selection clears them.
	 */
	public void populateExistingData() {
		if (checkInHolder != null) {
			if (checkInHolder.getCheckInRequest().isBranebex_branding_choosen()) {
				if (!AppUtils.isEmpty(checkInHolder.getCheckInRequest().getBranding_image())) {
					yes.setChecked(true);
					upload_visiting_card_ll.setVisibility(View.VISIBLE);
					commonHelper.loadImage(checkInHolder.getCheckInRequest().getBranding_image(), upload_images, getContext().getApplicationContext(), false);
					uploaded_image.setVisibility(View.VISIBLE);
					loading_parent.setVisibility(View.GONE);
					upload_tv.setVisibility(View.GONE);
					brandingImageUrl = checkInHolder.getCheckInRequest().getBranding_image();
				} else {
					no.setChecked(true);
				}
			}

			if (!AppUtils.isEmpty(checkInHolder.getCheckInRequest().getVisit_summary())) {
				visit_summary.setText(checkInHolder.getCheckInRequest().getVisit_summary());
			}
		}
	}


	/**
	 * Only the visiting_card group acts: "yes" shows the upload section and "no" hides it. Hiding
	 * it keeps brandingImageUrl, but save stores the image only when "yes" is checked.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
			case R.id.store_category_rg:
				break;
			case R.id.visiting_card:
				switch (checkedId) {
					case R.id.no:
						upload_visiting_card_ll.setVisibility(View.GONE);
						break;
					case R.id.yes:
						upload_visiting_card_ll.setVisibility(View.VISIBLE);
						break;
				}
		}
	}

	/**
	 * The order of items fixes the spinner positions: 0 is the placeholder, then already partner,
	 * hot lead, follow up and not interested. When the adapter is set, the spinner reports its
	 * initial selection, which runs the restore step in onItemSelected.
	 */
	private void setupStatusSpinner() {
		ArrayList<SpinnerItem2> remarkStatuses = new ArrayList<>();
		// SELECT_FILED is the value of the "Select status" placeholder; saveCheckIn and
		// onItemSelected test for it.
		remarkStatuses.add(new SpinnerItem("Select status", SpinnerItem.SELECT_FILED));
		remarkStatuses.add(new SpinnerItem("Already partner", SpinnerItem.ALREADY_PARTNER));
		remarkStatuses.add(new SpinnerItem("Hot lead", SpinnerItem.HOT_LEAD));
		remarkStatuses.add(new SpinnerItem("Follow up", SpinnerItem.FOLLOW_UP));
		remarkStatuses.add(new SpinnerItem("Not Interested", SpinnerItem.NOT_INTERESTED));
		statusAdapter = new SpinnerAdapter(getContext().getApplicationContext(), retailer_option_spinner);
		retailer_option_spinner.setAdapter(statusAdapter);
		retailer_option_spinner.setOnItemSelectedListener(this);
		statusAdapter.setItems(remarkStatuses);
	}

	/**
	 * Checks run in order and the first one that fails shows a snackbar and stops. For example,
	 * "Hot lead" with an empty date reports the missing date even when the summary is also empty.
	 * Only when every check passes are the values written into the request and 1 passed to the
	 * completion listener.
	 */
	private void saveCheckIn() {
		boolean brandingYes = yes.isChecked();
		boolean brandingNo = no.isChecked();
		String followUpDateStr = follow_up_date.getText().toString();
		String followUpTimeStr = follow_up_time.getText().toString();
		String visitSummaryStr = visit_summary.getText().toString();
		SpinnerItem remarkStatus = (SpinnerItem)retailer_option_spinner.getSelectedItem();
		if (!brandingYes && !brandingNo) {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_branding_present_or_not_option));
		} else if (brandingYes && AppUtils.isEmpty(brandingImageUrl)) {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_upload_branding_image));
		} else if (remarkStatus == null || remarkStatus.getValue() == SpinnerItem.SELECT_FILED) {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_valid_retailer_on_board_status));
		} else if ((remarkStatus.getValue() == SpinnerItem.HOT_LEAD || remarkStatus.getValue() == SpinnerItem.FOLLOW_UP) && AppUtils.isEmpty(followUpDateStr)) {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_follow_up_date));
		} else if ((remarkStatus.getValue() == SpinnerItem.HOT_LEAD || remarkStatus.getValue() == SpinnerItem.FOLLOW_UP) && AppUtils.isEmpty(followUpTimeStr)) {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_select_follow_up_time));
		} else if (AppUtils.isEmpty(visitSummaryStr)) {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_enter_visit_summary));
		} else {
			checkInHolder.getCheckInRequest().setStore(AppUtils.parseIntOrZero(storeDetail.getStore_id()));
			checkInHolder.getCheckInRequest().setStoreName(storeDetail.getName());
			// The branding flag is true only when yes is chosen and an image URL exists.
			// The "chosen" flag records that yes or no was answered.
			checkInHolder.getCheckInRequest().setBranebex_branding(brandingYes && !AppUtils.isEmpty(brandingImageUrl));
			checkInHolder.getCheckInRequest().setBranebex_branding_choosen(brandingYes || brandingNo);
			// With "no" checked, the image is stored as null even if one was uploaded earlier.
			checkInHolder.getCheckInRequest().setBranding_image(brandingYes ? brandingImageUrl : null);
			checkInHolder.getCheckInRequest().setRetailer_status(remarkStatus.getValue());
			checkInHolder.getCheckInRequest().setVisit_summary(visitSummaryStr);
			// Empty date or time fields leave any value already in the request untouched.
			if (!AppUtils.isEmpty(followUpDateStr)) {
				checkInHolder.getCheckInRequest().setFollow_up_date(followUpDateStr);
			}
			if (!AppUtils.isEmpty(followUpTimeStr)) {
				checkInHolder.getCheckInRequest().setFollow_up_time(followUpTimeStr);
			}
			if (completionListener != null) {
				completionListener.onPageSelected(1);
			}
		}
	}

	/**
	 * After the camera feature check, the same request code 10001 is used for the permission
	 * request and the camera launch. When requestPermissions returns true the camera opens here.
	 * Otherwise opening is left to onRequestPermissionsResult.
	 */
	private void launchCamera() {
		if (commonHelper.hasSystemFeature(getContext(), PackageManager.FEATURE_CAMERA)) {
			boolean granted = commonHelper.requestPermissions(getActivity(), this, getChildFragmentManager(),
					new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					getResources().getString(R.string.camera_permission_explanation),
					10001);
			if (granted) {
				photoFile = commonHelper.openCamera(getActivity(), this, 10001, rootView, false);
			}
		} else {
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_no_camera_feature));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful capture for code 10001 with a pending file is handled.
		if (requestCode == 10001 && resultCode == Activity.RESULT_OK && photoFile != null) {
			File orig = photoFile;
			// The compressed copy replaces the captured file. If the captured file still exists it
			// is deleted, and the log records whether the delete worked.
			photoFile = commonHelper.compressImage(photoFile);
			if (orig != null) {
				try {
					if (orig.exists()) {
						AppUtils.logDebug(logTag, "DELETED:" + orig.delete() + "--" + photoFile.getAbsolutePath());
					}
				} catch (Exception ex) {
					// nothing to do here
				}
			}
			photoPath = photoFile.getAbsolutePath();
			commonHelper.loadImage(photoPath, upload_images, getContext().getApplicationContext());
			photoCaptured = true;
			// Clearing the old URL means save with "yes" fails until this upload succeeds.
			brandingImageUrl = null;
			upload_tv.setVisibility(View.VISIBLE);
			// The upload starts right after capture with no extra tap; upload_tv runs it again as
			// a retry.
			uploadImage();
		}
	}

	/**
	 * Calls dispose on the upload presenter before starting a new upload. It then hides the retry
	 * text, shows the progress view and sends photoFile as a multipart part. Exceptions are
	 * swallowed.
	 */
	public void uploadImage() {
		try {
			if (imageUploadPresenter != null) {
				imageUploadPresenter.dispose();
			}
			upload_tv.setVisibility(View.GONE);
			loading_parent.setVisibility(View.VISIBLE);
			MultipartBody.Part part = commonHelper.createImagePart(photoFile);
			imageUploadPresenter.uploadImageDetailed(part);
		} catch (Exception ex) {
			// nothing to do here
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 10001) {
			// Both camera and storage must be granted. An empty result array counts as denied.
			if (grantResults.length > 0 && commonHelper.allGranted(grantResults)) {
				photoFile = commonHelper.openCamera(getActivity(), this, 10001, rootView, true);
			} else {
				commonHelper.showSnackbar(rootView, getResources().getString(R.string.sorry_camera_permission_denied));
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The date field and its icon open the same picker, as do the time field and its icon.
		switch (view.getId()) {
			case R.id.save_next:
				saveCheckIn();
				break;
			case R.id.upload_images:
				launchCamera();
				break;
			case R.id.upload_tv:
				uploadImage();
				break;
			case R.id.retailer_spinner_image:
				retailer_option_spinner.performClick();
				break;
			case R.id.time_chooser_image:
			case R.id.follow_up_time:
				showTimePicker();
				break;
			case R.id.follow_up_date:
			case R.id.date_chooser_image:
				showDatePicker();
				break;
		}
	}

	/**
	 * The earliest date is now. The latest is now plus followUpDays, so a hot lead (6) allows
	 * today through six days ahead and a follow-up (13) through thirteen. maxDate stays 0 when
	 * followUpDays is 0.
	 */
	private void showDatePicker() {
		Calendar cl = Calendar.getInstance();
		long minDate = cl.getTimeInMillis();
		long maxDate = 0;
		if (followUpDays != 0) {
			cl.add(Calendar.DAY_OF_MONTH, followUpDays);
			maxDate = cl.getTimeInMillis();
		}
		commonHelper.showDatePicker(getChildFragmentManager(), new PriceRangeListener() {
			@Override
			public void onPriceRangeSet(String date, int startValIgnored, int endValIgnored, int innerRangeValIgnored) {
				// An empty date from the picker leaves the field unchanged.
				if (follow_up_date != null && !AppUtils.isEmpty(date)) {
					follow_up_date.setText(date);
				}
			}
		}, minDate, maxDate);
	}

	/**
	 * Fills the time field from the picker's text, and ignores an empty result.
	 */
	private void showTimePicker() {
		commonHelper.showTimePicker(getChildFragmentManager(), new RangeUpdateListener() {
			@Override
			public void onRangeUpdated(String timeSet, int startValIgnored, int endValIgnored, int innerRangeIgnored) {
				if (follow_up_time != null && !AppUtils.isEmpty(timeSet)) {
					follow_up_time.setText(timeSet);
				}
			}
		});
	}

	/**
	 * Runs after onItemSelected has cleared both fields, so the saved date and time come back on
	 * the first hot lead or follow-up selection. The flag is set even when no holder exists, so
	 * later selections leave the fields empty.
	 */
	private void populateFollowUpFields() {
		if (!followUpInitialized && checkInHolder != null) {
			if (!AppUtils.isEmpty(checkInHolder.getCheckInRequest().getFollow_up_date())) {
				follow_up_date.setText(checkInHolder.getCheckInRequest().getFollow_up_date());
			}
			if (!AppUtils.isEmpty(checkInHolder.getCheckInRequest().getFollow_up_time())) {
				follow_up_time.setText(checkInHolder.getCheckInRequest().getFollow_up_time());
			}
		}
		followUpInitialized = true;
	}

	/**
	 * Every selection clears the date and time, sets the day limit and shows the follow-up rows
	 * only for hot lead and follow up. It then restores the saved status once.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		switch (adapterView.getId()) {
			case R.id.retailer_option_spinner:
				SpinnerItem item = (SpinnerItem)retailer_option_spinner.getItemAtPosition(position);
				follow_up_time.setText("");
				follow_up_date.setText("");
				switch (item.getValue()) {
					case SpinnerItem.SELECT_FILED:
						followUpDays = 0;
						follow_up_date_parent.setVisibility(View.GONE);
						follow_up_time_parent.setVisibility(View.GONE);
						break;
					case SpinnerItem.NOT_INTERESTED:
						followUpDays = 0;
						follow_up_date_parent.setVisibility(View.GONE);
						follow_up_time_parent.setVisibility(View.GONE);
						break;
					case SpinnerItem.ALREADY_PARTNER:
						followUpDays = 0;
						follow_up_date_parent.setVisibility(View.GONE);
						follow_up_time_parent.setVisibility(View.GONE);
						break;
					case SpinnerItem.HOT_LEAD:
						followUpDays = 6;
						follow_up_date_parent.setVisibility(View.VISIBLE);
						follow_up_time_parent.setVisibility(View.VISIBLE);
						populateFollowUpFields();
						break;
					case SpinnerItem.FOLLOW_UP:
						followUpDays = 13;
						follow_up_date_parent.setVisibility(View.VISIBLE);
						follow_up_time_parent.setVisibility(View.VISIBLE);
						populateFollowUpFields();
						break;
				}
				if (checkInHolder != null) {
					// On the first callback a saved, real status is looked up in the adapter;
					// index > 0 skips the placeholder. setSelection fires another callback. For a
					// saved follow-up, the first callback handles position 0 and hides the fields.
					// The second then clears the fields, sets followUpDays to 13, shows them and
					// refills the saved date and time.
					if (!statusRestored && checkInHolder.getCheckInRequest().getRetailer_status() != 0 && checkInHolder.getCheckInRequest().getRetailer_status() != SpinnerItem.SELECT_FILED) {
						int index = statusAdapter.indexOfValue(checkInHolder.getCheckInRequest().getRetailer_status());
						if (index > 0) {
							retailer_option_spinner.setSelection(index);
						}
					}
					statusRestored = true;
				}
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		// do nothing
	}

	/**
	 * Disposes both presenters and opens the login screen; it is used when the session has
	 * expired.
	 */
	public void cleanUp() {
		imageUploadPresenter.dispose();
		checkInPresenter.dispose();
		commonHelper.openLogin(getActivity(), true);
	}

	/**
	 * Hides the progress view either way. On success it stores the returned URL, shows the
	 * uploaded marker and drops the local file. On failure it shows the retry text and a network
	 * message when offline, or else the presenter's message.
	 */
	@Override
	public void onImageUploadedDetail(boolean success, String message, UploadImage_ISD_RM_Response data) {
		loading_parent.setVisibility(View.GONE);
		if (!success) {
			upload_tv.setVisibility(View.VISIBLE);
		}
		if (success) {
			brandingImageUrl = data.getUrl();
			uploaded_image.setVisibility(View.VISIBLE);
			commonHelper.showSnackbar(rootView, getResources().getString(R.string.image_uploaded_successfully));
			photoFile = null;
			AppUtils.runGarbageCollection();
		} else {
			if (!commonHelper.isNetworkAvailable(getContext().getApplicationContext())) {
				commonHelper.showSnackbar(rootView, getResources().getString(R.string.please_check_your_network_connection));
			} else {
				commonHelper.showSnackbar(rootView, message);
			}
		}
	}

	/**
	 * Presenters are disposed here and again in onDestroy and cleanUp, so dispose may run more
	 * than once.
	 */
	@Override
	public void onDetach() {
		imageUploadPresenter.dispose();
		checkInPresenter.dispose();
		super.onDetach();
	}

	/**
	 * The detailed upload callback above is the one this page uses.
	 */
	@Override
	public void onImageUploaded(boolean b, String s, String s1) {
		// do nothing
	}

	@Override
	public void onDestroy() {
		imageUploadPresenter.dispose();
		checkInPresenter.dispose();
		super.onDestroy();
	}

	/**
	 * The list, detail and submit callbacks are required by the contract but have no role on this
	 * page.
	 */
	@Override
	public void onCheckInListLoaded(boolean b, String s, int i, ArrayList<CheckInData> arrayList) {
		// nothing to do
	}

	@Override
	public void onCheckInDetailLoaded(boolean b, String s, int i, CheckInData checkInData) {
		// do nothing
	}


	@Override
	public void onCheckInSubmitted(boolean b, String s, int i, NetworkResponseWithoutData networkResponseWithoutData) {
		// do nothing
	}


	/**
	 * Adds one row per history item, and a null list adds nothing. The first two characters of the
	 * time are read as an hour: "09:30" gives 9, which is green, while "14:05" gives 14, which is
	 * red. Rows alternate between white at even indexes and light grey at odd ones.
	 */
	private void renderVisitHistory(ArrayList<RM_VisitHistory.VisitHistoryItem> visitHistoryItems) {
		for (int i = 0; visitHistoryItems != null && i < visitHistoryItems.size(); i ++) {
			RM_VisitHistory.VisitHistoryItem item = visitHistoryItems.get(i);
			// Inflated with no parent, then added to the history container below.
			LinearLayout visit_data = (LinearLayout) inflater.inflate(R.layout.rm_visit_history_item, null);
			AppCompatTextView history_date = (AppCompatTextView)visit_data.findViewById(R.id.history_date);
			String time = item.getTime();
			if (!AppUtils.isEmpty(time)) {
				if (AppUtils.parseIntOrZero(item.getTime().substring(0, 2)) < 12) {
					time = " - <font color=\"#02923D\">" + item.getTime() + "</font>";
				} else {
					time = " - <font color=\"red\">" + item.getTime() + "</font>";
				}

			}
			history_date.setText(Html.fromHtml(item.getDate() + "<b>" + time + "</b>"));
			if(i % 2 == 0) {
				visit_data.setBackgroundColor(getResources().getColor(R.color.white));
			} else {
				visit_data.setBackgroundColor(getResources().getColor(R.color.grey_lighter));
			}
			all_visit_history_data_parent.addView(visit_data);
		}
	}

	/**
	 * Success draws the rows. Code 401 shows a session-expired toast and runs cleanUp. Any other
	 * failure is ignored.
	 */
	@Override
	public void onVisitHistoryLoaded(boolean b, String s, int i, ArrayList<RM_VisitHistory.VisitHistoryItem> visitHistoryItems) {
		if (b) {
			renderVisitHistory(visitHistoryItems);
		} else if (i == 401) {
			commonHelper.showToast(getContext().getApplicationContext(), "Sorry your session has been expired, please login again");
			cleanUp();
		}
	}
}
