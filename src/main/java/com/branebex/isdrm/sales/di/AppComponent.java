/*
 * A Dagger component that builds the app's object graph from the listed modules and fills the
 * injected members of activities, fragments, dialogs, an adapter and two classes from the fcm
 * package. Each inject method takes one concrete class; a caller passes itself, and Dagger sets
 * its annotated members from the bindings in the modules. The component has Singleton scope, so
 * bindings with that scope are created once per component instance and shared by every object
 * injected through it.
 */
package com.branebex.isdrm.sales.di;

import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.activities.RM_HomeActivity;
import com.branebex.isdrm.sales.activities.BranebexSplashActivity;
import com.branebex.isdrm.sales.adapters.StoreAutoCompleteAdapter;
import com.branebex.isdrm.sales.analytics.AnalyticsModule;
import com.branebex.isdrm.sales.checkin.CheckInModule;
import com.branebex.isdrm.sales.fcm.FcmModule;
import com.branebex.isdrm.sales.fcm.FcmPayloadService;
import com.branebex.isdrm.sales.fcm.BranebexFirebaseMessagingService;
import com.branebex.isdrm.sales.di2.FollowUpsModule;
import com.branebex.isdrm.sales.fragments.AssureLeadFormListFragment;
import com.branebex.isdrm.sales.fragments.CheckInHistoryFragment;
import com.branebex.isdrm.sales.fragments.ISD_HomeFragment;
import com.branebex.isdrm.sales.fragments.RM_AttendanceHistory;
import com.branebex.isdrm.sales.fragments.RM_CheckInGeneralFragment;
import com.branebex.isdrm.sales.fragments.RM_CheckInLocationFragment;
import com.branebex.isdrm.sales.fragments.RM_CreateStoreGeneralFragment;
import com.branebex.isdrm.sales.fragments.RM_CreateStoreLocationFragment;
import com.branebex.isdrm.sales.fragments.RM_HomeFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellAddCustomerFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellAddProductFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellPaymentFragment;
import com.branebex.isdrm.sales.fragments.SVC_SoldKitsProductsDetailsDialogFragment;
import com.branebex.isdrm.sales.fragments.SaleReportFragment;
import com.branebex.isdrm.sales.fragments.SellWarranty;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormDetailDialog;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_CheckInFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_SalesPunchFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_AttendanceDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CheckInFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CreateStoreFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyActivitiesDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyFollowupsDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_My_StoresDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SaleReportFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SalesPunchFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_StoreAnalyticsFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_ViewNearByStoreFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.SV_SellAddNewBrandDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogFragment;
import com.branebex.isdrm.sales.kit.KitModule;
import com.branebex.isdrm.sales.kits.KitDetailsModule;
import com.branebex.isdrm.sales.kits.details.KitDetailsDaggerModule;
import com.branebex.isdrm.sales.kitsale.KitSaleModule;
import com.branebex.isdrm.sales.location.LocationModule;
import com.branebex.isdrm.sales.login.LoginModule;
import com.branebex.isdrm.sales.logout.LogoutModule;
import com.branebex.isdrm.sales.di3.ApplicationModule;
import com.branebex.isdrm.sales.di3.AppServiceModule;
import com.branebex.isdrm.sales.di3.ContextServiceModule;
import com.branebex.isdrm.sales.di3.DatabaseModule;
import com.branebex.isdrm.sales.di3.NetworkModule;
import com.branebex.isdrm.sales.premium.PremiumModule;
import com.branebex.isdrm.sales.remote.PunchModule;
import com.branebex.isdrm.sales.leads.SalesApiModule;
import com.branebex.isdrm.sales.cache.SplashModule;
import com.branebex.isdrm.sales.store.StoreModule;
import com.branebex.isdrm.sales.summary.SummaryModule;
import com.branebex.isdrm.sales.upload.UploadModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {NetworkModule.class, ApplicationModule.class, ContextServiceModule.class,
        AppServiceModule.class, LoginModule.class, LogoutModule.class, DatabaseModule.class, FcmModule.class,
        SplashModule.class, UploadModule.class, KitDetailsModule.class, KitDetailsDaggerModule.class,
        PremiumModule.class, SummaryModule.class, KitModule.class, StoreModule.class, CheckInModule.class,
        PunchModule.class, SalesApiModule.class, AnalyticsModule.class, FollowUpsModule.class,
        KitSaleModule.class, LocationModule.class
})
@Singleton
public interface AppComponent {
    // The overload is chosen by the static type of the argument. A subclass passed through a
    // supertype reference gets only the members declared for that supertype.
    void inject(ISD_HomeActivity isd_homeActivity);

