/*
 * Holds the app-wide object graph. The constructor makes the three modules, and initialize() wires
 * one Provider per binding, where each provider reads providers assigned before it, so the order
 * of assignments there matters. The inject methods pull values from these providers into the
 * activity and each fragment, and the DoubleCheck-wrapped ones hand every caller the same
 * instance. hiltViewModelMap keys ViewModel providers by class name; AppViewModelFactory looks a
 * requested class up in it and falls back to the owner's default factory when there is no entry.
 */
package com.example.birdsong;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.example.birdsong.localdatabase.DataMemory;
import com.example.birdsong.localdatabase.convertion.BirdConvertion;
import com.example.birdsong.localdatabase.database.AppDatabase;
import com.example.birdsong.localdatabase.di.DatabaseModule;
import com.example.birdsong.localdatabase.di.DatabaseModule_ProvideAdHelperFactory;
import com.example.birdsong.localdatabase.di.DatabaseModule_ProvideBirdConvertionFactory;
import com.example.birdsong.localdatabase.di.DatabaseModule_ProvideBirdDaoFactory;
import com.example.birdsong.localdatabase.di.DatabaseModule_ProvideBirdRepositoryFactory;
import com.example.birdsong.localdatabase.di.DatabaseModule_ProvideDataMemoryFactory;
import com.example.birdsong.localdatabase.di.DatabaseModule_ProvidePrefsFactory;
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao;
import com.example.birdsong.localdatabase.roomplatform.repository.BirdRepository;
import com.example.birdsong.network.api.ApiHelper;
import com.example.birdsong.network.api.ApiHelperImpl;
import com.example.birdsong.network.api.ApiHelperImpl_Factory;
import com.example.birdsong.network.api.ApiService;
import com.example.birdsong.network.di.NetworkModule;
import com.example.birdsong.network.di.NetworkModule_ProvideDNDecryptionFactory;
import com.example.birdsong.network.di.NetworkModule_ProvideRecordApiServiceFactory;
import com.example.birdsong.network.di.NetworkModule_ProvideRecordRetrofitFactory;
import com.example.birdsong.ui.MainActivity;
import com.example.birdsong.ui.MainActivity_GeneratedInjector;
import com.example.birdsong.ui.MainActivity_MembersInjector;
import com.example.birdsong.ui.fragment.audio.AudioFragment;
import com.example.birdsong.ui.fragment.audio.AudioFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.audio.AudioFragment_MembersInjector;
import com.example.birdsong.ui.fragment.camera.CameraFragment;
import com.example.birdsong.ui.fragment.camera.CameraFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.camera.CameraFragment_MembersInjector;
import com.example.birdsong.ui.fragment.collection.CollectionFragment;
import com.example.birdsong.ui.fragment.collection.CollectionFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.collection.CollectionFragment_MembersInjector;
import com.example.birdsong.ui.fragment.detail.DetailFragment;
import com.example.birdsong.ui.fragment.detail.DetailFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.detail.DetailFragment_MembersInjector;
import com.example.birdsong.ui.fragment.homepage.HomeFragment;
import com.example.birdsong.ui.fragment.homepage.HomeFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.homepage.HomeFragment_MembersInjector;
import com.example.birdsong.ui.fragment.iap.iapFragment;
import com.example.birdsong.ui.fragment.iap.iapFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.iap.iapFragment_MembersInjector;
import com.example.birdsong.ui.fragment.loading.LoadingFragment;
import com.example.birdsong.ui.fragment.loading.LoadingFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.loading.LoadingFragment_MembersInjector;
import com.example.birdsong.ui.fragment.result.ExtResultFragment;
import com.example.birdsong.ui.fragment.result.ExtResultFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.result.ExtResultFragment_MembersInjector;
import com.example.birdsong.ui.fragment.result.ResultFragment;
import com.example.birdsong.ui.fragment.result.ResultFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.result.ResultFragment_MembersInjector;
import com.example.birdsong.ui.fragment.settings.SettingFragment;
import com.example.birdsong.ui.fragment.settings.SettingFragment_GeneratedInjector;
import com.example.birdsong.ui.fragment.splash_screen.SplashFragment;
import com.example.birdsong.ui.fragment.splash_screen.SplashFragment_GeneratedInjector;
import com.example.birdsong.utils.AdHelper;
import com.example.birdsong.utils.DNAESHelper;
import com.example.birdsong.utils.Prefs;
import com.example.birdsong.viewmodel.DatabaseViewModel_Factory;
import com.example.birdsong.viewmodel.DatabaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.birdsong.viewmodel.NetworkViewModel;
import com.example.birdsong.viewmodel.NetworkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.example.birdsong.viewmodel.ResultViewModel;
import com.example.birdsong.viewmodel.ResultViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * The app's singleton component: one per application, built by Hilt_HiltApplication. Singleton
 * bindings are wrapped in DoubleCheck, so each is created once; the others anew on every get().
 */
