/*
 * Builds the app's object graph and injects screens, dialogs, services and one adapter. A Builder
 * gathers the modules and fills every one except the ApplicationModule with a default; the private
 * constructor then copies them into fields. Each feature runs as a chain of private provide
 * methods: an HTTP client or a Retrofit, then an API, then a service, data source or repository,
 * and finally a presenter. Each chain runs again on every call, while four DoubleCheck providers
 * keep the application, the CommonHelper, the Context and the BranebexDatabase. Each public inject
 * method passes its target to a private injectMembers overload, which hands each value to that
 * type's injector class.
 */
package com.branebex.isdrm.sales.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.branebex.isdrm.sales.BranebexApplication;
import com.branebex.isdrm.sales.activities.HomeActivityInjector;
import com.branebex.isdrm.sales.activities.ISD_HomeActivity;
import com.branebex.isdrm.sales.activities.LoginActivity;
import com.branebex.isdrm.sales.activities.LoginActivityInjector;
import com.branebex.isdrm.sales.activities.RMHomeActivityInjector;
import com.branebex.isdrm.sales.activities.RM_HomeActivity;
import com.branebex.isdrm.sales.activities.BranebexSplashActivity;
import com.branebex.isdrm.sales.activities.BranebexSplashActivityInjector;
import com.branebex.isdrm.sales.adapters.AdapterInjector;
import com.branebex.isdrm.sales.adapters.StoreAutoCompleteAdapter;
import com.branebex.isdrm.sales.analytics.AnalyticsContract;
import com.branebex.isdrm.sales.analytics.AnalyticsModule;
import com.branebex.isdrm.sales.analytics.AnalyticsModule_ProvidePresenterFactory;
import com.branebex.isdrm.sales.analytics.AnalyticsModule_ProvideRemoteSourceFactory;
import com.branebex.isdrm.sales.analytics.AnalyticsModule_ProvideRepositoryFactory;
import com.branebex.isdrm.sales.analytics.AnalyticsModule_ProvideServiceFactory;
import com.branebex.isdrm.sales.analytics.AnalyticsRemoteSource;
import com.branebex.isdrm.sales.di3.AppServiceFactory;
import com.branebex.isdrm.sales.di3.AppServiceModule;
import com.branebex.isdrm.sales.di3.ApplicationFactory;
import com.branebex.isdrm.sales.di3.ApplicationModule;
import com.branebex.isdrm.sales.di3.ContextFactory;
import com.branebex.isdrm.sales.di3.ContextServiceFactory;
import com.branebex.isdrm.sales.di3.ContextServiceModule;
import com.branebex.isdrm.sales.di3.DatabaseFactory;
import com.branebex.isdrm.sales.di3.DatabaseModule;
import com.branebex.isdrm.sales.di3.NetworkModule;
import com.branebex.isdrm.sales.di3.OkHttpClientFactory;
import com.branebex.isdrm.sales.di3.RetrofitFactory;
import com.branebex.isdrm.sales.cache.MasterDataRepository;
import com.branebex.isdrm.sales.cache.SplashCatalogApiFactory;
import com.branebex.isdrm.sales.cache.SplashContract;
import com.branebex.isdrm.sales.cache.SplashDataSourceFactory;
import com.branebex.isdrm.sales.cache.SplashModule;
import com.branebex.isdrm.sales.cache.SplashPresenterFactory;
import com.branebex.isdrm.sales.cache.SplashRepositoryFactory;
import com.branebex.isdrm.sales.callbacks.SessionPrefs;
import com.branebex.isdrm.sales.checkin.CheckInContract;
import com.branebex.isdrm.sales.checkin.CheckInModule;
import com.branebex.isdrm.sales.checkin.CheckInPresenterFactory;
import com.branebex.isdrm.sales.checkin.CheckInApiFactory;
import com.branebex.isdrm.sales.checkin.CheckInRetrofitApiFactory;
import com.branebex.isdrm.sales.checkin.CheckInService;
import com.branebex.isdrm.sales.checkin.CheckInServiceFactory;
import com.branebex.isdrm.sales.fcm.FcmContract;
import com.branebex.isdrm.sales.fcm.FcmModule;
import com.branebex.isdrm.sales.fcm.FcmPayloadService;
import com.branebex.isdrm.sales.fcm.FcmPresenterFactory;
import com.branebex.isdrm.sales.fcm.FcmRepositoryFactory;
import com.branebex.isdrm.sales.fcm.MessagingServiceInjector;
import com.branebex.isdrm.sales.fcm.PayloadRepository;
import com.branebex.isdrm.sales.fcm.PayloadRepositoryFactory;
import com.branebex.isdrm.sales.fcm.PayloadServiceInjector;
import com.branebex.isdrm.sales.fcm.RegisterApiFactory;
import com.branebex.isdrm.sales.fcm.BranebexFirebaseMessagingService;
import com.branebex.isdrm.sales.flow.api.AnalyticsApi;
import com.branebex.isdrm.sales.flow.api.CheckInApi;
import com.branebex.isdrm.sales.flow.api.FollowUpApi;
import com.branebex.isdrm.sales.flow.api.KitDetailApi;
import com.branebex.isdrm.sales.flow.api.LeadApi;
import com.branebex.isdrm.sales.flow.api.LocationApi;
import com.branebex.isdrm.sales.flow.api.LoginApi;
import com.branebex.isdrm.sales.flow.api.LogoutApi;
import com.branebex.isdrm.sales.flow.api.LookupApi;
import com.branebex.isdrm.sales.flow.api.PremiumApi;
import com.branebex.isdrm.sales.flow.api.RegisterApi;
import com.branebex.isdrm.sales.flow.api.SalesApi;
import com.branebex.isdrm.sales.flow.api.SalesPunchApi;
import com.branebex.isdrm.sales.flow.api.StoreApi;
import com.branebex.isdrm.sales.flow.api.UploadApi;
import com.branebex.isdrm.sales.flow.api.WarrantyApi;
import com.branebex.isdrm.sales.di2.FollowUpsApiFactory;
import com.branebex.isdrm.sales.di2.FollowUpsContract;
import com.branebex.isdrm.sales.di2.FollowUpsDataSource;
import com.branebex.isdrm.sales.di2.FollowUpsDataSourceFactory;
import com.branebex.isdrm.sales.di2.FollowUpsModule;
import com.branebex.isdrm.sales.di2.FollowUpsPresenterFactory;
import com.branebex.isdrm.sales.di2.FollowUpsRepositoryFactory;
import com.branebex.isdrm.sales.fragments.AssureLeadFormListFragment;
import com.branebex.isdrm.sales.fragments.AssureLeadFormListFragmentInjector;
import com.branebex.isdrm.sales.fragments.CheckInHistoryFragment;
import com.branebex.isdrm.sales.fragments.CheckInHistoryFragmentInjector;
import com.branebex.isdrm.sales.fragments.ISDHomeFragmentInjector;
import com.branebex.isdrm.sales.fragments.ISD_HomeFragment;
import com.branebex.isdrm.sales.fragments.RMAttendanceHistoryInjector;
import com.branebex.isdrm.sales.fragments.RMCheckInGeneralFragmentInjector;
import com.branebex.isdrm.sales.fragments.RMCheckInLocationFragmentInjector;
import com.branebex.isdrm.sales.fragments.RMCreateStoreGeneralFragmentInjector;
import com.branebex.isdrm.sales.fragments.RMCreateStoreLocationFragmentInjector;
import com.branebex.isdrm.sales.fragments.RMHomeFragmentInjector;
import com.branebex.isdrm.sales.fragments.RM_AttendanceHistory;
import com.branebex.isdrm.sales.fragments.RM_CheckInGeneralFragment;
import com.branebex.isdrm.sales.fragments.RM_CheckInLocationFragment;
import com.branebex.isdrm.sales.fragments.RM_CreateStoreGeneralFragment;
import com.branebex.isdrm.sales.fragments.RM_CreateStoreLocationFragment;
import com.branebex.isdrm.sales.fragments.RM_HomeFragment;
import com.branebex.isdrm.sales.fragments.SVCSellAddCustomerFragmentInjector;
import com.branebex.isdrm.sales.fragments.SVCSellAddProductFragmentInjector;
import com.branebex.isdrm.sales.fragments.SVCSellPaymentFragmentInjector;
import com.branebex.isdrm.sales.fragments.SVCSoldKitsProductsDetailsDialogFragmentInjector;
import com.branebex.isdrm.sales.fragments.SVC_SellAddCustomerFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellAddProductFragment;
import com.branebex.isdrm.sales.fragments.SVC_SellPaymentFragment;
import com.branebex.isdrm.sales.fragments.SVC_SoldKitsProductsDetailsDialogFragment;
import com.branebex.isdrm.sales.fragments.SaleReportFragment;
import com.branebex.isdrm.sales.fragments.SaleReportFragmentInjector;
import com.branebex.isdrm.sales.fragments.SellWarranty;
import com.branebex.isdrm.sales.fragments.SellWarrantyInjector;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormDetailDialog;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormDetailDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.AssureLeadFormFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_CheckInFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_CheckInFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_SalesPunchFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.ISD_SalesPunchFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RMViewNearByStoreDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_AttendanceDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_AttendanceDialogFragmentInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CheckInFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CheckInFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CreateStoreFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_CreateStoreFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyActivitiesDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyActivitiesDialogFragmentInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyFollowupsDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_MyFollowupsDialogFragmentInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_My_StoresDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.RM_My_StoresDialogFragmentInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SaleReportFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SaleReportFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SalesPunchFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_SalesPunchFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_StoreAnalyticsFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.RM_StoreAnalyticsFragmentDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.RM_ViewNearByStoreFragmentDialog;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogFragment;
import com.branebex.isdrm.sales.fragments.dialogs.StartEndDateSelectorDialogInjector;
import com.branebex.isdrm.sales.fragments.dialogs.SV_SellAddNewBrandDialogFragment;
import com.branebex.isdrm.sales.kit.KitApi;
import com.branebex.isdrm.sales.kit.KitApiFactory;
import com.branebex.isdrm.sales.kit.KitContract;
import com.branebex.isdrm.sales.kit.KitDataSource;
import com.branebex.isdrm.sales.kit.KitDataSourceFactory;
import com.branebex.isdrm.sales.kit.KitModule;
import com.branebex.isdrm.sales.kit.KitPresenterFactory;
import com.branebex.isdrm.sales.kit.KitRepositoryFactory;
import com.branebex.isdrm.sales.leads.LeadApiServiceFactory;
import com.branebex.isdrm.sales.leads.LeadContract;
import com.branebex.isdrm.sales.leads.LeadApiFactory;
import com.branebex.isdrm.sales.leads.LeadPresenterFactory;
import com.branebex.isdrm.sales.leads.LeadRepository;
import com.branebex.isdrm.sales.leads.LeadRepositoryFactory;
import com.branebex.isdrm.sales.leads.SalesApiModule;
import com.branebex.isdrm.sales.location.LocationApiFactory;
import com.branebex.isdrm.sales.location.LocationContract;
import com.branebex.isdrm.sales.location.LocationDataSourceFactory;
import com.branebex.isdrm.sales.location.LocationModule;
import com.branebex.isdrm.sales.location.LocationPresenterFactory;
import com.branebex.isdrm.sales.location.LocationRepository;
import com.branebex.isdrm.sales.location.LocationRepositoryFactory;
import com.branebex.isdrm.sales.login.LoginApiFactory;
import com.branebex.isdrm.sales.login.LoginContract;
import com.branebex.isdrm.sales.login.LoginModule;
import com.branebex.isdrm.sales.login.LoginPresenterFactory;
import com.branebex.isdrm.sales.login.LoginRepositoryFactory;
import com.branebex.isdrm.sales.login.LoginSession;
import com.branebex.isdrm.sales.login.LoginSessionFactory;
import com.branebex.isdrm.sales.logout.LogoutApiFactory;
import com.branebex.isdrm.sales.logout.LogoutContract;
import com.branebex.isdrm.sales.logout.LogoutModule;
import com.branebex.isdrm.sales.logout.LogoutPresenterFactory;
import com.branebex.isdrm.sales.logout.LogoutRepositoryFactory;
import com.branebex.isdrm.sales.logout.LogoutSession;
import com.branebex.isdrm.sales.logout.LogoutSessionFactory;
import com.branebex.isdrm.sales.premium.PremiumApiFactory;
import com.branebex.isdrm.sales.premium.PremiumContract;
import com.branebex.isdrm.sales.premium.PremiumModule;
import com.branebex.isdrm.sales.premium.PremiumPresenterContractFactory;
import com.branebex.isdrm.sales.premium.PremiumRepositoryFactory;
import com.branebex.isdrm.sales.premium.PremiumService;
import com.branebex.isdrm.sales.premium.PremiumServiceFactory;
import com.branebex.isdrm.sales.remote.PunchApiFactory;
import com.branebex.isdrm.sales.remote.PunchContract;
import com.branebex.isdrm.sales.remote.PunchModule;
import com.branebex.isdrm.sales.remote.PunchPresenterFactory;
import com.branebex.isdrm.sales.remote.PunchRemoteService;
import com.branebex.isdrm.sales.remote.PunchRepositoryFactory;
import com.branebex.isdrm.sales.remote.PunchServiceFactory;
import com.branebex.isdrm.sales.room_db.BranebexDatabase;
import com.branebex.isdrm.sales.kits.details.KitDetailsApiFactory;
import com.branebex.isdrm.sales.kits.details.KitDetailsContract;
import com.branebex.isdrm.sales.kits.details.KitDetailsDaggerModule;
import com.branebex.isdrm.sales.kits.details.KitDetailsInteractor;
import com.branebex.isdrm.sales.kits.details.KitDetailsInteractorFactory;
import com.branebex.isdrm.sales.kits.details.KitDetailsModelFactory;
import com.branebex.isdrm.sales.kits.details.KitDetailsPresenterFactory;
import com.branebex.isdrm.sales.store.StoreApiFactory;
import com.branebex.isdrm.sales.store.StoreContract;
import com.branebex.isdrm.sales.store.StoreDataSource;
import com.branebex.isdrm.sales.store.StoreDataSourceFactory;
import com.branebex.isdrm.sales.store.StoreModule;
import com.branebex.isdrm.sales.store.StorePresenterFactory;
import com.branebex.isdrm.sales.store.StoreRepositoryFactory;
import com.branebex.isdrm.sales.summary.SummaryApiFactory;
import com.branebex.isdrm.sales.summary.SummaryContract;
import com.branebex.isdrm.sales.summary.SummaryModule;
import com.branebex.isdrm.sales.summary.SummaryPresenterFactory;
import com.branebex.isdrm.sales.summary.SummaryRepositoryFactory;
import com.branebex.isdrm.sales.summary.SummaryService;
import com.branebex.isdrm.sales.summary.SummaryServiceFactory;
import com.branebex.isdrm.sales.upload.UploadApiFactory;
import com.branebex.isdrm.sales.upload.UploadContract;
import com.branebex.isdrm.sales.upload.UploadDataSource;
import com.branebex.isdrm.sales.upload.UploadDataSourceFactory;
import com.branebex.isdrm.sales.upload.UploadModule;
import com.branebex.isdrm.sales.upload.UploadPresenterFactory;
import com.branebex.isdrm.sales.upload.UploadRepositoryFactory;
import com.branebex.isdrm.sales.util.CommonHelper;
import com.branebex.isdrm.sales.kit2.KitContracts;
import com.branebex.isdrm.sales.kit2.KitRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component that builds every feature graph and injects the screens, dialogs, services and
 * the adapter listed below. Only four bindings are memoized, through DoubleCheck: the application,
 * the CommonHelper, the Context and the BranebexDatabase. Every other dependency is built fresh by a
 * private provide method on each call, so two targets never share a presenter or repository
 * created here.
 */
