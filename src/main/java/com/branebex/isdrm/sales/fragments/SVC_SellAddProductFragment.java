/*
 * Collects one product's details (category, brand, model, purchase date, serial number, price,
 * invoice number) plus a camera photo of the invoice, then hands the resulting Product to a shared
 * ProductStore and moves a step flow on. On view creation it starts category and brand loads
 * through the sell-kit presenter behind one loading dialog, and the presenter's callbacks fill the
 * two spinners. In edit mode, pending and initialized flags stop those first spinner fills from
 * resetting the restored brand and model. A photo goes through a permission check, the camera,
 * compression and an upload whose callback stores the returned reference. Saving validates every
 * field and that reference before writing to the store. setProductStore must be called before
 * onCreate, and setNavigator before a save.
 */
package com.branebex.isdrm.sales.fragments;

import com.branebex.isdrm.sales.pojos.SpinnerItem;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branebex.isdrm.sales.R;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.adapters.SpinnerAdapter;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.flow.BrandToggleListener;
import com.branebex.isdrm.sales.flow.PageListener;
import com.branebex.isdrm.sales.flow.PriceRangeListener;
import com.branebex.isdrm.sales.flow.ProductStore;
import com.branebex.isdrm.sales.flow.SpinnerItem2;
import com.branebex.isdrm.sales.fragments.dialogs.NormalLoadingDialogFragment;
import com.branebex.isdrm.sales.pojos.DeletedDetails;
import com.branebex.isdrm.sales.pojos.KitItemStatus;
import com.branebex.isdrm.sales.pojos.KitStatus;
import com.branebex.isdrm.sales.pojos.RequestState;
import com.branebex.isdrm.sales.pojos.RequestStateHolder;
import com.branebex.isdrm.sales.pojos.isd_rm_specific.UploadImage_ISD_RM_Response;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Brand;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Category;
import com.branebex.isdrm.sales.pojos.sellkitspojos.Product;
import com.branebex.isdrm.sales.pojos.sellkitspojos.State;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.util.AppUtils;
import com.branebex.isdrm.sales.util.CommonHelper;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class SVC_SellAddProductFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, UploadContract.UploadView, PriceRangeListener, SplashContract.SplashView {
    /**
     * ButterKnife fills every bound view below during onCreateView, so none of them can be touched
     * before that call or from onCreate.
     */
    @BindView(R.id.search_edit_text)
    AppCompatEditText search_edit_text;
    @BindView(R.id.clear_tv)
    AppCompatTextView clear_tv;
    @BindView(R.id.save_next)
    LinearLayout save_next;
    @BindView(R.id.purchasedate)
    AppCompatEditText purchase_date;
    @BindView(R.id.date_chooser_image)
    AppCompatImageView date_chooser_image;
    @BindView(R.id.product_category_spinner)
    AppCompatSpinner product_category_spinner;
    @BindView(R.id.product_category_spinner_image)
    AppCompatImageView product_category_spinner_image;
    @BindView(R.id.brand_name_spinner)
    AppCompatSpinner brand_name_spinner;
    @BindView(R.id.brand_name_spinner_image)
    AppCompatImageView brand_name_spinner_image;
    @BindView(R.id.upload_images)
    AppCompatImageView upload_images;
    @BindView(R.id.serial_no)
    AppCompatEditText serial_no;
    @BindView(R.id.price)
    AppCompatEditText product_price;
    @BindView(R.id.invoice_no)
    AppCompatEditText invoice_no_et;
    @BindView(R.id.uploaded_image)
    AppCompatImageView uploaded_image;
    @BindView(R.id.invoice)
    AppCompatTextView invoice_image;
    @BindView(R.id.upload_tv)
    AppCompatTextView upload_tv;
    @BindView(R.id.loading_parent)
    RelativeLayout loading_parent;
    @BindView(R.id.purchase_date_tv)
    AppCompatTextView purchase_date_tv;
    @BindView(R.id.brand_tv)
    AppCompatTextView brand_tv;
    @BindView(R.id.category_tv)
    AppCompatTextView category_tv;
    @BindView(R.id.model_tv)
    AppCompatTextView model_tv;
    @BindView(R.id.serial_tv)
    AppCompatTextView serial_tv;
    @BindView(R.id.price_tv)
    AppCompatTextView price_tv;
    @BindView(R.id.invoice_no_tv)
    AppCompatTextView invoice_no_tv;
    @BindView(R.id.purchase_date_root_ll)
    LinearLayout purchase_date_root_ll;

    /**
     * Receives onPageSelected(2) after a successful save; it stays null until the host calls
     * setNavigator.
     */
    public PageListener stepNavigator;
    /**
     * Shared flow state: onCreate marks the started step on it, onCreateView reads any existing
     * product from it to enter edit mode, and saveProduct writes the result back.
     */
    public ProductStore productStore;

    /**
     * Uploads the invoice image; results come back through onImageUploaded or
     * onImageUploadedDetail.
     */
    @Inject
    UploadContract.UploadPresenter productPresenter;
    @Inject
    CommonHelper helper;
    @Inject
    SessionPrefs userSession;
    /**
     * Loads categories and brands; results come back through showCategories and showBrands.
     */
    @Inject
    SplashContract.SplashPresenter sellKitPresenter;



    /**
     * File the camera writes into; after compression it points at the compressed copy, and a
     * successful upload sets it back to null.
     */
    private File photoFile;

    private View rootView;
    private SpinnerAdapter brandAdapter;

    private SpinnerAdapter categoryAdapter;

    /**
     * In edit mode this is the product being edited and is updated in place; otherwise
     * validateAndSave creates it.
     */
    private Product product;
    private boolean editMode=false;

    /**
     * Brand list cached by showBrands, ending with the added Other entry, so resetBrandSpinner can
     * reload the adapter without another request.
     */
    private ArrayList<SpinnerItem2> brandItems;

    /**
     * Cleared by saveProduct so a second tap on save_next cannot store and navigate twice;
     * onCreate sets it back to true.
     */
    private boolean canSubmit=true;
    /**
     * True once an invoice image exists (a new photo or one restored in edit mode); checked
     * separately from invoiceRef so the user is told whether to attach or to upload.
     */
    private boolean hasInvoice=false;

    private String imagePath=null;
    /**
     * Server reference for the uploaded invoice image; a new photo sets it back to null, so save
     * is blocked until that photo's upload succeeds.
     */
    private String invoiceRef=null;

    /**
     * Tracks the category (id 1) and brand (id 2) loads so the loading dialog is hidden only after
     * the holder reports them acknowledged.
     */
    private RequestStateHolder requestStates=null;

    private NormalLoadingDialogFragment loadingDialog=null;

    /**
     * Edit-mode guards for spinner events: a pending flag stays true until the list arrives, and
     * the initialized flag is set by the first event after that; only events after both drop to
     * false and true reset dependent fields.
     */
    private boolean categoryPending=false;
    private boolean categoryInitialized=false;
    private boolean brandPending=false;
    private boolean brandInitialized=false;
    private boolean initialPending=false;



    FragmentManager childFragmentManager;

    public SVC_SellAddProductFragment() {
        // Required empty public constructor
    }


    public static SVC_SellAddProductFragment newInstance() {
        SVC_SellAddProductFragment fragment = new SVC_SellAddProductFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setNavigator(PageListener listener){
        stepNavigator=listener;
    }

    public void setProductStore(ProductStore store){
        productStore=store;
    }
    /**
     * Sets editMode and the product together; onCreateView calls it when the store already holds a
     * product.
     */
    public void setEditProduct(boolean edit,Product product){
        editMode=edit;
        this.product=product;
    }


    /**
     * Injection must happen before attachView, since both presenters are injected; productStore
     * must already be set or setStartedStep fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canSubmit=true;
        ((BranebexApplication)getActivity().getApplication()).getComponent().inject(this);
        productStore.setStartedStep(2);
        sellKitPresenter.attachView(this);
        productPresenter.attachView(this);
        AppUtils.runGarbageCollection();
        setActionBarTitle("Add Product");
    }

    /**
     * getSupportActionBar is used without a null check, so the host activity is expected to have a
     * support action bar.
     */
    private void setActionBarTitle(String title) {
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        if (activity != null) {
            activity.getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView= inflater.inflate(R.layout.fragment_svc_sell_add_product, container, false);
        // Binding must come before any bound view is used below.
        ButterKnife.bind(SVC_SellAddProductFragment.this,rootView);
        childFragmentManager =getChildFragmentManager();
        // A product already in the store switches the screen into edit mode before the flags and
        // spinners below depend on editMode.
        if(productStore.getProduct()!=null)
        setEditProduct(true,productStore.getProduct());

        clear_tv.setOnClickListener(this);
        save_next.setOnClickListener(this);
        upload_images.setOnClickListener(this);
        date_chooser_image.setOnClickListener(this);
        // A null key listener makes the field non-editable from the keyboard, so the date can only
        // be set through the picker and onPriceRangeSet.
        purchase_date.setKeyListener(null);
        purchase_date.setOnClickListener(this);
        brand_name_spinner_image.setOnClickListener(this);
        product_category_spinner_image.setOnClickListener(this);
        upload_tv.setOnClickListener(this);
        // The pending flags are raised before the loads start so the callbacks and any early
        // spinner events see them.
        if(editMode){
            categoryPending=true;
            brandPending=true;
            initialPending=true;
        }

        setupSpinners();
        requestCategories();
        requestBrands();
        if(editMode){
            // Runs after the loads are started but does not touch the spinners; their selection is
            // restored later by showCategories and showBrands.
            populateFields();
        }
        // Each label is passed through AppUtils.markRequired, matching the fields validateAndSave
        // rejects when empty.
        category_tv.setText(AppUtils.markRequired(getResources().getString(R.string.svc_sld_itm_prd_detail_product_category_text)));
        brand_tv.setText(AppUtils.markRequired(getResources().getString(R.string.brand_name)));
        model_tv.setText(AppUtils.markRequired(getResources().getString(R.string.model_name)));
        purchase_date_tv.setText(AppUtils.markRequired(getResources().getString(R.string.purchasedate)));
        serial_tv.setText(AppUtils.markRequired(getResources().getString(R.string.serial_no_text)));
        price_tv.setText(AppUtils.markRequired(getResources().getString(R.string.price)));
        invoice_image.setText(AppUtils.markRequired(getResources().getString(R.string.invoice)));
        invoice_no_tv.setText(AppUtils.markRequired(getResources().getString(R.string.invoice_no)));

        return rootView;
    }

    /**
     * Only reached after validateAndSave passes; the product goes into the store before navigation
     * so the next page can read it.
     */
    private void saveProduct(Product product) {
        canSubmit=false;
        productStore.setProduct(product);
        stepNavigator.onPageSelected(2);
    }


    /**
     * Requires a non-null product; category and brand are not set here because their lists have
     * not loaded yet.
     */
    public void populateFields(){
        search_edit_text.setText(product.getModelName());
        serial_no.setText(product.getSerialNumber());
        purchase_date.setText(product.getPurchaseDate());
        // The float price is cast to int before display, so a stored 12.9 appears as 12.
        product_price.setText(""+(int)product.getPrice());
        invoice_no_et.setText(product.getInvoiceNo());
        // A stored image address counts as an attached invoice, so an unchanged edit can pass
        // validation without a new photo.
        if(product.getImageBitmapAddress()!=null){
            imagePath=product.getImageBitmapAddress();
            helper.loadImage(product.getImageBitmapAddress(),upload_images,getContext().getApplicationContext());
            hasInvoice=true;
        }
        invoiceRef=product.getInvoiceHashReference();
        // A stored invoice reference shows the uploaded tick, and invoiceRef alone satisfies the
        // last validation check.
        if(invoiceRef!=null){
            uploaded_image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both spinners share this fragment as listener; onItemSelected tells them apart by view id.
     */
    private void setupSpinners() {
        categoryAdapter = new SpinnerAdapter(getContext().getApplicationContext(),product_category_spinner);
        product_category_spinner.setAdapter(categoryAdapter);
        product_category_spinner.setOnItemSelectedListener(this);


        brandAdapter = new SpinnerAdapter(getContext().getApplicationContext(),brand_name_spinner);
        brand_name_spinner.setAdapter(brandAdapter);
        brand_name_spinner.setOnItemSelectedListener(this);


    }


    /**
     * Checks run in a fixed order and the first failing one shows its snackbar and stops, so only
     * one message appears per tap. The selected items are cast straight to Category and Brand, so
     * the adapters must hold those types.
     */
    private void validateAndSave() {
        Category category= (Category) product_category_spinner.getSelectedItem();
        Brand brand= (Brand)brand_name_spinner.getSelectedItem();
        String modelName=search_edit_text.getText().toString();
        String purchaseDate=purchase_date.getText().toString();
        String serialNumber=serial_no.getText().toString();
        String price= product_price.getText().toString();
        String invoiceNumber= invoice_no_et.getText().toString();
        // SELECT_FILED marks the placeholder entry, meaning nothing has been chosen yet.
        if (category.getValue() == SpinnerItem.SELECT_FILED){
            helper.showSnackbar(rootView,getResources().getString(R.string.please_select_category));
        }else if (brand.getValue()==SpinnerItem.SELECT_FILED){
            helper.showSnackbar(rootView,getResources().getString(R.string.please_select_brand));
        }else if (brand.getValue()==SpinnerItem.OTHER){
            helper.showSnackbar(rootView,getResources().getString(R.string.please_select_valid_brand));
        }else if (AppUtils.isEmpty(modelName)){
            helper.showSnackbar(rootView,getResources().getString(R.string.please_enter_model_name));
        }else if (AppUtils.isEmpty(purchaseDate)) {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_choose_purchase_date));
        }else if (AppUtils.isEmpty(serialNumber)) {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_enter_serial_no));
        }else if (AppUtils.isEmpty(price)) {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_enter_price));
        }else if (AppUtils.parseFloatOrZero(price)==0 || (int)AppUtils.parseFloatOrZero(price)==0)  {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_cehck_price));
        }else if (AppUtils.isEmpty(invoiceNumber))  {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_cehck_invoice_no));
        }else if (!hasInvoice) {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_attach_invoice));
        }else if (invoiceRef==null) {
            helper.showSnackbar(rootView,getResources().getString(R.string.please_upload_invoice_image_first));
        }else{
            // Edit mode updates the existing Product in place, including invoiceNumber. A
            // new Product gets the invoice number and the session user's id.
            if(editMode){
                product.setProductCategory(category);
                product.setBrand(brand);
                product.setModelName(modelName);
                product.setPurchaseDate(purchaseDate);
                product.setSerialNumber(serialNumber);
                product.setInvoiceImageHashReference(invoiceRef);
                product.setInvoiceNo(invoiceNumber);
                product.setPrice(AppUtils.parseFloatOrZero(price));
                product.setImageBitmapAddress(imagePath);

            }else{
                 // The new product records the session user's unique id and the path of the
                 // compressed photo.
                 product=new Product(category,brand,modelName,purchaseDate,serialNumber,AppUtils.parseFloatOrZero(price),imagePath,invoiceRef,invoiceNumber,userSession.getUserUniqueId());
            }

            saveProduct(product);
        }

    }
    private void showDatePicker(){
        // Passes this fragment as the listener, so the chosen date comes back through
        // onPriceRangeSet.
        helper.showDatePicker(getChildFragmentManager(),SVC_SellAddProductFragment.this,0L,0L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.upload_images:
                pickImage();
                break;
            case R.id.clear_tv:
                clearForm();
                break;
            case R.id.purchasedate:
            case R.id.date_chooser_image:
                showDatePicker();
                break;
            case R.id.save_next:
                // Ignores taps once a save has gone through.
                if(canSubmit)
                validateAndSave();
                break;
            // The arrow images open their spinners by simulating a click on them.
            case R.id.product_category_spinner_image:
                product_category_spinner.performClick();
                break;
            case R.id.brand_name_spinner_image:
                brand_name_spinner.performClick();
                break;
            case R.id.upload_tv:
                // Lets the user retry an upload; this text view is shown again after a failed
                // upload.
                uploadSelectedImage();
                break;
        }
    }




    @Override
    public void onPriceRangeSet(String formattedDate, int Year, int Month, int Day) {
        // Compares the picked date and today as strings, both produced through the helper's date
        // formatting; a result above zero means the pick is after today and is refused with a
        // toast.
        if(formattedDate.compareTo(helper.formatDate(System.currentTimeMillis()))>0){
            helper.showToast(getContext().getApplicationContext(),"Sorry you can't select date in future.");
        }else{
            purchase_date.setText(formattedDate);
        }
    }

    private void pickImage() {
        if(helper.hasSystemFeature(getContext(),PackageManager.FEATURE_CAMERA)){
            // 10001 is the one request code shared by the permission request and the camera
            // intent. When requestPermissions returns true the camera opens now; otherwise opening
            // waits for onRequestPermissionsResult.
            if(helper.requestPermissions(getActivity(),this,getChildFragmentManager(),new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},getResources().getString(R.string.camera_permission_explanation),10001)){
                // openCamera's return is kept as the capture target that onActivityResult later
                // reads.
                photoFile=helper.openCamera(getActivity(),this,10001, rootView,false);
            }
        }else{
            helper.showSnackbar(rootView,getResources().getString(R.string.sorry_no_camera_feature));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10001){
            if(resultCode==Activity.RESULT_OK){
                // A null photoFile (for example when openCamera returned none) ends the flow
                // quietly.
                if(photoFile!=null){
                    File oldPhotoFile=photoFile;
                    // The compressed file replaces photoFile before the original is deleted, so
                    // the log line prints the new path.
                    photoFile=helper.compressImage(photoFile);

                    // the uncompressed capture is no longer needed
                    if(oldPhotoFile!=null){
                        // A failed delete is ignored and the flow goes on with the compressed
                        // file.
                        try{
                            if(oldPhotoFile.exists()){
                                boolean deleted=oldPhotoFile.delete();
                                AppUtils.logDebug("SVC_SellAddProductFragment","DELETED:"+deleted+"--"+photoFile.getAbsolutePath());
                            }
                        }catch (Exception e){

                        }
                    }
                    imagePath=photoFile.getAbsolutePath();
                    helper.loadImage(imagePath,upload_images,getContext().getApplicationContext());
                    // A new photo counts as attached but not yet uploaded, so invoiceRef is
                    // cleared until this file's upload succeeds.
                    hasInvoice=true;
                    invoiceRef=null;
                    upload_tv.setVisibility(View.VISIBLE);
                    // The upload starts at once; upload_tv was made visible just before and is
                    // hidden again inside uploadSelectedImage.
                    uploadSelectedImage();


                }

            }
        }
    }

    /**
     * Stops any earlier presenter work so only this upload can report back, then swaps the retry
     * text for the loading view. Any exception, such as building the part from a null photoFile,
     * is swallowed and leaves the loading view showing.
     */
    public void uploadSelectedImage() {
        try{
            if(productPresenter!=null){
                productPresenter.dispose();
            }
            upload_tv.setVisibility(View.GONE);
            loading_parent.setVisibility(View.VISIBLE);

            MultipartBody.Part body=helper.createImagePart(photoFile);
            productPresenter.uploadImage(body);

        }catch (Exception e){

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==10001){
            // An empty result array, which happens when the request is cancelled, is treated the
            // same as a denial.
            if(grantResults.length<=0 || !helper.allGranted(grantResults)){
                helper.showSnackbar(rootView,getResources().getString(R.string.sorry_camera_permission_denied));
            }else{
                photoFile= helper.openCamera(getActivity(),this,10001, rootView,false);
            }

        }

    }




    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Edit-mode trace: events while the list is pending are ignored; after showCategories
        // clears the pending flag and restores the selection, that event only sets the initialized
        // flag; later user picks reset the brand list. Outside edit mode every pick resets it.
        switch (parent.getId()){
            case R.id.product_category_spinner:

                Category category= (Category) parent.getItemAtPosition(position);
                AppUtils.logDebug("SVC_SellAddProductFragment","Category:"+category);
                // in edit mode the first selection comes from restoring the product and is ignored
                if(editMode){
                    if(categoryPending || categoryInitialized){
                        if(categoryInitialized)
                        resetBrandSpinner();
                    }else{
                        categoryInitialized=true;
                    }
                }else{
                    resetBrandSpinner();
                }


                break;
            case R.id.brand_name_spinner:

                // The brand branch follows the same flag pattern as categories, but its user picks
                // clear the model name instead.
                Brand brand= (Brand)parent.getItemAtPosition(position);
                AppUtils.logDebug("SVC_SellAddProductFragment","Brand:"+brand);
                if(editMode){
                    if(brandPending || brandInitialized){
                        if(brandInitialized)
                        clearSearchText();
                    }else{
                        brandInitialized=true;
                    }
                }else{
                    clearSearchText();
                }
                // Choosing Other opens the add-brand dialog whatever the edit-mode flags are.
                if(brand.getValue()==SpinnerItem.OTHER){
                    showAddBrandDialog();
                }

                break;
        }


    }

    /**
     * Before showBrands runs brandItems is null, so only setItems runs and no selection is made.
     */
    private void resetBrandSpinner() {
        brandAdapter.setItems(brandItems);
        if(brandItems!=null && brandItems.size()>0)
            brand_name_spinner.setSelection(0);

    }

    private void clearSearchText() {
        search_edit_text.setText("");
    }


    private void showAddBrandDialog(){
        BrandToggleListener brandToggleListener=new BrandToggleListener() {
            @Override
            public void onBrandToggled(Brand brand, boolean add) {
                // getCount()-2 is the position just ahead of the last entry, which after
                // showBrands is the Other entry; with add true and at least two entries nothing is
                // inserted and that position is selected.
                if(add && brand_name_spinner.getCount()>=2){
                    brand_name_spinner.setSelection(brand_name_spinner.getCount()-2);
                    return;
                }
                brandAdapter.insertItem(brand);
                if(brand_name_spinner.getCount()==1){
                    brand_name_spinner.setSelection(1);
                }  else if(brand_name_spinner.getCount()>=2){
                    brand_name_spinner.setSelection(brand_name_spinner.getCount()-2);
                }
            }
        };
        helper.showAddBrandDialog(getChildFragmentManager(),brandToggleListener);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    private void requestBrands(){
        // Shares one loading dialog with requestCategories; both starting together in onCreateView
        // means one dialog covers both loads.
        ensureLoadingState();
        // Id 2 must match the getRequestState(2) lookup in showBrands.
        requestStates.addRequest(new RequestState("Brand",false,false, 2));
        sellKitPresenter.loadBrands();
    }


    private void ensureLoadingState() {
        if(requestStates==null){
            requestStates=new RequestStateHolder();
        }
        // A dialog that is already showing is reused, so back-to-back requests do not stack
        // dialogs.
        if(loadingDialog==null || !loadingDialog.isShowing()){
            loadingDialog=helper.showNormalLoading(getChildFragmentManager());
        }
    }

    private void requestCategories(){
        ensureLoadingState();
        // Id 1 must match the getRequestState(1) lookup in showCategories.
        requestStates.addRequest(new RequestState("Category",false,false, 1));
        sellKitPresenter.loadCategories();
    }

    @Override
    public void showStates(boolean success, String message, ArrayList<State> states) {

    }

    public void clearForm() {

    }

    @Override
    public void showBrands(boolean success, String message, ArrayList<Brand> brands) {
        // Acknowledgement comes before the success check, so a failed load still counts toward
        // hiding the dialog.
        requestStates.getRequestState(2).setAcknowledged(true);
        if(requestStates.isAcknowledged()){
            if(loadingDialog!=null)
                loadingDialog.hideLoading();
        }
        if (success) {
            requestStates.getRequestState(2).setSuccess(true);
            // Other is appended to the list the presenter returned before conversion, so the
            // spinner always offers it after a successful load.
            brands.add(new Brand("Other",SpinnerItem.OTHER));
            brandItems=Brand.getAllSpinnerItems(brands);
            brandAdapter.setItems(brandItems);

            if(editMode){
                brandPending=false;
                // Restores the edited product's brand; brandPending was cleared first, so the
                // selection event this fires only sets brandInitialized and does not clear the
                // model name.
                int brandIndex= brandAdapter.indexOf(product.getBrand());
                brand_name_spinner.setSelection(brandIndex);
            }
        } else {
            if(!helper.isNetworkAvailable(getContext().getApplicationContext())){
                helper.showSnackbar(rootView,getResources().getString(R.string.please_check_your_network_connection));
            }else{
                helper.showSnackbar(rootView,message);
            }

        }
    }

    @Override
    public void showCategories(boolean success, String message, ArrayList<Category> categories) {
        // Same acknowledge-then-hide order as showBrands, keyed on id 1.
        requestStates.getRequestState(1).setAcknowledged(true);
        if(requestStates.isAcknowledged()){
            if(loadingDialog!=null)
                loadingDialog.hideLoading();
        }
        if (success) {
            requestStates.getRequestState(1).setSuccess(true);
            categoryAdapter.setItems(Category.getAllSpinnerItems(categories));
            if(editMode){
                categoryPending=false;
                // Clearing categoryPending first lets the event from this setSelection set
                // categoryInitialized instead of resetting the brand spinner.
                int categoryIndex= categoryAdapter.indexOf(product.getProductCategory());
                product_category_spinner.setSelection(categoryIndex);
            }
        } else {
            // Without a network the generic connection message replaces the server's message.
            if(!helper.isNetworkAvailable(getContext().getApplicationContext())){
                helper.showSnackbar(rootView,getResources().getString(R.string.please_check_your_network_connection));
            }else{
                helper.showSnackbar(rootView,message);
            }

        }
    }

    @Override
    public void showKitStatuses(boolean success, String message, ArrayList<KitStatus> statuses) {

    }

    @Override
    public void showKitItemStatuses(boolean success, String message, ArrayList<KitItemStatus> statuses) {

    }

    @Override
    public void showDeletedDetails(boolean success, String message, ArrayList<DeletedDetails> details) {

    }

    @Override
    public void onDetach() {
        // Stops both presenters so no callback reaches views after the fragment leaves; onDestroy
        // repeats the same calls.
        productPresenter.dispose();
        sellKitPresenter.dispose();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        productPresenter.dispose();
        sellKitPresenter.dispose();
        super.onDestroy();
    }





    @Override
    public void onImageUploaded(boolean success, String message, String imageUrl) {
        // The loading view goes away on either outcome; a failure reshows upload_tv so the user
        // can retry.
        loading_parent.setVisibility(View.GONE);
        if(!success){
            upload_tv.setVisibility(View.VISIBLE);
        }

        if (success){
            // Storing the returned URL meets validateAndSave's last check, and photoFile is
            // cleared because the file is no longer needed for upload.
            invoiceRef=imageUrl;
            uploaded_image.setVisibility(View.VISIBLE);
            helper.showSnackbar(rootView,getResources().getString(R.string.image_uploaded_successfully));
            photoFile=null;
            AppUtils.runGarbageCollection();
        }else{
            if(!helper.isNetworkAvailable(getContext().getApplicationContext())){
                helper.showSnackbar(rootView,getResources().getString(R.string.please_check_your_network_connection));
            }else{
                helper.showSnackbar(rootView,message);
            }

        }
    }

    @Override
    public void onImageUploadedDetail(boolean success, String message, UploadImage_ISD_RM_Response uploadImage_isd_rm_response) {
        loading_parent.setVisibility(View.GONE);
        if(!success){
            upload_tv.setVisibility(View.VISIBLE);
        }

        if (success){
            // Same handling as onImageUploaded, but the reference is read from the response
            // object's URL.
            invoiceRef=uploadImage_isd_rm_response.getUrl();
            uploaded_image.setVisibility(View.VISIBLE);
            helper.showSnackbar(rootView,getResources().getString(R.string.image_uploaded_successfully));
            photoFile=null;
            AppUtils.runGarbageCollection();
        }else{
            if(!helper.isNetworkAvailable(getContext().getApplicationContext())){
                helper.showSnackbar(rootView,getResources().getString(R.string.please_check_your_network_connection));
            }else{
                helper.showSnackbar(rootView,message);
            }

        }
    }


}