    void inject(LoginActivity loginActivity);

    void inject(RM_HomeActivity rm_homeActivity);

    void inject(BranebexSplashActivity branebexSplashActivity);

    // The adapter goes through member injection like the screens do, so it receives the same
    // singleton instances.
    void inject(StoreAutoCompleteAdapter storeAutoCompleteAdapter);

    // The Android system creates the messaging service instance, so Dagger cannot build it through
    // a constructor, and its fields are filled through this method instead.
    void inject(BranebexFirebaseMessagingService branebexFirebaseMessagingService);

    void inject(FcmPayloadService fcmPayloadService);

    // Fragments and dialogs follow. Each fragment class that needs injected fields must have its
    // own method here, because the static type decides what gets injected.
    void inject(AssureLeadFormListFragment assureLeadFormListFragment);

    void inject(CheckInHistoryFragment checkInHistoryFragment);

    void inject(ISD_HomeFragment iSDHomeFragment);

    void inject(RM_AttendanceHistory rmAttendanceHistory);

    void inject(RM_CheckInGeneralFragment rmCheckInGeneralFragment);

    void inject(RM_CheckInLocationFragment rmCheckInLocationFragment);

    void inject(RM_CreateStoreGeneralFragment rmCreateStoreGeneralFragment);

    void inject(RM_CreateStoreLocationFragment rmCreateStoreLocationFragment);

    void inject(RM_HomeFragment rmHomeFragment);

    void inject(SVC_SellAddCustomerFragment svcSellAddCustomerFragment);

    void inject(SVC_SellAddProductFragment svcSellAddProductFragment);

    void inject(SVC_SellPaymentFragment svcSellPaymentFragment);

    void inject(SVC_SoldKitsProductsDetailsDialogFragment svcSoldKitsProductsDetailsDialogFragment);

    void inject(SaleReportFragment saleReportFragment);

    void inject(SellWarranty sellWarranty);

    void inject(AssureLeadFormDetailDialog assureLeadFormDetailDialog);

    void inject(AssureLeadFormFragmentDialog assureLeadFormFragmentDialog);

    void inject(ISD_CheckInFragmentDialog iSDCheckInFragmentDialog);

    void inject(ISD_SalesPunchFragmentDialog iSDSalesPunchFragmentDialog);

    void inject(RM_AttendanceDialogFragment rmAttendanceDialogFragment);

    void inject(RM_CheckInFragmentDialog rmCheckInFragmentDialog);

    void inject(RM_CreateStoreFragmentDialog rmCreateStoreFragmentDialog);

    void inject(RM_MyActivitiesDialogFragment rmMyActivitiesDialogFragment);

    void inject(RM_MyFollowupsDialogFragment rmMyFollowupsDialogFragment);

    void inject(RM_My_StoresDialogFragment rmMyStoresDialogFragment);

    void inject(RM_SaleReportFragmentDialog rmSaleReportFragmentDialog);

    void inject(RM_SalesPunchFragmentDialog rmSalesPunchFragmentDialog);

    void inject(RM_StoreAnalyticsFragmentDialog rmStoreAnalyticsFragmentDialog);

    void inject(RM_ViewNearByStoreFragmentDialog rmViewNearByStoreFragmentDialog);

    void inject(SV_SellAddNewBrandDialogFragment svSellAddNewBrandDialogFragment);

    // A class added to this list also needs each of its dependencies bound in one of the modules
    // listed in the annotation.
    void inject(StartEndDateSelectorDialogFragment startEndDateSelectorDialogFragment);
}