public final class DaggerHiltApplication_HiltComponents_SingletonC implements MainActivity_GeneratedInjector,
    AudioFragment_GeneratedInjector,
    CameraFragment_GeneratedInjector,
    CollectionFragment_GeneratedInjector,
    DetailFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector,
    iapFragment_GeneratedInjector,
    LoadingFragment_GeneratedInjector,
    ExtResultFragment_GeneratedInjector,
    ResultFragment_GeneratedInjector,
    SettingFragment_GeneratedInjector,
    SplashFragment_GeneratedInjector {
  /**
   * Supplies the application Context through ApplicationContextModule_ProvideContextFactory;
   * Hilt_HiltApplication passes one wrapping itself.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * One module instance serves every provider that calls into it, so state the module keeps is
   * shared by all of them.
   */
  private final DatabaseModule databaseModule;

  /**
   * Also shared: NetworkModule's lazy OkHttpClient is built once for this instance, so the image
   * and record Retrofit clients use the same client and timeouts.
   */
  private final NetworkModule networkModule;

  /**
   * Not wrapped in DoubleCheck, so each get() asks the module again.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wrapped in DoubleCheck: one Prefs for the whole app, made on the first get(), which happens in
   * injectMainActivity.
   */
  private Provider<Prefs> providePrefsProvider;

  /**
   * One DataMemory for the activity and every fragment injected below, so
   * MainActivity.insertListOfBirds reads the listSavedBird entries that a fragment added.
   */
  private Provider<DataMemory> provideDataMemoryProvider;

  /**
   * One AdHelper, shared by HomeFragment and LoadingFragment.
   */
  private Provider<AdHelper> provideAdHelperProvider;

  /**
   * Wrapped in DoubleCheck so the Room database is built and opened once; any DAO taken from it
   * works on that one database.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Not scoped here: each get() calls into the module again with the singleton database.
   */
  private Provider<BirdDao> provideBirdDaoProvider;

  private Provider<BirdConvertion> provideBirdConvertionProvider;

  /**
   * Not scoped here: each DatabaseViewModel built from the map gets the repository that this
   * provider returns at that moment.
   */
  private Provider<BirdRepository> provideBirdRepositoryProvider;

  /**
   * Singleton image API client, using only the Gson converter.
   */
  private Provider<ApiService> provideImageApiServiceProvider;

  /**
   * Unscoped, but only provideRecordApiServiceProvider reads it, and that provider is wrapped in
   * DoubleCheck, so this Retrofit is built at most once.
   */
  private Provider<Retrofit> provideRecordRetrofitProvider;

  /**
   * Singleton record API client, built on the Retrofit that puts the scalars converter first.
   */
  private Provider<ApiService> provideRecordApiServiceProvider;

  private Provider<ApiHelperImpl> apiHelperImplProvider;

  /**
   * No DoubleCheck: each get() returns whatever apiHelperImplProvider yields at that moment.
   */
  private Provider<ApiHelper> provideApiHelperProvider;

  /**
   * Unscoped, so every NetworkViewModel built from the map gets its own DNAESHelper.
   */
  private Provider<DNAESHelper> provideDNDecryptionProvider;

  /**
   * The @HiltViewModel classes by the names their KeyModules give, for the ViewModel factory.
   */
  private Map<String, Provider<? extends ViewModel>> hiltViewModelMap;

  /**
   * Package-private; Hilt_HiltApplication.generatedComponent builds it under a lock, once per
   * application.
   */
  DaggerHiltApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // The modules must be assigned before initialize(), because the factories and lambdas there
    // capture these fields; reversing the order would capture null.
    this.databaseModule = new DatabaseModule();
    this.networkModule = new NetworkModule();
    initialize();
  }

  /**
   * Assignments follow dependency order: a provider passed to a factory must already be set, or
   * the factory gets null and fails on its first get().
   */
  private void initialize() {
    this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
    // Needs provideContextProvider, which is assigned on the line above.
    this.providePrefsProvider = DoubleCheck.provider(DatabaseModule_ProvidePrefsFactory.create(databaseModule, provideContextProvider));
    this.provideDataMemoryProvider = DoubleCheck.provider(DatabaseModule_ProvideDataMemoryFactory.create(databaseModule));
    this.provideAdHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideAdHelperFactory.create(databaseModule, provideContextProvider));
    // The lambda reads the context only on the first get(), and DoubleCheck keeps the database it
    // returns.
    this.provideDatabaseProvider = DoubleCheck.provider((Provider<AppDatabase>) () -> databaseModule.provideDatabase(provideContextProvider.get()));
    this.provideBirdDaoProvider = DatabaseModule_ProvideBirdDaoFactory.create(databaseModule, provideDatabaseProvider);
    this.provideBirdConvertionProvider = DatabaseModule_ProvideBirdConvertionFactory.create(databaseModule);
    // Uses the DAO and converter providers assigned just above.
    this.provideBirdRepositoryProvider = DatabaseModule_ProvideBirdRepositoryFactory.create(databaseModule, provideBirdDaoProvider, provideBirdConvertionProvider);
    this.provideImageApiServiceProvider = DoubleCheck.provider((Provider<ApiService>) () -> networkModule.provideImageApiService());
    this.provideRecordRetrofitProvider = NetworkModule_ProvideRecordRetrofitFactory.create(networkModule);
    // The Retrofit provider is passed in unwrapped; DoubleCheck asks it once and keeps the
    // service.
    this.provideRecordApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRecordApiServiceFactory.create(networkModule, provideRecordRetrofitProvider));
    // Image service first, audio service second, as ApiHelperImpl's constructor takes them.
    this.apiHelperImplProvider = ApiHelperImpl_Factory.create(provideImageApiServiceProvider, provideRecordApiServiceProvider);
    // Calls apiHelperImplProvider.get() on each use, so it must be assigned first, which it is on
    // the line above.
    this.provideApiHelperProvider = () -> networkModule.provideApiHelper(apiHelperImplProvider.get());
    this.provideDNDecryptionProvider = NetworkModule_ProvideDNDecryptionFactory.create(networkModule);
    // Three entries, matching the initial capacity. AppViewModelFactory looks these keys up by
    // modelClass.getName(), so each key has to equal the class name of its ViewModel. For example,
    // a request for NetworkViewModel makes a new one with an ApiHelper and a DNAESHelper taken at
    // that moment, and ResultViewModel needs no dependencies.
    this.hiltViewModelMap = MapBuilder.<String, Provider<? extends ViewModel>>newMapBuilder(3)
        .put(DatabaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DatabaseViewModel_Factory.create(provideBirdRepositoryProvider))
        .put(NetworkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> new NetworkViewModel(provideApiHelperProvider.get(), provideDNDecryptionProvider.get()))
        .put(ResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> new ResultViewModel())
        .build();
  }

  /**
   * Read by Hilt_MainActivity and HiltFragment each time they build an AppViewModelFactory; it
   * always returns the one map made in initialize().
   */
  public Map<String, Provider<? extends ViewModel>> getHiltViewModelMap() {
    return hiltViewModelMap;
  }

  /**
   * Called by Hilt_MainActivity.onCreate before super.onCreate, so both fields are set before any
   * restored fragment runs.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    MainActivity_MembersInjector.injectPrefs(mainActivity, providePrefsProvider.get());
    MainActivity_MembersInjector.injectDataMemory(mainActivity, provideDataMemoryProvider.get());
  }

  /**
   * Like every fragment below, receives the single DataMemory, called from HiltFragment.onAttach
   * on the first attach only.
   */
  @Override
  public void injectAudioFragment(AudioFragment audioFragment) {
    AudioFragment_MembersInjector.injectDataMemory(audioFragment, provideDataMemoryProvider.get());
  }

  @Override
  public void injectCameraFragment(CameraFragment cameraFragment) {
    CameraFragment_MembersInjector.injectDataMemory(cameraFragment, provideDataMemoryProvider.get());
  }

  @Override
  public void injectCollectionFragment(CollectionFragment collectionFragment) {
    CollectionFragment_MembersInjector.injectDataMemory(collectionFragment, provideDataMemoryProvider.get());
  }

  @Override
  public void injectDetailFragment(DetailFragment detailFragment) {
    DetailFragment_MembersInjector.injectDataMemory(detailFragment, provideDataMemoryProvider.get());
  }

  /**
   * Home gets the same AdHelper as LoadingFragment, so any ad state in it carries across both
   * screens.
   */
  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    HomeFragment_MembersInjector.injectDataMemory(homeFragment, provideDataMemoryProvider.get());
    HomeFragment_MembersInjector.injectAdHelper(homeFragment, provideAdHelperProvider.get());
  }

  @Override
  public void injectiapFragment(iapFragment iapFragment) {
    iapFragment_MembersInjector.injectDataMemory(iapFragment, provideDataMemoryProvider.get());
  }

  @Override
  public void injectLoadingFragment(LoadingFragment loadingFragment) {
    LoadingFragment_MembersInjector.injectDataMemory(loadingFragment, provideDataMemoryProvider.get());
    LoadingFragment_MembersInjector.injectAdHelper(loadingFragment, provideAdHelperProvider.get());
  }

  @Override
  public void injectExtResultFragment(ExtResultFragment extResultFragment) {
    ExtResultFragment_MembersInjector.injectDataMemory(extResultFragment, provideDataMemoryProvider.get());
  }

  @Override
  public void injectResultFragment(ResultFragment resultFragment) {
    ResultFragment_MembersInjector.injectDataMemory(resultFragment, provideDataMemoryProvider.get());
  }

  /**
   * SettingFragment has no injected fields.
   */
  @Override
  public void injectSettingFragment(SettingFragment settingFragment) {
  }

  /**
   * SplashFragment has no injected fields.
   */
  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }
}