public final class DaggerSalesComponent implements AppComponent {
  /**
   * Caches the BranebexApplication from the ApplicationModule after its first get(). In this class
   * only the factory behind helperProvider reads it, so initialize must assign it before building
   * that provider.
   */
  private Provider<BranebexApplication> applicationProvider;

  /**
   * Cached CommonHelper built from the AppServiceModule and the application provider. DoubleCheck
   * returns the same object on every get(), so all targets injected by one component share one
   * helper. The presenters and SessionPrefs are built per call instead.
   */
  private Provider<CommonHelper> helperProvider;

  /**
   * Cached Context, taken from the same ApplicationModule as the application. Every
   * provideSessionPrefs call reads it. The database factory receives this provider object itself,
   * not a Context value.
   */
  private Provider<Context> contextProvider;

  /**
   * Memoized BranebexDatabase. It is built lazily on the first get() and then shared by the splash,
   * kit details and FCM payload graphs.
   */
  private Provider<BranebexDatabase> databaseProvider;

  /**
   * This field and the module fields below take the Builder's modules of the same name in
   * initialize.
   */
  private SummaryModule summaryModule;

  /**
   * Source of the HTTP client for every API chain. Each chain asks OkHttpClientFactory for a
   * client on its own call, and this class stores none of the clients it gets back.
   */
  private NetworkModule networkModule;

