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
   * Memoized by DoubleCheck in initialize, so every get() on this component returns the same
   * application instance.
   */
  private Provider<BranebexApplication> applicationProvider;

  /**
   * Holds the single CommonHelper built from the AppServiceModule and the application provider.
   * Almost every injectMembers method below reads it.
   */
  private Provider<CommonHelper> networkServiceProvider;

  /**
   * Memoized Context taken from the ApplicationModule. It feeds both the SessionPrefs factory and
   * the database provider.
   */
  private Provider<Context> contextProvider;

  /**
   * Memoized BranebexDatabase. It is built lazily on the first get() and then shared by the splash,
   * kit details and FCM payload graphs.
   */
  private Provider<BranebexDatabase> databaseProvider;

  /**
   * Field names here do not match their types. Go by the declared type: this field holds the
   * SummaryModule, and the fields below map to the Builder fields assigned in initialize.
   */
  private SummaryModule appModule;

  private NetworkModule networkModule;

  private ContextServiceModule prefsModule;

  private AnalyticsModule apiModule;

  private CheckInModule dbModule;

  private PunchModule repoModule;

  private com.branebex.isdrm.sales.kit2.KitModule authModule;

  private SplashModule syncModule;

  private StoreModule uiModule;

  private UploadModule sessionModule;

  private LocationModule orderModule;

  private FollowUpsModule formModule;

  private SalesApiModule storeModule;

  private LogoutModule checkInModule;

  private KitModule leadModule;

  private PremiumModule attendanceModule;

  private KitDetailsDaggerModule warrantyModule;

  private FcmModule fcmModule;

  private LoginModule splashModule;

  /**
   * Private so the only way in is Builder.build(), which fills in defaults before initialize runs.
   */
  private DaggerSalesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the SalesApi for the summary graph straight from a non-null OkHttp client. This method
   * does no caching of its own, so each call asks the factories again.
   */
  private SalesApi provideAuthRepository() {
    return SummaryApiFactory.provideInstance(appModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  /**
   * Builds SessionPrefs from the memoized Context. It is called once per use site, so one injected
   * target can receive it through several chains.
   */
  private SessionPrefs provideSessionStore() {
    return ContextServiceFactory.provideNonNullService(prefsModule, contextProvider.get());
  }

  /**
   * Summary chain, step 2 of 4: SalesApi plus SessionPrefs make the SummaryService.
   */
  private SummaryService provideRemoteStore() {
    return SummaryServiceFactory.provideInstance(appModule, provideAuthRepository(), provideSessionStore());
  }

  /**
   * Summary chain, step 3 of 4: the repository wraps the service.
   */
  private SummaryContract.SummaryRepository provideCacheStore() {
    return SummaryRepositoryFactory.provideInstance(appModule, provideRemoteStore());
  }

  /**
   * Summary chain, step 4 of 4: the presenter injected into the sale report screens and the ISD
   * sales punch dialog.
   */
  private SummaryContract.SummaryPresenter provideLocalStore() {
    return SummaryPresenterFactory.provideInstance(appModule, provideCacheStore());
  }

  /**
   * The analytics chain follows the same four-step shape as the summary chain. It starts from the
   * OkHttp client, not from the shared Retrofit builder.
   */
  private AnalyticsApi provideTicketRepository() {
    return AnalyticsModule_ProvideServiceFactory.provideService(apiModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private AnalyticsRemoteSource provideCheckInRepository() {
    return AnalyticsModule_ProvideRemoteSourceFactory.provideRemoteSource(apiModule, provideTicketRepository(), provideSessionStore());
  }

  private AnalyticsContract.Repository provideCheckInDataSource() {
    return AnalyticsModule_ProvideRepositoryFactory.provideRepository(apiModule, provideCheckInRepository());
  }

  /**
   * Top of the analytics chain, injected only into RM_StoreAnalyticsFragmentDialog.
   */
  private AnalyticsContract.Presenter provideCheckInViewModel() {
    return AnalyticsModule_ProvidePresenterFactory.providePresenter(apiModule, provideCheckInDataSource());
  }

  /**
   * Check-in chain, backed by the field named dbModule, which holds the CheckInModule.
   */
  private CheckInApi provideSalesRepository() {
    return CheckInRetrofitApiFactory.provideFromClient(dbModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private CheckInService provideSalesStore() {
    return CheckInServiceFactory.provideFromInstances(dbModule, provideSalesRepository(), provideSessionStore());
  }

  private CheckInContract.CheckInApi provideSalesDataSource() {
    return CheckInApiFactory.provideFromService(dbModule, provideSalesStore());
  }

  /**
   * The check-in presenter is the most widely injected presenter here. Each injection builds a
   * separate instance, including its own API, service and repository.
   */
  private CheckInContract.CheckInPresenter provideSalesPresenter() {
    return CheckInPresenterFactory.provideFromApi(dbModule, provideSalesDataSource());
  }

  /**
   * Punch chain, backed by the field named repoModule, which holds the PunchModule.
   */
  private SalesPunchApi provideRegionRepository() {
    return PunchApiFactory.proxyProvideApiService(repoModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private PunchRemoteService provideRegionStore() {
    return PunchServiceFactory.proxyProvideService(repoModule, provideRegionRepository(), provideSessionStore());
  }

  private PunchContract.PunchRepository provideRegionDataSource() {
    return PunchRepositoryFactory.proxyProvideRepository(repoModule, provideRegionStore());
  }

  private PunchContract.PunchPresenter provideRegionPresenter() {
    return PunchPresenterFactory.proxyProvidePresenter(repoModule, provideRegionDataSource());
  }

  /**
   * Warranty API is built from the OkHttp client. The warranty interactor also needs the
   * LookupApi, which is built from Retrofit instead.
   */
  private WarrantyApi provideStoreRepository() {
    return com.branebex.isdrm.sales.kit2.KitApiFactory.provideInstance(authModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  /**
   * Builds a Retrofit from the OkHttp client. The lookup, logout, kit, premium, kit details and
   * register APIs all go through this method, while the other APIs are built from the client
   * directly.
   */
  private Retrofit provideApiService() {
    return RetrofitFactory.provideRetrofitFromClient(networkModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  /**
   * The LookupApi is shared as a dependency by three chains: warranty, splash master data and kit
   * details. Changing it affects all three.
   */
  private LookupApi provideLeadRepository() {
    return SplashCatalogApiFactory.provideCatalogApiInstance(syncModule, provideApiService());
  }

  /**
   * Warranty interactor arguments, in order: WarrantyApi, SessionPrefs and LookupApi. The factory
   * receives them positionally, so their order matters.
   */
  private KitRepository provideLeadStore() {
    return com.branebex.isdrm.sales.kit2.KitRepositoryFactory.provideInstance(authModule, provideStoreRepository(), provideSessionStore(), provideLeadRepository());
  }

  private KitContracts.KitDataSource provideLeadDataSource() {
    return com.branebex.isdrm.sales.kit2.KitDataSourceFactory.provideInstance(authModule, provideLeadStore());
  }

  private KitContracts.KitPresenter provideLeadPresenter() {
    return com.branebex.isdrm.sales.kit2.KitPresenterFactory.provideInstance(authModule, provideLeadDataSource());
  }

  /**
   * Store chain. Its factories use proxy-style method names but follow the same API, data source,
   * repository, presenter sequence.
   */
  private StoreApi provideOrderRepository() {
    return StoreApiFactory.proxyProvideApi(uiModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  /**
   * Argument order here is SessionPrefs first, then StoreApi. This is the reverse of most other
   * data-source factories in this class.
   */
  private StoreDataSource provideOrderStore() {
    return StoreDataSourceFactory.proxyProvideDataSource(uiModule, provideSessionStore(), provideOrderRepository());
  }

  private StoreContract.StoreRepository provideOrderDataSource() {
    return StoreRepositoryFactory.proxyProvideRepository(uiModule, provideOrderStore());
  }

  private StoreContract.StorePresenter provideOrderPresenter() {
    return StorePresenterFactory.proxyProvidePresenter(uiModule, provideOrderDataSource());
  }

  /**
   * Upload chain, backed by the field named sessionModule, which holds the UploadModule.
   */
  private UploadApi provideProductRepository() {
    return UploadApiFactory.provideInstance(sessionModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private UploadDataSource provideProductStore() {
    return UploadDataSourceFactory.provideInstance(sessionModule, provideProductRepository(), provideSessionStore());
  }

  private UploadContract.UploadRepository provideProductDataSource() {
    return UploadRepositoryFactory.provideInstance(sessionModule, provideProductStore());
  }

  private UploadContract.UploadPresenter provideProductPresenter() {
    return UploadPresenterFactory.provideInstance(sessionModule, provideProductDataSource());
  }

  /**
   * Splash master data needs both the LookupApi and the memoized database. The first call to this
   * method therefore triggers creation of the database.
   */
  private MasterDataRepository provideWarrantyRepository() {
    return SplashRepositoryFactory.provideRepositoryInstance(syncModule, provideLeadRepository(), databaseProvider.get(), provideSessionStore());
  }

  private SplashContract.SplashDataSource provideWarrantyStore() {
    return SplashDataSourceFactory.provideDataSourceInstance(syncModule, provideWarrantyRepository());
  }

  /**
   * The SplashContract.Presenter is injected under the name provideWarrantyDataSource into the
   * create-store, sell and home screens and into the splash activity.
   */
  private SplashContract.SplashPresenter provideWarrantyDataSource() {
    return SplashPresenterFactory.providePresenterInstance(syncModule, provideWarrantyStore());
  }

  /**
   * Location chain, backed by the field named orderModule, which holds the LocationModule.
   */
  private LocationApi provideFormRepository() {
    return LocationApiFactory.provideInstance(orderModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LocationRepository provideFormStore() {
    return LocationRepositoryFactory.provideInstance(orderModule, provideFormRepository(), provideSessionStore());
  }

  private LocationContract.LocationDataSource provideFormDataSource() {
    return LocationDataSourceFactory.provideInstance(orderModule, provideFormStore());
  }

  private LocationContract.LocationPresenter provideFormPresenter() {
    return LocationPresenterFactory.provideInstance(orderModule, provideFormDataSource());
  }

  /**
   * Follow-ups chain, backed by the field named formModule, which holds the FollowUpsModule.
   */
  private FollowUpApi provideAttendanceRepository() {
    return FollowUpsApiFactory.provideInstance(formModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private FollowUpsDataSource provideAttendanceStore() {
    return FollowUpsDataSourceFactory.provideInstance(formModule, provideAttendanceRepository(), provideSessionStore());
  }

  private FollowUpsContract.FollowUpsRepository provideAttendanceDataSource() {
    return FollowUpsRepositoryFactory.provideInstance(formModule, provideAttendanceStore());
  }

  private FollowUpsContract.FollowUpsPresenter provideAttendancePresenter() {
    return FollowUpsPresenterFactory.provideInstance(formModule, provideAttendanceDataSource());
  }

  /**
   * Lead chain, backed by the field named storeModule, which holds the SalesApiModule. Its
   * presenter is injected under the name provideFcmPresenter.
   */
  private LeadApi provideLeadApi() {
    return LeadApiServiceFactory.proxyProvideApiService(storeModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LeadRepository provideFcmStore() {
    return LeadRepositoryFactory.proxyProvideLeadRepository(storeModule, provideLeadApi(), provideSessionStore());
  }

  private LeadContract.LeadApi provideFcmDataSource() {
    return LeadApiFactory.proxyProvideLeadApi(storeModule, provideFcmStore());
  }

  private LeadContract.LeadPresenter provideFcmPresenter() {
    return LeadPresenterFactory.proxyProvideLeadPresenter(storeModule, provideFcmDataSource());
  }

  /**
   * Logout chain, backed by the field named checkInModule, which holds the LogoutModule. Its API
   * is built from Retrofit.
   */
  private LogoutApi provideSyncRepository() {
    return LogoutApiFactory.createApi(checkInModule, provideApiService());
  }

  private LogoutSession provideSyncStore() {
    return LogoutSessionFactory.createSession(checkInModule, provideSyncRepository(), provideSessionStore());
  }

  private LogoutContract.LogoutRepository provideSyncDataSource() {
    return LogoutRepositoryFactory.createRepository(checkInModule, provideSyncStore());
  }

  private LogoutContract.LogoutPresenter provideSyncPresenter() {
    return LogoutPresenterFactory.createPresenter(checkInModule, provideSyncDataSource());
  }

  /**
   * Kit chain, backed by the field named leadModule, which holds the KitModule.
   */
  private KitApi provideNotificationRepository() {
    return KitApiFactory.provideNonNullKitApi(leadModule, provideApiService());
  }

  private KitDataSource provideNotificationStore() {
    return KitDataSourceFactory.provideNonNullDataSource(leadModule, provideNotificationRepository(), provideSessionStore());
  }

  private KitContract.Repository provideNotificationDataSource() {
    return KitRepositoryFactory.provideNonNullRepository(leadModule, provideNotificationStore());
  }

  private KitContract.Presenter provideNotificationPresenter() {
    return KitPresenterFactory.provideNonNullPresenter(leadModule, provideNotificationDataSource());
  }

  /**
   * Premium chain, backed by the field named attendanceModule, which holds the PremiumModule.
   */
  private PremiumApi provideSplashRepository() {
    return PremiumApiFactory.createApi(attendanceModule, provideApiService());
  }

  private PremiumService provideSplashStore() {
    return PremiumServiceFactory.createService(attendanceModule, provideSplashRepository(), provideSessionStore());
  }

  private PremiumContract.PremiumRepository provideSplashDataSource() {
    return PremiumRepositoryFactory.createRepository(attendanceModule, provideSplashStore());
  }

  private PremiumContract.PremiumPresenter provideSplashPresenter() {
    return PremiumPresenterContractFactory.createPresenter(attendanceModule, provideSplashDataSource());
  }

  /**
   * Kit details chain, backed by the field named warrantyModule, which holds the
   * KitDetailsDaggerModule.
   */
  private KitDetailApi provideLoginRepository() {
    return KitDetailsApiFactory.provideKitDetailsApiInstance(warrantyModule, provideApiService());
  }

  /**
   * The kit details interactor takes five arguments in this order: API, SessionPrefs, database,
   * LookupApi.
   */
  private KitDetailsInteractor provideLoginStore() {
    return KitDetailsInteractorFactory.provideInteractorInstance(warrantyModule, provideLoginRepository(), provideSessionStore(), databaseProvider
        .get(), provideLeadRepository());
  }

  private KitDetailsContract.KitDetailsModel provideLoginDataSource() {
    return KitDetailsModelFactory.provideKitDetailsModelInstance(warrantyModule, provideLoginStore());
  }

  private KitDetailsContract.KitDetailsPresenter provideLoginPresenter() {
    return KitDetailsPresenterFactory.providePresenterInstance(warrantyModule, provideLoginDataSource());
  }

  /**
   * FCM chain. The register API comes from Retrofit, and the payload repository also needs the
   * memoized database.
   */
  private RegisterApi provideSessionRepository() {
    return RegisterApiFactory.create(fcmModule, provideApiService());
  }

  private PayloadRepository provideSessionDataSource() {
    return PayloadRepositoryFactory.create(fcmModule, provideSessionRepository(), provideSessionStore(), databaseProvider.get());
  }

  private FcmContract.FcmRepository provideSessionPresenter() {
    return FcmRepositoryFactory.create(fcmModule, provideSessionDataSource());
  }

  /**
   * The FCM presenter is injected into the splash and login activities and into FcmPayloadService.
   */
  private FcmContract.FcmPresenter provideSessionHandler() {
    return FcmPresenterFactory.create(fcmModule, provideSessionPresenter());
  }

  /**
   * Login chain, backed by the field named splashModule, which holds the LoginModule. The
   * LoginSession is the only session or service step here that takes no SessionPrefs.
   */
  private LoginApi provideHomeRepository() {
    return LoginApiFactory.createApi(splashModule, OkHttpClientFactory.provideNonNullClient(networkModule));
  }

  private LoginSession provideHomeStore() {
    return LoginSessionFactory.createSession(splashModule, provideHomeRepository());
  }

  private LoginContract.LoginRepository provideHomeDataSource() {
    return LoginRepositoryFactory.createRepository(splashModule, provideHomeStore());
  }

  private LoginContract.LoginPresenter provideHomePresenter() {
    return LoginPresenterFactory.createPresenter(splashModule, provideHomeDataSource());
  }

  /**
   * Order matters in this method. The CommonHelper provider wraps applicationProvider, so
   * applicationProvider must be assigned first. The database provider wraps contextProvider, so
   * line 600 must stay before line 601. DoubleCheck only wraps the factories here; nothing is
   * created until the first get().
   */
  private void initialize(final Builder builder) {
    // Uses the same ApplicationModule as the context provider on line 600. Build() guarantees this
    // module is non-null.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    // AppServiceModule is read only here and is not kept in a field.
    this.networkServiceProvider = DoubleCheck.provider(AppServiceFactory.create(builder.appServiceModule, applicationProvider));
    this.appModule = builder.summaryModule;
    this.networkModule = builder.networkModule;
    this.prefsModule = builder.contextServiceModule;
    this.apiModule = builder.analyticsModule;
    this.dbModule = builder.checkInModule;
    this.repoModule = builder.punchModule;
    this.authModule = builder.warrantyModule;
    this.syncModule = builder.splashModule;
    this.uiModule = builder.storeModule;
    this.sessionModule = builder.uploadModule;
    this.orderModule = builder.locationModule;
    this.formModule = builder.followUpsModule;
    this.storeModule = builder.salesApiModule;
    this.checkInModule = builder.logoutModule;
    this.leadModule = builder.kitModule;
    this.attendanceModule = builder.premiumModule;
    this.warrantyModule = builder.kitDetailsModule;
    this.fcmModule = builder.fcmModule;
    this.splashModule = builder.loginModule;
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
    // DatabaseModule is read only here and is not kept in a field.
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, contextProvider));
  }

  /**
   * Each public inject method delegates to the private overload for the same type. Java chooses
   * that overload from the static type of the target.
   */
  @Override
  public void inject(RM_SaleReportFragmentDialog target) {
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
    injectMembers(target);
  }

  @Override
  public void inject(BranebexFirebaseMessagingService target) {
    injectMembers(target);
  }

  @Override
  public void inject(SellWarranty target) {
    injectMembers(target);
  }

  @Override
  public void inject(SV_SellAddNewBrandDialogFragment target) {
    com.branebex.isdrm.sales.fragments.dialogs.SVSellAddNewBrandDialogFragmentInjector.injectMembers(target, networkServiceProvider.get());
  }

  /**
   * Each injectMembers method calls the target's injector once per dependency. When the same
   * injector method name appears twice, it is an overload picked by the argument's static type, so
   * changing a provide method's return type can redirect the call to another setter. Returning the
   * instance lets callers chain calls, and CanIgnoreReturnValue marks ignoring it as fine.
   */
  @CanIgnoreReturnValue
  private RM_SaleReportFragmentDialog injectMembers(RM_SaleReportFragmentDialog instance) {
    // The CommonHelper comes from the memoized provider, so it is the same object across all
    // targets.
    RM_SaleReportFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    RM_SaleReportFragmentDialogInjector.inject(instance, provideLocalStore());
    RM_SaleReportFragmentDialogInjector.inject(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_StoreAnalyticsFragmentDialog injectMembers(RM_StoreAnalyticsFragmentDialog instance) {
    RM_StoreAnalyticsFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    RM_StoreAnalyticsFragmentDialogInjector.inject(instance, provideCheckInViewModel());
    // This dialog receives the analytics presenter and the check-in presenter, each built from its
    // own new chain.
    RM_StoreAnalyticsFragmentDialogInjector.inject(instance, provideSalesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_SalesPunchFragmentDialog injectMembers(RM_SalesPunchFragmentDialog instance) {
    RM_SalesPunchFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    RM_SalesPunchFragmentDialogInjector.inject(instance, provideSessionStore());
    // This dialog receives four independent presenters: punch, warranty, store and
    // SessionPrefs-backed. Each call here builds its own service graph.
    RM_SalesPunchFragmentDialogInjector.inject(instance, provideRegionPresenter());
    RM_SalesPunchFragmentDialogInjector.inject(instance, provideLeadPresenter());
    RM_SalesPunchFragmentDialogInjector.inject(instance, provideOrderPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CheckInGeneralFragment injectMembers(RM_CheckInGeneralFragment instance) {
    RMCheckInGeneralFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    RMCheckInGeneralFragmentInjector.injectMembers(instance, provideProductPresenter());
    RMCheckInGeneralFragmentInjector.injectMembers(instance, provideSalesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CheckInLocationFragment injectMembers(RM_CheckInLocationFragment instance) {
    RMCheckInLocationFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    RMCheckInLocationFragmentInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CheckInFragmentDialog injectMembers(RM_CheckInFragmentDialog instance) {
    RM_CheckInFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    RM_CheckInFragmentDialogInjector.inject(instance, provideSalesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_ViewNearByStoreFragmentDialog injectMembers(RM_ViewNearByStoreFragmentDialog instance) {
    RMViewNearByStoreDialogInjector.inject(instance, networkServiceProvider.get());
    RMViewNearByStoreDialogInjector.inject(instance, provideSessionStore());
    RMViewNearByStoreDialogInjector.inject(instance, provideOrderPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CreateStoreLocationFragment injectMembers(RM_CreateStoreLocationFragment instance) {
    RMCreateStoreLocationFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    RMCreateStoreLocationFragmentInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CreateStoreGeneralFragment injectMembers(RM_CreateStoreGeneralFragment instance) {
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    // The create-store form also receives the splash presenter, which reaches the database through
    // provideWarrantyRepository.
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, provideWarrantyDataSource());
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, provideProductPresenter());
    RMCreateStoreGeneralFragmentInjector.injectMembers(instance, provideFormPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_CreateStoreFragmentDialog injectMembers(RM_CreateStoreFragmentDialog instance) {
    RM_CreateStoreFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    RM_CreateStoreFragmentDialogInjector.inject(instance, provideOrderPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private StoreAutoCompleteAdapter injectMembers(StoreAutoCompleteAdapter instance) {
    // The adapter receives only the store presenter. It gets no CommonHelper or SessionPrefs.
    AdapterInjector.injectPresenter(instance, provideOrderPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_AttendanceHistory injectMembers(RM_AttendanceHistory instance) {
    RMAttendanceHistoryInjector.injectMembers(instance, networkServiceProvider.get());
    RMAttendanceHistoryInjector.injectMembers(instance, provideSalesPresenter());
    RMAttendanceHistoryInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_MyActivitiesDialogFragment injectMembers(RM_MyActivitiesDialogFragment instance) {
    RM_MyActivitiesDialogFragmentInjector.inject(instance, provideSalesPresenter());
    RM_MyActivitiesDialogFragmentInjector.inject(instance, networkServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_MyFollowupsDialogFragment injectMembers(RM_MyFollowupsDialogFragment instance) {
    RM_MyFollowupsDialogFragmentInjector.inject(instance, networkServiceProvider.get());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideOrderPresenter());
    // Five dependencies. The follow-ups presenter is injected only into this dialog.
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideAttendancePresenter());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideSessionStore());
    RM_MyFollowupsDialogFragmentInjector.inject(instance, provideSalesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_My_StoresDialogFragment injectMembers(RM_My_StoresDialogFragment instance) {
    RM_My_StoresDialogFragmentInjector.inject(instance, networkServiceProvider.get());
    RM_My_StoresDialogFragmentInjector.inject(instance, provideSessionStore());
    RM_My_StoresDialogFragmentInjector.inject(instance, provideOrderPresenter());
    RM_My_StoresDialogFragmentInjector.inject(instance, provideSalesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_AttendanceDialogFragment injectMembers(RM_AttendanceDialogFragment instance) {
    RM_AttendanceDialogFragmentInjector.inject(instance, networkServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CheckInHistoryFragment injectMembers(CheckInHistoryFragment instance) {
    CheckInHistoryFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    CheckInHistoryFragmentInjector.injectMembers(instance, provideSalesPresenter());
    CheckInHistoryFragmentInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private AssureLeadFormDetailDialog injectMembers(AssureLeadFormDetailDialog instance) {
    AssureLeadFormDetailDialogInjector.inject(instance, networkServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AssureLeadFormFragmentDialog injectMembers(AssureLeadFormFragmentDialog instance) {
    AssureLeadFormFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    AssureLeadFormFragmentDialogInjector.inject(instance, provideProductPresenter());
    AssureLeadFormFragmentDialogInjector.inject(instance, provideWarrantyDataSource());
    AssureLeadFormFragmentDialogInjector.inject(instance, provideFcmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_HomeFragment injectMembers(ISD_HomeFragment instance) {
    ISDHomeFragmentInjector.injectMembers(instance, provideSessionStore());
    ISDHomeFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    ISDHomeFragmentInjector.injectMembers(instance, provideSalesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_SalesPunchFragmentDialog injectMembers(ISD_SalesPunchFragmentDialog instance) {
    ISD_SalesPunchFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    ISD_SalesPunchFragmentDialogInjector.inject(instance, provideRegionPresenter());
    ISD_SalesPunchFragmentDialogInjector.inject(instance, provideLocalStore());
    ISD_SalesPunchFragmentDialogInjector.inject(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_CheckInFragmentDialog injectMembers(ISD_CheckInFragmentDialog instance) {
    ISD_CheckInFragmentDialogInjector.inject(instance, networkServiceProvider.get());
    ISD_CheckInFragmentDialogInjector.inject(instance, provideProductPresenter());
    ISD_CheckInFragmentDialogInjector.inject(instance, provideSalesPresenter());
    ISD_CheckInFragmentDialogInjector.inject(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_HomeFragment injectMembers(RM_HomeFragment instance) {
    RMHomeFragmentInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private RM_HomeActivity injectMembers(RM_HomeActivity instance) {
    // Both calls use injectUiHelper, and the overload chosen depends on the argument type:
    // SessionPrefs first, then CommonHelper. The same applies to injectCachePresenter with the
    // logout and splash presenters.
    RMHomeActivityInjector.injectUiHelper(instance, provideSessionStore());
    RMHomeActivityInjector.injectUiHelper(instance, networkServiceProvider.get());
    RMHomeActivityInjector.injectCachePresenter(instance, provideSyncPresenter());
    RMHomeActivityInjector.injectCachePresenter(instance, provideWarrantyDataSource());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SellAddCustomerFragment injectMembers(SVC_SellAddCustomerFragment instance) {
    SVCSellAddCustomerFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    SVCSellAddCustomerFragmentInjector.injectMembers(instance, provideWarrantyDataSource());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SellAddProductFragment injectMembers(SVC_SellAddProductFragment instance) {
    SVCSellAddProductFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    SVCSellAddProductFragmentInjector.injectMembers(instance, provideWarrantyDataSource());
    SVCSellAddProductFragmentInjector.injectMembers(instance, provideSessionStore());
    SVCSellAddProductFragmentInjector.injectMembers(instance, provideProductPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SellPaymentFragment injectMembers(SVC_SellPaymentFragment instance) {
    SVCSellPaymentFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    SVCSellPaymentFragmentInjector.injectMembers(instance, provideNotificationPresenter());
    SVCSellPaymentFragmentInjector.injectMembers(instance, provideSplashPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private StartEndDateSelectorDialogFragment injectMembers(
      StartEndDateSelectorDialogFragment instance) {
    StartEndDateSelectorDialogInjector.inject(instance, networkServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SVC_SoldKitsProductsDetailsDialogFragment injectMembers(
      SVC_SoldKitsProductsDetailsDialogFragment instance) {
    SVCSoldKitsProductsDetailsDialogFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    // This is the only place the kit details presenter, named provideLoginPresenter here, is
    // injected.
    SVCSoldKitsProductsDetailsDialogFragmentInjector.injectMembers(instance, provideLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AssureLeadFormListFragment injectMembers(AssureLeadFormListFragment instance) {
    AssureLeadFormListFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    AssureLeadFormListFragmentInjector.injectMembers(instance, provideFcmPresenter());
    AssureLeadFormListFragmentInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private BranebexSplashActivity injectMembers(BranebexSplashActivity instance) {
    // Two setPermissionChecker overloads and two setFcmHandler overloads. Each overload is chosen
    // by argument type: SessionPrefs or CommonHelper, then splash presenter or FCM presenter.
    BranebexSplashActivityInjector.setPermissionChecker(instance, provideSessionStore());
    BranebexSplashActivityInjector.setPermissionChecker(instance, networkServiceProvider.get());
    BranebexSplashActivityInjector.setFcmHandler(instance, provideWarrantyDataSource());
    BranebexSplashActivityInjector.setFcmHandler(instance, provideSessionHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private SaleReportFragment injectMembers(SaleReportFragment instance) {
    SaleReportFragmentInjector.injectMembers(instance, networkServiceProvider.get());
    SaleReportFragmentInjector.injectMembers(instance, provideLocalStore());
    SaleReportFragmentInjector.injectMembers(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private ISD_HomeActivity injectMembers(ISD_HomeActivity instance) {
    // Same injection sequence as RM_HomeActivity, but run through HomeActivityInjector.
    HomeActivityInjector.injectUiHelper(instance, provideSessionStore());
    HomeActivityInjector.injectUiHelper(instance, networkServiceProvider.get());
    HomeActivityInjector.injectCachePresenter(instance, provideSyncPresenter());
    HomeActivityInjector.injectCachePresenter(instance, provideWarrantyDataSource());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectMembers(LoginActivity instance) {
    LoginActivityInjector.injectUiHelper(instance, networkServiceProvider.get());
    LoginActivityInjector.injectUiHelper(instance, provideSessionStore());
    // The login presenter and the FCM presenter both go through injectFcmPresenter overloads.
    LoginActivityInjector.injectFcmPresenter(instance, provideHomePresenter());
    LoginActivityInjector.injectFcmPresenter(instance, provideSessionHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private FcmPayloadService injectMembers(FcmPayloadService instance) {
    PayloadServiceInjector.injectPresenter(instance, provideSessionHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private BranebexFirebaseMessagingService injectMembers(BranebexFirebaseMessagingService instance) {
    // The messaging service receives only SessionPrefs. It gets no presenter from this component.
    MessagingServiceInjector.injectSessionStore(instance, provideSessionStore());
    return instance;
  }

  @CanIgnoreReturnValue
  private SellWarranty injectMembers(SellWarranty instance) {
    SellWarrantyInjector.injectMembers(instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * Only applicationModule can be set from outside. Every other module field stays null until
   * build() creates its default instance.
   */
  public static final class Builder {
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

    private Builder() {
    }

    /**
     * Throws IllegalStateException if applicationModule was never set. Every other module is
     * replaced with a new default instance when null, so calling build() twice on the same builder
     * reuses the modules from the first call.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        // The message uses the module's canonical class name followed by "must be set".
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
      return new DaggerSalesComponent(this);
    }

    /**
     * Passing null throws through Preconditions.checkNotNull, so the null check in build() only
     * catches the case where this setter was never called. Returns the builder so calls can be
     * chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