  /**
   * Turns the cached Context into a SessionPrefs. Every feature chain except the login chain takes
   * one of these somewhere along its path.
   */
  private ContextServiceModule contextServiceModule;

  private AnalyticsModule analyticsModule;

  private CheckInModule checkInModule;

  private PunchModule punchModule;

  /**
   * Holds the KitModule from the kit2 package. It is written with its full package because the
   * kitModule field below holds a different class of the same short name, from the kit package. It
   * backs the WarrantyApi and the price-range kit chain.
   */
  private com.branebex.isdrm.sales.kit2.KitModule warrantyModule;

  private SplashModule splashModule;

  private StoreModule storeModule;

  private UploadModule uploadModule;

  private LocationModule locationModule;

  private FollowUpsModule followUpsModule;

  private SalesApiModule salesApiModule;

  private LogoutModule logoutModule;

  /**
   * The kit package KitModule, imported by its short name; not the kit2 class held in
   * warrantyModule. It backs the chain ending in KitContract.Presenter.
   */
  private KitModule kitModule;

  private PremiumModule premiumModule;

  private KitDetailsDaggerModule kitDetailsModule;

  /**
   * Backs the register and payload chain. Its presenter goes to the splash activity, the login
   * activity and FcmPayloadService.
   */
  private FcmModule fcmModule;

  private LoginModule loginModule;

  /**
   * Private, so a component can only come from Builder.build. By that point every module except
   * the ApplicationModule has a non-null default.
   */
  private DaggerSalesComponent(Builder builder) {
    // All provider and module fields are assigned here, before any inject method can run.
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. applicationModule must be set on it before build, or
   * build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gets a client from the network module and hands it to the summary module to make the SalesApi.
   * Nothing here keeps the client, so each call of this method asks for one again.
   */
  private SalesApi provideSalesApi() {
    return SummaryApiFactory.provideInstance(summaryModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  /**
   * Builds a SessionPrefs from the cached Context on every call; only the Context is shared. For
   * example, one injection of RM_MyFollowupsDialogFragment asks for four SessionPrefs: one passed
   * directly, and one inside each of the store, follow-ups and check-in chains.
   */
  private SessionPrefs provideSessionPrefs() {
    return ContextServiceFactory.provideNonNullService(contextServiceModule, contextProvider.get());
  }

  /**
   * Combines a new SalesApi and a new SessionPrefs into the SummaryService; neither is reused from
   * an earlier call.
   */
  private SummaryService provideSummaryService() {
    return SummaryServiceFactory.provideInstance(summaryModule, provideSalesApi(), provideSessionPrefs());
  }

  private SummaryContract.SummaryRepository provideSummaryRepository() {
    return SummaryRepositoryFactory.provideInstance(summaryModule, provideSummaryService());
  }

  /**
   * Top of the summary chain. Each call rebuilds the SalesApi, SessionPrefs, service and
   * repository beneath it. RM_SaleReportFragmentDialog, ISD_SalesPunchFragmentDialog and
   * SaleReportFragment each receive their own instance.
   */
  private SummaryContract.SummaryPresenter provideSummaryPresenter() {
    return SummaryPresenterFactory.provideInstance(summaryModule, provideSummaryRepository());
  }

  /**
   * The analytics chain runs client, API, remote source, repository, presenter. The SessionPrefs
   * joins at the remote source.
   */
  private AnalyticsApi provideAnalyticsApi() {
    return AnalyticsModule_ProvideServiceFactory.provideService(analyticsModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private AnalyticsRemoteSource provideAnalyticsRemoteSource() {
    return AnalyticsModule_ProvideRemoteSourceFactory.provideRemoteSource(analyticsModule, provideAnalyticsApi(), provideSessionPrefs());
  }

  private AnalyticsContract.Repository provideAnalyticsRepository() {
    return AnalyticsModule_ProvideRepositoryFactory.provideRepository(analyticsModule, provideAnalyticsRemoteSource());
  }

  /**
   * Only RM_StoreAnalyticsFragmentDialog receives this presenter.
   */
  private AnalyticsContract.Presenter provideAnalyticsPresenter() {
    return AnalyticsModule_ProvidePresenterFactory.providePresenter(analyticsModule, provideAnalyticsRepository());
  }

  /**
   * Check-in chain, backed by the field named checkInModule, which holds the CheckInModule.
   */
  private CheckInApi provideCheckInApi() {
    // Built from the HTTP client. The lookup, logout, kit, premium, kit details and register APIs
    // are built from a Retrofit instead.
    return CheckInRetrofitApiFactory.provideFromClient(checkInModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private CheckInService provideCheckInService() {
    // The service wraps the API with a SessionPrefs. CheckInContract.CheckInApi is then built over
    // this service, so in this chain a contract API stands where other chains have a repository.
    return CheckInServiceFactory.provideFromInstances(checkInModule, provideCheckInApi(), provideSessionPrefs());
  }

  private CheckInContract.CheckInApi provideCheckInContractApi() {
    return CheckInApiFactory.provideFromService(checkInModule, provideCheckInService());
  }

  private CheckInContract.CheckInPresenter provideCheckInPresenter() {
    // Ten targets receive a check-in presenter, more than any other presenter here, and each call
    // rebuilds the API, SessionPrefs, service and contract API beneath it.
    return CheckInPresenterFactory.provideFromApi(checkInModule, provideCheckInContractApi());
  }

  /**
   * Punch chain, backed by the field named punchModule, which holds the PunchModule.
   */
  private SalesPunchApi provideSalesPunchApi() {
    // Same order as the check-in chain, except that a repository wraps the remote service before
    // the presenter.
    return PunchApiFactory.proxyProvideApiService(punchModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private PunchRemoteService providePunchRemoteService() {
    return PunchServiceFactory.proxyProvideService(punchModule, provideSalesPunchApi(), provideSessionPrefs());
  }

  private PunchContract.PunchRepository providePunchRepository() {
    return PunchRepositoryFactory.proxyProvideRepository(punchModule, providePunchRemoteService());
  }

  private PunchContract.PunchPresenter providePunchPresenter() {
    // RM_SalesPunchFragmentDialog and ISD_SalesPunchFragmentDialog each receive a separate punch
    // presenter.
    return PunchPresenterFactory.proxyProvidePresenter(punchModule, providePunchRepository());
  }

  private WarrantyApi provideWarrantyApi() {
    // Uses the kit2 KitApiFactory, written in full because the imported KitApiFactory belongs to
    // the kit package and serves provideKitApi.
    return com.branebex.isdrm.sales.kit2.KitApiFactory.provideInstance(warrantyModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private Retrofit provideRetrofit() {
    // Requests a client and wraps it in a Retrofit on every call. A chain that needs two
    // Retrofit-built APIs therefore builds two Retrofit objects and asks for two clients; the kit
    // details interactor is one such chain.
    return RetrofitFactory.provideRetrofitFromClient(networkModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LookupApi provideLookupApi() {
    // The LookupApi feeds three chains: the price-range kit repository, the master data repository
    // and the kit details interactor. Each gets its own LookupApi, built over a fresh Retrofit.
    return SplashCatalogApiFactory.provideCatalogApiInstance(splashModule, provideRetrofit());
  }

  private KitRepository providePriceRangeKitRepository() {
    // Takes a WarrantyApi, a SessionPrefs and a LookupApi. One call therefore asks the network
    // module for two clients: one directly for the WarrantyApi, and one through provideRetrofit
    // for the LookupApi.
    return com.branebex.isdrm.sales.kit2.KitRepositoryFactory.provideInstance(warrantyModule, provideWarrantyApi(), provideSessionPrefs(), provideLookupApi());
  }

  private KitContracts.KitDataSource providePriceRangeKitDataSource() {
    return com.branebex.isdrm.sales.kit2.KitDataSourceFactory.provideInstance(warrantyModule, providePriceRangeKitRepository());
  }

  private KitContracts.KitPresenter providePriceRangeKitPresenter() {
    // Only RM_SalesPunchFragmentDialog receives this presenter, alongside the punch and store
    // presenters.
    return com.branebex.isdrm.sales.kit2.KitPresenterFactory.provideInstance(warrantyModule, providePriceRangeKitDataSource());
  }

  private StoreApi provideStoreApi() {
    return StoreApiFactory.proxyProvideApi(storeModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private StoreDataSource provideStoreDataSource() {
    // This data source takes the SessionPrefs before the API, the reverse of the argument order in
    // the upload and follow-ups data sources. The repository is built over it afterwards.
    return StoreDataSourceFactory.proxyProvideDataSource(storeModule, provideSessionPrefs(), provideStoreApi());
  }

  private StoreContract.StoreRepository provideStoreRepository() {
    return StoreRepositoryFactory.proxyProvideRepository(storeModule, provideStoreDataSource());
  }

  private StoreContract.StorePresenter provideStorePresenter() {
    // Six targets receive a store presenter, StoreAutoCompleteAdapter among them; each gets a new
    // chain.
    return StorePresenterFactory.proxyProvidePresenter(storeModule, provideStoreRepository());
  }

  /**
   * Upload chain, backed by the field named uploadModule, which holds the UploadModule.
   */
  private UploadApi provideUploadApi() {
    return UploadApiFactory.provideInstance(uploadModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private UploadDataSource provideUploadDataSource() {
    return UploadDataSourceFactory.provideInstance(uploadModule, provideUploadApi(), provideSessionPrefs());
  }

  private UploadContract.UploadRepository provideUploadRepository() {
    return UploadRepositoryFactory.provideInstance(uploadModule, provideUploadDataSource());
  }

  private UploadContract.UploadPresenter provideUploadPresenter() {
    // Five targets receive an upload presenter: RM_CheckInGeneralFragment,
    // RM_CreateStoreGeneralFragment, AssureLeadFormFragmentDialog, ISD_CheckInFragmentDialog and
    // SVC_SellAddProductFragment.
    return UploadPresenterFactory.provideInstance(uploadModule, provideUploadRepository());
  }

  private MasterDataRepository provideMasterDataRepository() {
    // Joins a new LookupApi and SessionPrefs with the one cached BranebexDatabase. Whichever chain
    // calls databaseProvider.get() first builds the database from the cached Context, and later
    // calls return that same object.
    return SplashRepositoryFactory.provideRepositoryInstance(splashModule, provideLookupApi(), databaseProvider.get(), provideSessionPrefs());
  }

  private SplashContract.SplashDataSource provideSplashDataSource() {
    // The splash data source only wraps the master data repository, so each call rebuilds the
    // lookup and prefs parts beneath it.
    return SplashDataSourceFactory.provideDataSourceInstance(splashModule, provideMasterDataRepository());
  }

  /**
   * The SplashContract.Presenter is injected under the name provideSplashPresenter into the
   * create-store, sell and home screens and into the splash activity.
   */
  private SplashContract.SplashPresenter provideSplashPresenter() {
    // AssureLeadFormFragmentDialog also receives this presenter, so seven targets get one, each
    // over the shared database.
    return SplashPresenterFactory.providePresenterInstance(splashModule, provideSplashDataSource());
  }

  /**
   * Location chain, backed by the field named locationModule, which holds the LocationModule.
   */
  private LocationApi provideLocationApi() {
    return LocationApiFactory.provideInstance(locationModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LocationRepository provideLocationRepository() {
    // Here the repository is built first and the data source wraps it. The store, upload and
    // follow-ups chains use the opposite order.
    return LocationRepositoryFactory.provideInstance(locationModule, provideLocationApi(), provideSessionPrefs());
  }

  private LocationContract.LocationDataSource provideLocationDataSource() {
    return LocationDataSourceFactory.provideInstance(locationModule, provideLocationRepository());
  }

  private LocationContract.LocationPresenter provideLocationPresenter() {
    // Only RM_CreateStoreGeneralFragment receives a location presenter.
    return LocationPresenterFactory.provideInstance(locationModule, provideLocationDataSource());
  }

  /**
   * Follow-ups chain, backed by the field named followUpsModule, which holds the FollowUpsModule.
   */
  private FollowUpApi provideFollowUpApi() {
    return FollowUpsApiFactory.provideInstance(followUpsModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private FollowUpsDataSource provideFollowUpsDataSource() {
    // The follow-ups data source takes the API first and the SessionPrefs second, as the upload
    // data source does.
    return FollowUpsDataSourceFactory.provideInstance(followUpsModule, provideFollowUpApi(), provideSessionPrefs());
  }

  private FollowUpsContract.FollowUpsRepository provideFollowUpsRepository() {
    return FollowUpsRepositoryFactory.provideInstance(followUpsModule, provideFollowUpsDataSource());
  }

  private FollowUpsContract.FollowUpsPresenter provideFollowUpsPresenter() {
    // Only RM_MyFollowupsDialogFragment receives this presenter.
    return FollowUpsPresenterFactory.provideInstance(followUpsModule, provideFollowUpsRepository());
  }

  /**
   * Lead chain, backed by the field named salesApiModule, which holds the SalesApiModule. Its
   * presenter is injected under the name provideLeadPresenter.
   */
  private LeadApi provideLeadApi() {
    return LeadApiServiceFactory.proxyProvideApiService(salesApiModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LeadRepository provideLeadRepository() {
    // The repository takes the LeadApi and a SessionPrefs. LeadContract.LeadApi is then built over
    // the repository, so the contract API sits between the repository and the presenter.
    return LeadRepositoryFactory.proxyProvideLeadRepository(salesApiModule, provideLeadApi(), provideSessionPrefs());
  }

  private LeadContract.LeadApi provideLeadContractApi() {
    return LeadApiFactory.proxyProvideLeadApi(salesApiModule, provideLeadRepository());
  }

  private LeadContract.LeadPresenter provideLeadPresenter() {
    // AssureLeadFormFragmentDialog and AssureLeadFormListFragment each receive a separate lead
    // presenter.
    return LeadPresenterFactory.proxyProvideLeadPresenter(salesApiModule, provideLeadContractApi());
  }

  /**
   * Logout chain, backed by the field named logoutModule, which holds the LogoutModule. Its API
   * is built from Retrofit.
   */
  private LogoutApi provideLogoutApi() {
    return LogoutApiFactory.createApi(logoutModule, provideRetrofit());
  }

  private LogoutSession provideLogoutSession() {
    // The LogoutSession joins the Retrofit-built LogoutApi with a new SessionPrefs; the repository
    // and presenter wrap it in turn.
    return LogoutSessionFactory.createSession(logoutModule, provideLogoutApi(), provideSessionPrefs());
  }

  private LogoutContract.LogoutRepository provideLogoutRepository() {
    return LogoutRepositoryFactory.createRepository(logoutModule, provideLogoutSession());
  }

  private LogoutContract.LogoutPresenter provideLogoutPresenter() {
    // Both home activities receive a logout presenter, each through its own injector class.
    return LogoutPresenterFactory.createPresenter(logoutModule, provideLogoutRepository());
  }

  /**
   * Kit chain, backed by the field named kitModule, which holds the KitModule.
   */
  private KitApi provideKitApi() {
    // The kit package KitApiFactory, built over a fresh Retrofit; the data source adds a
    // SessionPrefs next.
    return KitApiFactory.provideNonNullKitApi(kitModule, provideRetrofit());
  }

  private KitDataSource provideKitDataSource() {
    return KitDataSourceFactory.provideNonNullDataSource(kitModule, provideKitApi(), provideSessionPrefs());
  }

  private KitContract.Repository provideKitRepository() {
    return KitRepositoryFactory.provideNonNullRepository(kitModule, provideKitDataSource());
  }

  private KitContract.Presenter provideKitPresenter() {
    // Only SVC_SellPaymentFragment receives this presenter, together with the premium presenter.
    return KitPresenterFactory.provideNonNullPresenter(kitModule, provideKitRepository());
  }

  /**
   * Premium chain, backed by the field named premiumModule, which holds the PremiumModule.
   */
  private PremiumApi providePremiumApi() {
    return PremiumApiFactory.createApi(premiumModule, provideRetrofit());
  }

  private PremiumService providePremiumService() {
    // PremiumService pairs the Retrofit-built PremiumApi with a SessionPrefs. It is the one layer
    // between the API and the repository.
    return PremiumServiceFactory.createService(premiumModule, providePremiumApi(), provideSessionPrefs());
  }

  private PremiumContract.PremiumRepository providePremiumRepository() {
    return PremiumRepositoryFactory.createRepository(premiumModule, providePremiumService());
  }

  private PremiumContract.PremiumPresenter providePremiumPresenter() {
    return PremiumPresenterContractFactory.createPresenter(premiumModule, providePremiumRepository());
  }

  /**
   * Kit details chain, backed by the field named kitDetailsModule, which holds the
   * KitDetailsDaggerModule.
   */
  private KitDetailApi provideKitDetailApi() {
    return KitDetailsApiFactory.provideKitDetailsApiInstance(kitDetailsModule, provideRetrofit());
  }

  private KitDetailsInteractor provideKitDetailsInteractor() {
    // One interactor call builds a KitDetailApi and a LookupApi, each over its own Retrofit and
    // client. It adds a SessionPrefs and the cached BranebexDatabase.
    return KitDetailsInteractorFactory.provideInteractorInstance(kitDetailsModule, provideKitDetailApi(), provideSessionPrefs(), databaseProvider
        .get(), provideLookupApi());
  }

  private KitDetailsContract.KitDetailsModel provideKitDetailsModel() {
    // This chain puts a model layer between the interactor and the presenter, where most other
    // chains have a repository.
    return KitDetailsModelFactory.provideKitDetailsModelInstance(kitDetailsModule, provideKitDetailsInteractor());
  }

  private KitDetailsContract.KitDetailsPresenter provideKitDetailsPresenter() {
    return KitDetailsPresenterFactory.providePresenterInstance(kitDetailsModule, provideKitDetailsModel());
  }

  private RegisterApi provideRegisterApi() {
    // Built from a fresh Retrofit through the FCM module. This and the next three methods form the
    // FCM chain.
    return RegisterApiFactory.create(fcmModule, provideRetrofit());
  }

  private PayloadRepository providePayloadRepository() {
    // The repository receives the cached BranebexDatabase. The FcmPresenters built for the splash
    // activity, the login activity and FcmPayloadService are separate objects, but all of them
    // work over that one database.
    return PayloadRepositoryFactory.create(fcmModule, provideRegisterApi(), provideSessionPrefs(), databaseProvider.get());
  }

  private FcmContract.FcmRepository provideFcmRepository() {
    return FcmRepositoryFactory.create(fcmModule, providePayloadRepository());
  }

  private FcmContract.FcmPresenter provideFcmPresenter() {
    return FcmPresenterFactory.create(fcmModule, provideFcmRepository());
  }

  /**
   * Login chain, backed by the field named loginModule, which holds the LoginModule. The
   * LoginSession is the only session or service step here that takes no SessionPrefs.
   */
  private LoginApi provideLoginApi() {
    // Built straight from the HTTP client, as the check-in and summary APIs are.
    return LoginApiFactory.createApi(loginModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LoginSession provideLoginSession() {
    return LoginSessionFactory.createSession(loginModule, provideLoginApi());
  }

  private LoginContract.LoginRepository provideLoginRepository() {
    return LoginRepositoryFactory.createRepository(loginModule, provideLoginSession());
  }

  private LoginContract.LoginPresenter provideLoginPresenter() {
    // Only LoginActivity receives a login presenter.
    return LoginPresenterFactory.createPresenter(loginModule, provideLoginRepository());
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider wraps the factory so that its first get() builds the value and later
    // calls return the same one. The application provider comes first because the helper factory
    // on the next line takes it as an argument.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    // appServiceModule is never null here, since build supplies a default when none was set.
    this.helperProvider = DoubleCheck.provider(AppServiceFactory.create(builder.appServiceModule, applicationProvider));
    // Module references are copied from the Builder as they are. After this the provide methods
    // read only these fields, never the Builder.
    this.summaryModule = builder.summaryModule;
    this.networkModule = builder.networkModule;
    this.contextServiceModule = builder.contextServiceModule;
    this.analyticsModule = builder.analyticsModule;
    this.checkInModule = builder.checkInModule;
    this.punchModule = builder.punchModule;
    this.warrantyModule = builder.warrantyModule;
    this.splashModule = builder.splashModule;
    this.storeModule = builder.storeModule;
    this.uploadModule = builder.uploadModule;
    this.locationModule = builder.locationModule;
    this.followUpsModule = builder.followUpsModule;
    this.salesApiModule = builder.salesApiModule;
    this.logoutModule = builder.logoutModule;
    this.kitModule = builder.kitModule;
    this.premiumModule = builder.premiumModule;
    this.kitDetailsModule = builder.kitDetailsModule;
    this.fcmModule = builder.fcmModule;
    this.loginModule = builder.loginModule;
    // Uses the same ApplicationModule as the application provider. It must be assigned before the
    // next line, because DatabaseFactory.create receives the contextProvider field itself; if the
    // two lines were swapped, that field would still be null.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
    // The DatabaseModule is kept only inside this provider, like the application and app service
    // modules, and has no field of its own.
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, contextProvider));
  }

  @Override
  public void inject(RM_SaleReportFragmentDialog target) {
    // Each public inject method passes its target to the private injectMembers overload for the
    // same parameter type. Java chooses the overload from the declared type at compile time, so a
    // subclass passed here gets only this type's dependencies.
    injectMembers(target);
  }

  @Override
  public void inject(RM_StoreAnalyticsFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_SalesPunchFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_CheckInGeneralFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_CheckInLocationFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_CheckInFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_ViewNearByStoreFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_CreateStoreLocationFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_CreateStoreGeneralFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_CreateStoreFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(StoreAutoCompleteAdapter target) {
    // The adapter gets only a store presenter, with no CommonHelper.
    injectMembers(target);
  }

  @Override
  public void inject(RM_AttendanceHistory target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_MyActivitiesDialogFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_MyFollowupsDialogFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_My_StoresDialogFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_AttendanceDialogFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(CheckInHistoryFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(AssureLeadFormDetailDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(AssureLeadFormFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(ISD_HomeFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(ISD_SalesPunchFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(ISD_CheckInFragmentDialog target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_HomeFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(RM_HomeActivity target) {
    // The RM home activity goes through RMHomeActivityInjector. ISD_HomeActivity uses
    // HomeActivityInjector for the same four kinds of value.
    injectMembers(target);
  }

  @Override
  public void inject(SVC_SellAddCustomerFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(SVC_SellAddProductFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(SVC_SellPaymentFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(StartEndDateSelectorDialogFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(SVC_SoldKitsProductsDetailsDialogFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(AssureLeadFormListFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(BranebexSplashActivity target) {
    injectMembers(target);
  }

  @Override
  public void inject(SaleReportFragment target) {
    injectMembers(target);
  }

  @Override
  public void inject(ISD_HomeActivity target) {
    injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    injectMembers(target);
  }

  @Override
  public void inject(FcmPayloadService target) {
    // The payload service receives only an FCM presenter.
    injectMembers(target);
  }

  @Override
  public void inject(BranebexFirebaseMessagingService target) {
    // The messaging service receives only a SessionPrefs, with no presenter or helper.
    injectMembers(target);
  }

  @Override
  public void inject(SellWarranty target) {
    injectMembers(target);
  }

  @Override
  public void inject(SV_SellAddNewBrandDialogFragment target) {
    // Unlike the other inject methods, this one has no injectMembers overload and calls its
    // injector directly with the cached CommonHelper. The injector is named by its full package
    // path because it is not imported.
    com.branebex.isdrm.sales.fragments.dialogs.SVSellAddNewBrandDialogFragmentInjector.injectMembers(target, helperProvider.get());
  }

  /**
   * CanIgnoreReturnValue tells Error Prone that callers may drop the returned instance, as every
   * inject method above does.
   */
  @CanIgnoreReturnValue
  private RM_SaleReportFragmentDialog injectMembers(RM_SaleReportFragmentDialog instance) {
    // The dialog gets the shared helper, a new summary presenter and a new SessionPrefs. The
    // SessionPrefs passed two lines below is a different object from the one inside the
    // presenter's service.
    RM_SaleReportFragmentDialogInjector.inject(instance, helperProvider.get());
    RM_SaleReportFragmentDialogInjector.inject(instance, provideSummaryPresenter());
    RM_SaleReportFragmentDialogInjector.inject(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_StoreAnalyticsFragmentDialog injectMembers(RM_StoreAnalyticsFragmentDialog instance) {
    RM_StoreAnalyticsFragmentDialogInjector.inject(instance, helperProvider.get());
    RM_StoreAnalyticsFragmentDialogInjector.inject(instance, provideAnalyticsPresenter());
    // Alongside the analytics presenter the dialog receives a check-in presenter. The two chains
    // each build their own client and SessionPrefs.
    RM_StoreAnalyticsFragmentDialogInjector.inject(instance, provideCheckInPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_SalesPunchFragmentDialog injectMembers(RM_SalesPunchFragmentDialog instance) {
    // Five values. Building them asks the network module for four clients (punch, warranty, lookup
    // through Retrofit, store) and builds four SessionPrefs (direct, punch, price-range kit,
    // store).
    RM_SalesPunchFragmentDialogInjector.inject(instance, helperProvider.get());
    RM_SalesPunchFragmentDialogInjector.inject(instance, provideSessionPrefs());
    RM_SalesPunchFragmentDialogInjector.inject(instance, providePunchPresenter());
    RM_SalesPunchFragmentDialogInjector.inject(instance, providePriceRangeKitPresenter());
    RM_SalesPunchFragmentDialogInjector.inject(instance, provideStorePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CheckInGeneralFragment injectMembers(RM_CheckInGeneralFragment instance) {
    // The injector's same-named method is called once per value, and the argument type selects
    // which member is set.
    RMCheckInGeneralFragmentInjector.injectMembers(instance, helperProvider.get());
    RMCheckInGeneralFragmentInjector.injectMembers(instance, provideUploadPresenter());
    RMCheckInGeneralFragmentInjector.injectMembers(instance, provideCheckInPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CheckInLocationFragment injectMembers(RM_CheckInLocationFragment instance) {
    // This fragment gets only the helper and a SessionPrefs; no presenter chain is built.
    RMCheckInLocationFragmentInjector.injectMembers(instance, helperProvider.get());
    RMCheckInLocationFragmentInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CheckInFragmentDialog injectMembers(RM_CheckInFragmentDialog instance) {
    RM_CheckInFragmentDialogInjector.inject(instance, helperProvider.get());
    RM_CheckInFragmentDialogInjector.inject(instance, provideCheckInPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_ViewNearByStoreFragmentDialog injectMembers(RM_ViewNearByStoreFragmentDialog instance) {
    // The nearby-store dialog gets the helper, a SessionPrefs and a store presenter. That
    // SessionPrefs differs from the one inside the presenter's data source.
    RMViewNearByStoreDialogInjector.inject(instance, helperProvider.get());
    RMViewNearByStoreDialogInjector.inject(instance, provideSessionPrefs());
    RMViewNearByStoreDialogInjector.inject(instance, provideStorePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CreateStoreLocationFragment injectMembers(RM_CreateStoreLocationFragment instance) {
    // As with the check-in location fragment, only the helper and a SessionPrefs are injected.
    RMCreateStoreLocationFragmentInjector.injectMembers(instance, helperProvider.get());
    RMCreateStoreLocationFragmentInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CreateStoreGeneralFragment injectMembers(RM_CreateStoreGeneralFragment instance) {
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, helperProvider.get());
    // The create-store form also receives the splash presenter, which reaches the database through
    // provideMasterDataRepository.
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, provideSplashPresenter());
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, provideUploadPresenter());
    // The location presenter injected here is used by no other target.
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, provideLocationPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CreateStoreFragmentDialog injectMembers(RM_CreateStoreFragmentDialog instance) {
    RM_CreateStoreFragmentDialogInjector.inject(instance, helperProvider.get());
    RM_CreateStoreFragmentDialogInjector.inject(instance, provideStorePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private StoreAutoCompleteAdapter injectMembers(StoreAutoCompleteAdapter instance) {
    // AdapterInjector sets only the presenter, which comes from a new store chain.
    AdapterInjector.injectPresenter(instance, provideStorePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_AttendanceHistory injectMembers(RM_AttendanceHistory instance) {
    // Helper, check-in presenter and SessionPrefs, the same three kinds of value
    // CheckInHistoryFragment receives.
    RMAttendanceHistoryInjector.injectMembers(instance, helperProvider.get());
    RMAttendanceHistoryInjector.injectMembers(instance, provideCheckInPresenter());
    RMAttendanceHistoryInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_MyActivitiesDialogFragment injectMembers(RM_MyActivitiesDialogFragment instance) {
    // The presenter goes in before the helper here; no value depends on another, because each is
    // computed just before its own injector call.
    RM_MyActivitiesDialogFragmentInjector.inject(instance, provideCheckInPresenter());
    RM_MyActivitiesDialogFragmentInjector.inject(instance, helperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_MyFollowupsDialogFragment injectMembers(RM_MyFollowupsDialogFragment instance) {
    // Five values from four separate chains plus the shared helper. None of the three presenters
    // shares a client or SessionPrefs with another.
    RM_MyFollowupsDialogFragmentInjector.inject(instance, helperProvider.get());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideStorePresenter());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideFollowUpsPresenter());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideSessionPrefs());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideCheckInPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_My_StoresDialogFragment injectMembers(RM_My_StoresDialogFragment instance) {
    RM_My_StoresDialogFragmentInjector.inject(instance, helperProvider.get());
    RM_My_StoresDialogFragmentInjector.inject(instance, provideSessionPrefs());
    RM_My_StoresDialogFragmentInjector.inject(instance, provideStorePresenter());
    RM_My_StoresDialogFragmentInjector.inject(instance, provideCheckInPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_AttendanceDialogFragment injectMembers(RM_AttendanceDialogFragment instance) {
    // Only the cached helper is injected, so this injection builds no presenter chain.
    RM_AttendanceDialogFragmentInjector.inject(instance, helperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CheckInHistoryFragment injectMembers(CheckInHistoryFragment instance) {
    CheckInHistoryFragmentInjector.injectMembers(instance, helperProvider.get());
    CheckInHistoryFragmentInjector.injectMembers(instance, provideCheckInPresenter());
    CheckInHistoryFragmentInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private AssureLeadFormDetailDialog injectMembers(AssureLeadFormDetailDialog instance) {
    // The detail dialog gets only the cached helper.
    AssureLeadFormDetailDialogInjector.inject(instance, helperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AssureLeadFormFragmentDialog injectMembers(AssureLeadFormFragmentDialog instance) {
    // Upload, splash and lead presenters each build their own chain. The splash chain also builds
    // the database on its get() if no earlier chain has done so.
    AssureLeadFormFragmentDialogInjector.inject(instance, helperProvider.get());
    AssureLeadFormFragmentDialogInjector.inject(instance, provideUploadPresenter());
    AssureLeadFormFragmentDialogInjector.inject(instance, provideSplashPresenter());
    AssureLeadFormFragmentDialogInjector.inject(instance, provideLeadPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_HomeFragment injectMembers(ISD_HomeFragment instance) {
    // The ISD home fragment gets a SessionPrefs, the helper and a check-in presenter.
    ISDHomeFragmentInjector.injectMembers(instance, provideSessionPrefs());
    ISDHomeFragmentInjector.injectMembers(instance, helperProvider.get());
    ISDHomeFragmentInjector.injectMembers(instance, provideCheckInPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_SalesPunchFragmentDialog injectMembers(ISD_SalesPunchFragmentDialog instance) {
    // This dialog receives both the punch and summary presenters, each over its own client and
    // SessionPrefs.
    ISD_SalesPunchFragmentDialogInjector.inject(instance, helperProvider.get());
    ISD_SalesPunchFragmentDialogInjector.inject(instance, providePunchPresenter());
    ISD_SalesPunchFragmentDialogInjector.inject(instance, provideSummaryPresenter());
    ISD_SalesPunchFragmentDialogInjector.inject(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_CheckInFragmentDialog injectMembers(ISD_CheckInFragmentDialog instance) {
    // Upload and check-in presenters plus a direct SessionPrefs, three SessionPrefs objects in
    // total.
    ISD_CheckInFragmentDialogInjector.inject(instance, helperProvider.get());
    ISD_CheckInFragmentDialogInjector.inject(instance, provideUploadPresenter());
    ISD_CheckInFragmentDialogInjector.inject(instance, provideCheckInPresenter());
    ISD_CheckInFragmentDialogInjector.inject(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_HomeFragment injectMembers(RM_HomeFragment instance) {
    // Only a SessionPrefs; unlike ISD_HomeFragment, this fragment gets no helper or presenter.
    RMHomeFragmentInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_HomeActivity injectMembers(RM_HomeActivity instance) {
    // This injector has one named method per member. The SessionPrefs passed here is separate from
    // those inside the logout and splash chains.
    RMHomeActivityInjector.injectPrefs(instance, provideSessionPrefs());
    RMHomeActivityInjector.injectUiHelper(instance, helperProvider.get());
    RMHomeActivityInjector.injectLogoutPresenter(instance, provideLogoutPresenter());
    RMHomeActivityInjector.injectCachePresenter(instance, provideSplashPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SellAddCustomerFragment injectMembers(SVC_SellAddCustomerFragment instance) {
    // The add-customer fragment gets the helper and a splash presenter, so it reaches the shared
    // database.
    SVCSellAddCustomerFragmentInjector.injectMembers(instance, helperProvider.get());
    SVCSellAddCustomerFragmentInjector.injectMembers(instance, provideSplashPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SellAddProductFragment injectMembers(SVC_SellAddProductFragment instance) {
    // Four values; the splash and upload presenters each build their own SessionPrefs besides the
    // one passed directly.
    SVCSellAddProductFragmentInjector.injectMembers(instance, helperProvider.get());
    SVCSellAddProductFragmentInjector.injectMembers(instance, provideSplashPresenter());
    SVCSellAddProductFragmentInjector.injectMembers(instance, provideSessionPrefs());
    SVCSellAddProductFragmentInjector.injectMembers(instance, provideUploadPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SellPaymentFragment injectMembers(SVC_SellPaymentFragment instance) {
    // Kit and premium presenters both build their APIs from a Retrofit, so this injection creates
    // two Retrofit objects.
    SVCSellPaymentFragmentInjector.injectMembers(instance, helperProvider.get());
    SVCSellPaymentFragmentInjector.injectMembers(instance, provideKitPresenter());
    SVCSellPaymentFragmentInjector.injectMembers(instance, providePremiumPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private StartEndDateSelectorDialogFragment injectMembers(
      StartEndDateSelectorDialogFragment instance) {
    // The date selector needs only the cached helper.
    StartEndDateSelectorDialogInjector.inject(instance, helperProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SoldKitsProductsDetailsDialogFragment injectMembers(
      SVC_SoldKitsProductsDetailsDialogFragment instance) {
    // Two values; the kit details presenter built next asks for two clients, through two Retrofit
    // objects.
    SVCSoldKitsProductsDetailsDialogFragmentInjector.injectMembers(instance, helperProvider.get());
    // This is the only place the kit details presenter, named provideKitDetailsPresenter here, is
    // injected.
    SVCSoldKitsProductsDetailsDialogFragmentInjector.injectMembers(instance, provideKitDetailsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AssureLeadFormListFragment injectMembers(AssureLeadFormListFragment instance) {
    // Helper, lead presenter and a SessionPrefs separate from the one in the lead repository.
    AssureLeadFormListFragmentInjector.injectMembers(instance, helperProvider.get());
    AssureLeadFormListFragmentInjector.injectMembers(instance, provideLeadPresenter());
    AssureLeadFormListFragmentInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private BranebexSplashActivity injectMembers(BranebexSplashActivity instance) {
    // The splash activity gets both the splash and FCM presenters. Both chains read
    // databaseProvider, and DoubleCheck builds the database at most once, so they share one
    // database object.
    BranebexSplashActivityInjector.injectUserSession(instance, provideSessionPrefs());
    BranebexSplashActivityInjector.injectUiHelper(instance, helperProvider.get());
    BranebexSplashActivityInjector.injectCachePresenter(instance, provideSplashPresenter());
    BranebexSplashActivityInjector.injectFcmPresenter(instance, provideFcmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SaleReportFragment injectMembers(SaleReportFragment instance) {
    // Same three kinds of value as RM_SaleReportFragmentDialog, through a different injector.
    SaleReportFragmentInjector.injectMembers(instance, helperProvider.get());
    SaleReportFragmentInjector.injectMembers(instance, provideSummaryPresenter());
    SaleReportFragmentInjector.injectMembers(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_HomeActivity injectMembers(ISD_HomeActivity instance) {
    // Same four kinds of value as RM_HomeActivity, but through HomeActivityInjector.
    HomeActivityInjector.injectPrefs(instance, provideSessionPrefs());
    HomeActivityInjector.injectUiHelper(instance, helperProvider.get());
    HomeActivityInjector.injectLogoutPresenter(instance, provideLogoutPresenter());
    HomeActivityInjector.injectCachePresenter(instance, provideSplashPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectMembers(LoginActivity instance) {
    // The login activity gets a login presenter and an FCM presenter. Only the FCM one reaches the
    // database.
    LoginActivityInjector.injectUiHelper(instance, helperProvider.get());
    LoginActivityInjector.injectPrefs(instance, provideSessionPrefs());
    LoginActivityInjector.injectLoginPresenter(instance, provideLoginPresenter());
    LoginActivityInjector.injectFcmPresenter(instance, provideFcmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FcmPayloadService injectMembers(FcmPayloadService instance) {
    // Each injection of this service builds a new FCM chain, register API included.
    PayloadServiceInjector.injectPresenter(instance, provideFcmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BranebexFirebaseMessagingService injectMembers(BranebexFirebaseMessagingService instance) {
    // The session value is a new SessionPrefs from the cached Context.
    MessagingServiceInjector.injectSessionStore(instance, provideSessionPrefs());
    return instance;
  }

  @CanIgnoreReturnValue
  private SellWarranty injectMembers(SellWarranty instance) {
    // SellWarranty receives only the cached helper.
    SellWarrantyInjector.injectMembers(instance, helperProvider.get());
    return instance;
  }

  /**
   * Collects modules for one component. Only the ApplicationModule has a setter, so every other
   * module is always the default instance that build creates.
   */
  public static final class Builder {
    /**
     * Required: build throws IllegalStateException if it is still null.
     */
    private ApplicationModule applicationModule;

    private AppServiceModule appServiceModule;

    private NetworkModule networkModule;

    private SummaryModule summaryModule;

    private ContextServiceModule contextServiceModule;

    private AnalyticsModule analyticsModule;

    private CheckInModule checkInModule;

    private PunchModule punchModule;

    private com.branebex.isdrm.sales.kit2.KitModule warrantyModule;

    private SplashModule splashModule;

    private StoreModule storeModule;

    private UploadModule uploadModule;

    /**
     * Passed only to the database provider's factory in initialize; the component keeps no field
     * for it.
     */
    private DatabaseModule databaseModule;

    private LocationModule locationModule;

    private FollowUpsModule followUpsModule;

    private SalesApiModule salesApiModule;

    private LogoutModule logoutModule;

    private KitModule kitModule;

    private PremiumModule premiumModule;

    private KitDetailsDaggerModule kitDetailsModule;

    private FcmModule fcmModule;

    private LoginModule loginModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Checks the one required module, then fills each remaining null module with a new instance.
     * The defaults are stored in this Builder's fields, so two build calls on one Builder give
     * components that share module objects but keep separate cached application, helper, Context
     * and database providers.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        // The message is the module's canonical class name followed by must be set.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (appServiceModule == null) {
        this.appServiceModule = new AppServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (summaryModule == null) {
        this.summaryModule = new SummaryModule();
      }
      if (contextServiceModule == null) {
        this.contextServiceModule = new ContextServiceModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (checkInModule == null) {
        this.checkInModule = new CheckInModule();
      }
      if (punchModule == null) {
        this.punchModule = new PunchModule();
      }
      if (warrantyModule == null) {
        // The kit2 KitModule default, distinct from the kit package default created for kitModule
        // further down.
        this.warrantyModule = new com.branebex.isdrm.sales.kit2.KitModule();
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      // Defaulted before the component is created, so the database factory never receives a null
      // module.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (followUpsModule == null) {
        this.followUpsModule = new FollowUpsModule();
      }
      if (salesApiModule == null) {
        this.salesApiModule = new SalesApiModule();
      }
      if (logoutModule == null) {
        this.logoutModule = new LogoutModule();
      }
      if (kitModule == null) {
        this.kitModule = new KitModule();
      }
      if (premiumModule == null) {
        this.premiumModule = new PremiumModule();
      }
      if (kitDetailsModule == null) {
        this.kitDetailsModule = new KitDetailsDaggerModule();
      }
      if (fcmModule == null) {
        this.fcmModule = new FcmModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Hands the whole Builder to the private constructor, which reads its fields in initialize.
      return new DaggerSalesComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here rather than at build. Returns this Builder so calls can be chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
