/*
 * Builds, by hand, the graph of app-wide objects that the jobs tests use, with each binding
 * declared as a lazy property. Reading one property builds its inputs first, on demand, so a test
 * builds only what it touches. Shared pieces are created once per AppBindings and passed to every
 * dependent, so consumers that share an input see one object. Among them are the coroutine scope,
 * both API services, the database and the shared-preferences provider. Construction first calls
 * AppStart.clearAuthSession, before any binding exists. Analytics and navigation come from the
 * caller, and every navigator and tracker below is wired to those instances.
 */
package jobs

import android.content.Context
import app.nav.result.RouteNavigator
import com.velrato.app.AppModule
import com.velrato.core.analytics.AnalyticsManager
import com.google.common.collect.ImmutableSet
import com.velrato.app.db.DbModule
import com.velrato.core.domain.provider.CallManagersList
import com.velrato.core_network.di.NetworkModule
import prefs.secondPhonePaginationDataStore
import secure.contactsDataStore
import secure.reviewModeDataStore

/**
 * The app-wide bindings the jobs tests need, wired with the same classes and arguments as the
 * generated Hilt component (com/velrato/app/DaggerApp_HiltComponents_SingletonC.kt, which the start
 * test runs whole); analytics and navigation are the edges a test supplies.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
internal class AppBindings(val context: Context, val analyticsTracker: AnalyticsManager, val navigatorImpl: RouteNavigator) {
    /**
     * Runs once per AppBindings, in the constructor and ahead of every lazy property, so it runs
     * even for a test that never reads an auth binding. Any exception it throws escapes the
     * constructor, and no bindings object is returned.
     */
    init { start.AppStart.clearAuthSession(context) }
    /**
     * One preferences provider for the whole graph, shared by the user, call-token, temp-user,
     * checkout, lock-settings, preference-flag and pagination bindings below. Because `by lazy`
     * uses Kotlin's default synchronized mode, the provider is built at most once even if threads
     * race on the first read.
     */
    val sharedPreferencesProvider by lazy { AppModule.provideSharedPrefs(context) }
    val headerTokenProvider by lazy { com.velrato.core_network.data.HeaderTokenProviderImpl() }
    /**
     * Not a separate object: `userIdentity` returns the same HeaderTokenProviderImpl instance as
     * `headerTokenProvider`. The OkHttp client, UserRepositoryImpl and AttributionStore that take
     * `userIdentity` therefore share one token provider with the interceptor and the
     * authenticator.
     */
    val userIdentity by lazy { headerTokenProvider }
    /**
     * The single IO scope handed to every repository, use case and manager below that takes a
     * scope, so all of their background work runs in this one scope.
     */
    val coroutineScope by lazy { AppModule.provideAppIOScope() }
    val gson by lazy { NetworkModule.provideGson() }
    val interceptor by lazy { NetworkModule.provideHeaderInterceptor(headerTokenProvider) }
    val authTokenStatusManager by lazy { com.velrato.core_network.data.AuthTokenStatusManagerImpl() }
    /**
     * The authenticator and the header interceptor are both built from `headerTokenProvider`. The
     * authenticator also reads `authTokenStatusManager`, which nothing else in this class uses.
     */
    val authenticator by lazy { NetworkModule.provideAuthenticator(headerTokenProvider, authTokenStatusManager) }
    /**
     * Worked order: the first read of `apiService` evaluates `gson`, then `okHttpClient`. That
     * read builds `context`-based settings, `interceptor` (and with it `headerTokenProvider`),
     * `authenticator` (adding `authTokenStatusManager`) and finally reuses `userIdentity`, which
     * is already built. Later reads of any of these return the cached objects.
     */
    val okHttpClient by lazy { NetworkModule.provideOkHttpClient(context, interceptor, authenticator, userIdentity) }
    /**
     * The API service behind every `com.velrato.core` remote data source below, and behind the
     * feature chat, phone-number, onboarding and payment-checkout sources. It shares `gson` and
     * `okHttpClient` with `esimApiService` and `authRefreshApiImpl`, so all three send requests
     * through the same interceptor and authenticator.
     */
    val apiService by lazy { NetworkModule.provideApiService(gson, okHttpClient) }
    val userStatusesRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.UserStatusesRemoteDataSourceImpl(apiService) }
    val userDynamicStatusRepositoryImpl by lazy { com.velrato.core.data.repository.UserDynamicStatusRepositoryImpl(userStatusesRemoteDataSourceImpl) }
    /**
     * The one database instance for the graph. Every DAO below is taken from it, either through
     * its own accessor methods or through the DbModule providers.
     */
    val appDatabase by lazy { DbModule.provideAppDatabase(context) }
    val userLocalDataSourceImpl by lazy { com.velrato.core.data.datasource.local.impl.UserLocalDataSourceImpl(appDatabase.secondPhoneDao()) }
    val userRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.UserRemoteDataSourceImpl(apiService) }
    /**
     * The cast to android.app.Application is checked only when this property is first read. If the
     * test supplied a Context that is not an Application, this read, and each similar cast below,
     * throws ClassCastException at that point.
     */
    val authSessionDataStore by lazy { com.velrato.core.data.local.datastore.AuthSessionDataStore((context as android.app.Application)) }
    /**
     * Shared session store: the core auth repository, the session manager and
     * TempUserRepositoryImpl all read the same instance, which is bound to the shared coroutine
     * scope.
     */
    val authSessionLocalDataSourceImpl by lazy { com.velrato.core.data.datasource.local.impl.AuthSessionLocalDataSourceImpl(authSessionDataStore, coroutineScope) }
    val authRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.AuthRemoteDataSourceImpl() }
    val authRefreshApiImpl by lazy { com.velrato.core_network.data.AuthRefreshApiImpl(gson, okHttpClient) }
    val authRefreshRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.AuthRefreshRemoteDataSourceImpl(authRefreshApiImpl, gson) }
    /**
     * The last argument is an error callback. It wraps the message in a new Throwable and passes
     * it to Crashlytics inside runCatching, so any exception from getInstance or recordException
     * is swallowed, and the callback always returns Unit to the session manager.
     */
    val authSessionManagerImpl by lazy { com.velrato.core.data.auth.AuthSessionManagerImpl(authSessionLocalDataSourceImpl, authRemoteDataSourceImpl, authRefreshRemoteDataSourceImpl, { message: String -> runCatching { com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Throwable(message)) }; Unit }) }
    /**
     * Combines the session store, the remote auth source and the session manager. The session
     * store reaches the manager both directly and through the manager itself.
     */
    val authRepositoryImpl by lazy { com.velrato.core.data.repository.AuthRepositoryImpl(authSessionLocalDataSourceImpl, authRemoteDataSourceImpl, authSessionManagerImpl) }
    /**
     * The central core user repository. Sign-in, logout, profile, bonus, balance, Binance-merge
     * and Customer.io bindings all depend on this one instance.
     */
    val userRepositoryImpl by lazy { com.velrato.core.data.repository.UserRepositoryImpl(sharedPreferencesProvider, userIdentity, coroutineScope, userDynamicStatusRepositoryImpl, userLocalDataSourceImpl, userRemoteDataSourceImpl, authRepositoryImpl) }
    val esimApiHolder by lazy { com.velrato.core.data.datasource.remote.impl.EsimApiHolder(apiService) }
    /**
     * A single push-messaging repository, shared by the token-refresh use case, logout and the
     * Twilio call manager.
     */
    val pushMessagingRepositoryImpl by lazy { com.velrato.core.data.repository.PushMessagingRepositoryImpl(sharedPreferencesProvider, esimApiHolder, context) }
    val refreshMessagingTokenUseCase2 by lazy { com.velrato.core.domain.usecase.user.RefreshMessagingTokenUseCase(pushMessagingRepositoryImpl) }
    val textHolderImpl by lazy { app.telephony.repository.TextHolderImpl() }
    val identityTokenProvider by lazy { app.telephony.repository.IdentityTokenProvider(textHolderImpl) }
    val callAccessTokensRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.CallAccessTokensRemoteDataSourceImpl(apiService, identityTokenProvider) }
    val callAccessTokensRepositoryImpl by lazy { com.velrato.core.data.repository.CallAccessTokensRepositoryImpl(sharedPreferencesProvider, callAccessTokensRemoteDataSourceImpl) }
    val getCallAccessTokensUseCase2 by lazy { com.velrato.core.domain.usecase.user.GetCallAccessTokensUseCase(callAccessTokensRepositoryImpl) }
    val inAppsRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.InAppsRemoteDataSourceImpl(apiService) }
    /**
     * The Play Billing source and `productCache` are each shared by `inAppsRepositoryImpl` and
     * `billingRepositoryImpl`, so both repositories work on the same billing source and product
     * cache.
     */
    val playBillingRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.PlayBillingRemoteDataSourceImpl((context as android.app.Application), coroutineScope) }
    val productCache by lazy { local.ProductCache() }
    val inAppsRepositoryImpl by lazy { com.velrato.core.data.repository.InAppsRepositoryImpl(inAppsRemoteDataSourceImpl, playBillingRemoteDataSourceImpl, productCache) }
    val refreshInAppsUseCase by lazy { com.velrato.core.domain.usecase.billing.RefreshInAppsUseCase(inAppsRepositoryImpl) }
    val secondPhonesRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.SecondPhonesRemoteDataSourceImpl(apiService, gson) }
    /**
     * Its two DAOs come from different paths: one from the database's `coreDao()` accessor, the
     * other from DbModule's provider applied to the same `appDatabase`.
     */
    val secondPhonesLocalDataSourceImpl by lazy { com.velrato.core.data.datasource.local.impl.SecondPhonesLocalDataSourceImpl(appDatabase.coreDao(), DbModule.provideSecondPhoneNamesDao(appDatabase)) }
    /**
     * `context.secondPhonePaginationDataStore` is the extension property imported from `prefs`.
     * Like the review-mode and contacts stores below, it is resolved from the context passed to
     * this class.
     */
    val secondPhonePaginationDataStore by lazy { com.velrato.core.data.local.datastore.SecondPhonePaginationDataStore(context.secondPhonePaginationDataStore) }
    val secondPhonesRepositoryImpl by lazy { com.velrato.core.data.repository.SecondPhonesRepositoryImpl(secondPhonesRemoteDataSourceImpl, secondPhonesLocalDataSourceImpl, secondPhonePaginationDataStore, coroutineScope) }
    val getOfflinePhoneNamesUseCase by lazy { com.velrato.core.domain.usecase.secondphone.GetOfflinePhoneNamesUseCase(secondPhonesRepositoryImpl) }
    val deleteOfflinePhoneNamesUseCase by lazy { com.velrato.core.domain.usecase.secondphone.DeleteOfflinePhoneNamesUseCase(secondPhonesRepositoryImpl) }
    val profilesRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.ProfilesRemoteDataSourceImpl(apiService) }
    val profilesLocalDataSourceImpl by lazy { com.velrato.core.data.datasource.local.impl.ProfilesLocalDataSourceImpl(appDatabase.userDataDao(), appDatabase.secondPhoneNameDao()) }
    val profilesRepositoryImpl by lazy { com.velrato.core.data.repository.ProfilesRepositoryImpl(profilesRemoteDataSourceImpl, profilesLocalDataSourceImpl, coroutineScope) }
    val getOfflineProfileNamesUseCase by lazy { com.velrato.core.domain.usecase.profile.GetOfflineProfileNamesUseCase(profilesRepositoryImpl) }
    val deleteOfflineProfileNamesUseCase by lazy { com.velrato.core.domain.usecase.profile.DeleteOfflineProfileNamesUseCase(profilesRepositoryImpl) }
    val offlineNamesRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.OfflineNamesRemoteDataSourceImpl(apiService) }
    val offlineNamesSyncRepositoryImpl by lazy { com.velrato.core.data.repository.OfflineNamesSyncRepositoryImpl(offlineNamesRemoteDataSourceImpl) }
    val specialOffersRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.SpecialOffersRemoteDataSourceImpl(apiService) }
    val specialOffersDataStore by lazy { com.velrato.core.data.local.datastore.SpecialOffersDataStore((context as android.app.Application)) }
    val specialOffersRepositoryImpl by lazy { com.velrato.core.data.repository.SpecialOffersRepositoryImpl(specialOffersRemoteDataSourceImpl, specialOffersDataStore) }
    val loadSpecialOffersUseCase by lazy { com.velrato.core.domain.usecase.profile.LoadSpecialOffersUseCase(specialOffersRepositoryImpl) }
    val getProfilesUseCase by lazy { com.velrato.core.domain.usecase.profile.GetProfilesUseCase(profilesRepositoryImpl, loadSpecialOffersUseCase, coroutineScope) }
    val namesMigrationEventLogger by lazy { app.common.contract.NamesMigrationEventLogger(context) }
    /**
     * Seven collaborators, all core bindings plus the migration logger. Reading this property
     * builds the second-phone and profile repositories, together with the special-offers chain
     * that `getProfilesUseCase` pulls in.
     */
    val syncOfflineNamesUseCase2 by lazy { com.velrato.core.domain.usecase.user.SyncOfflineNamesUseCase(getOfflinePhoneNamesUseCase, deleteOfflinePhoneNamesUseCase, getOfflineProfileNamesUseCase, deleteOfflineProfileNamesUseCase, offlineNamesSyncRepositoryImpl, getProfilesUseCase, namesMigrationEventLogger) }
    val tempUserRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.TempUserRemoteDataSourceImpl(apiService) }
    /**
     * The core temp-user repository. It shares the session store with auth, and it is wrapped
     * again by the rep_user `tempUserRepository` further down.
     */
    val tempUserRepositoryImpl by lazy { com.velrato.core.data.repository.TempUserRepositoryImpl(sharedPreferencesProvider, authSessionLocalDataSourceImpl, tempUserRemoteDataSourceImpl) }
    val tempUserCleanupUseCase by lazy { app.user.TempUserCleanupUseCase(tempUserRepositoryImpl) }
    val verificationNumbersRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.VerificationNumbersRemoteDataSourceImpl(apiService) }
    val verificationNumbersRepositoryImpl by lazy { com.velrato.core.data.repository.VerificationNumbersRepositoryImpl(verificationNumbersRemoteDataSourceImpl) }
    val fetchVerificationNumbersUseCase2 by lazy { com.velrato.core.domain.usecase.secondphone.FetchVerificationNumbersUseCase(verificationNumbersRepositoryImpl) }
    /**
     * One notifications repository, shared by the first-page phone loader, logout and the
     * notification-count use case.
     */
    val notificationsRepository by lazy { com.velrato.rep_notifications.data.NotificationsRepositoryImpl(coroutineScope) }
    val loadFirstPhonesPageUseCase by lazy { com.velrato.core.domain.usecase.secondphone.LoadFirstPhonesPageUseCase(secondPhonesRepositoryImpl, notificationsRepository) }
    /**
     * Attribution state built on the shared preferences provider and token provider. The same
     * store reaches the attribution use case, backend registration and
     * SendAttributionToBackendIfPossibleUseCase.
     */
    val attributionStore by lazy { app.storage.AttributionStore(sharedPreferencesProvider, userIdentity) }
    val attributionUseCase by lazy { app.user.AttributionUseCase(attributionStore) }
    val remoteConfigDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.RemoteConfigDataSourceImpl(gson) }
    val configRepository by lazy { local.ConfigRepository() }
    /**
     * The core remote-config repository. It is shared by review-account detection, review-mode
     * clearing, payment state, SelteTix and the mobile-data availability use case. It is a
     * different class from the rep_remote_config `esimRemoteConfigRepo` that the navigators use.
     */
    val esimRemoteConfigRepoImpl by lazy { com.velrato.core.data.repository.EsimRemoteConfigRepoImpl(coroutineScope, remoteConfigDataSourceImpl, configRepository) }
    val reviewModeDataStore by lazy { com.velrato.core.data.local.datastore.ReviewModeDataStore(context.reviewModeDataStore) }
    val reviewSignalsDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.ReviewSignalsDataSourceImpl((context as android.app.Application)) }
    val reviewModeRepositoryImpl by lazy { com.velrato.core.data.repository.ReviewModeRepositoryImpl(coroutineScope, reviewModeDataStore, reviewSignalsDataSourceImpl) }
    val detectReviewAccountUseCase by lazy { com.velrato.core.domain.usecase.review.DetectReviewAccountUseCase(esimRemoteConfigRepoImpl, reviewModeRepositoryImpl) }
    /**
     * The first read builds the whole sign-in chain through its twelve constructor arguments. That
     * chain includes both core repositories, messaging-token refresh, call tokens, in-apps
     * refresh, offline-name sync, temp-user cleanup, verification numbers, the first phones page,
     * attribution and review-account detection.
     */
    val signInUseCase by lazy { com.velrato.feature_auth.domain.usecase.SignInUseCase(userRepositoryImpl, authRepositoryImpl, refreshMessagingTokenUseCase2, getCallAccessTokensUseCase2, coroutineScope, refreshInAppsUseCase, syncOfflineNamesUseCase2, tempUserCleanupUseCase, fetchVerificationNumbersUseCase2, loadFirstPhonesPageUseCase, attributionUseCase, detectReviewAccountUseCase) }
    val appResourceProvider by lazy { run {
        // The explicit type makes this property's type the ResourceProvider interface.
        // `resourceProvider` further down exposes the concrete ResourceProviderImpl and is a
        // second, separate instance.
        val provider: app.common.contract.ResourceProvider = com.velrato.core_resources.data.ResourceProviderImpl(context)
        provider
        } }
    val userAuthUseCase by lazy { app.user.UserAuthUseCase(userRepositoryImpl, authRepositoryImpl) }
    val binanceAuthRepositoryImpl by lazy { com.velrato.core.data.repository.BinanceAuthRepositoryImpl() }
    val startBinanceAuthUseCase by lazy { com.velrato.core.domain.usecase.binance.StartBinanceAuthUseCase(binanceAuthRepositoryImpl) }
    val binanceAuthUseCase by lazy { auth.BinanceAuthUseCase(binanceAuthRepositoryImpl) }
    val refreshUserDataUseCase by lazy { com.velrato.core.domain.usecase.user.RefreshUserDataUseCase(userRepositoryImpl) }
    /**
     * It is built from the same `getCallAccessTokensUseCase2`, `refreshInAppsUseCase`,
     * `syncOfflineNamesUseCase2` and `fetchVerificationNumbersUseCase2` instances that sign-in
     * uses. Binance sign-in and bundle purchase reuse this object.
     */
    val refreshUserFullDataUseCase2 by lazy { com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase(refreshUserDataUseCase, loadFirstPhonesPageUseCase, getCallAccessTokensUseCase2, refreshInAppsUseCase, syncOfflineNamesUseCase2, coroutineScope, fetchVerificationNumbersUseCase2) }
    val binanceSignInUseCase by lazy { com.velrato.feature_auth.domain.usecase.BinanceSignInUseCase(userRepositoryImpl, authRepositoryImpl, refreshUserFullDataUseCase2, tempUserCleanupUseCase) }
    val firebaseCredentialsRemoteDataSourceImpl by lazy { com.velrato.feature_auth.data.firebase.FirebaseCredentialsRemoteDataSourceImpl() }
    val firebaseUserRemoteDataSourceImpl by lazy { com.velrato.feature_auth.data.firebase.FirebaseUserRemoteDataSourceImpl() }
    /**
     * The Firebase-backed session repository. The plan, repository and phone loaders share it, as
     * do email completion and backend registration. Its user source is also passed to
     * `authRepositoryImpl2`.
     */
    val authSessionRepositoryImpl by lazy { com.velrato.feature_auth.data.AuthSessionRepositoryImpl(firebaseCredentialsRemoteDataSourceImpl, firebaseUserRemoteDataSourceImpl) }
    val planListLoader by lazy { app.repository.adapters.PlanListLoader(authSessionRepositoryImpl) }
    val repositoryRefresher by lazy { app.repository.adapters.RepositoryRefresher(authSessionRepositoryImpl) }
    val emailVerificationRemoteDataSourceImpl by lazy { com.velrato.feature_auth.data.verification.EmailVerificationRemoteDataSourceImpl(apiService, gson) }
    val passwordResetRemoteDataSourceImpl by lazy { com.velrato.feature_auth.data.reset.PasswordResetRemoteDataSourceImpl(apiService, gson) }
    /**
     * A feature_auth repository, a different class from the core `authRepositoryImpl` despite the
     * similar name. It feeds only the phone-status loader and the password-reset use case.
     */
    val authRepositoryImpl2 by lazy { com.velrato.feature_auth.data.AuthRepositoryImpl(emailVerificationRemoteDataSourceImpl, passwordResetRemoteDataSourceImpl, firebaseUserRemoteDataSourceImpl) }
    val phoneStatusLoader by lazy { app.repository.adapters.PhoneStatusLoader(authRepositoryImpl2) }
    val completeEmailSignInUseCase by lazy { com.velrato.feature_auth.domain.usecase.CompleteEmailSignInUseCase(authSessionRepositoryImpl, signInUseCase) }
    val registerBackendUserUseCase by lazy { com.velrato.feature_auth.domain.usecase.RegisterBackendUserUseCase(authSessionRepositoryImpl, userRepositoryImpl, attributionUseCase) }
    val planDetailLoader by lazy { app.repository.adapters.PlanDetailLoader(authSessionRepositoryImpl) }
    /**
     * Bridges the two layers: the rep_user temp-user repository takes the core
     * `tempUserRepositoryImpl` as a collaborator, alongside the shared preferences and token
     * providers.
     */
    val tempUserRepository by lazy { com.velrato.rep_user.data.TempUserRepositoryImpl(sharedPreferencesProvider, headerTokenProvider, tempUserRepositoryImpl) }
    val userDynamicStatusRepository by lazy { com.velrato.rep_user.data.UserDynamicStatusRepositoryImpl() }
    val userDao by lazy { DbModule.provideUserDao(appDatabase) }
    val userPersistentCache by lazy { com.velrato.rep_user.data.UserPersistentCacheImpl(userDao) }
    /**
     * The rep_user repository. Telegram sign-in, the balance, status and data use cases, and the
     * PayPal subscription flow use it instead of the core `userRepositoryImpl`. Its persistent
     * cache sits over DbModule's user DAO.
     */
    val userRepository by lazy { com.velrato.rep_user.data.UserRepositoryImpl(sharedPreferencesProvider, headerTokenProvider, coroutineScope, tempUserRepository, userDynamicStatusRepository, userPersistentCache, context) }
    val telegramSignInRepository by lazy { com.velrato.feature_auth.data.telegram.TelegramSignInRepositoryImpl(userRepository, coroutineScope) }
    /**
     * The second API service, built from the same `gson` and `okHttpClient` as `apiService`. Every
     * network service in the rep_ packages below takes this one, as do billing, IP location,
     * payment status and the feature verification, history, Telegram and PayPal services.
     */
    val esimApiService by lazy { NetworkModule.provideEsimApiService(gson, okHttpClient) }
    val telegramSignInNetworkService by lazy { com.velrato.feature_auth.data.telegram.TelegramSignInNetworkServiceImpl(esimApiService) }
    val telegramIdBridge by lazy { com.velrato.feature_auth.domain.telegram.TelegramIdBridge() }
    val userNetworkService by lazy { com.velrato.rep_user.data.UserNetworkServiceImpl(esimApiService) }
    val userPhoneNumbersNetworkService by lazy { com.velrato.rep_second_phone.data.UserPhoneNumbersNetworkServiceImpl(esimApiService) }
    /**
     * Built by constructing SecondPhoneDao_Impl directly over `appDatabase`, not through the
     * database's accessor that `userLocalDataSourceImpl` uses, so this DAO object is not the one
     * that source holds. `secondPhoneNamesDao` is built the same way.
     */
    val secondPhoneDao by lazy { com.velrato.rep_second_phone.data.SecondPhoneDao_Impl(appDatabase) }
    val spPersistentCache by lazy { com.velrato.rep_second_phone.data.SpPersistentCacheImpl(secondPhoneDao) }
    val secondPhoneNamesDao by lazy { com.velrato.rep_second_phone.data.SecondPhoneNamesDao_Impl(appDatabase) }
    val secondPhoneNamesRepository by lazy { com.velrato.rep_second_phone.data.SecondPhoneNamesRepositoryImpl(coroutineScope, secondPhoneNamesDao) }
    val secondPhoneNamesUpdater by lazy { com.velrato.rep_second_phone.data.SecondPhoneNamesUpdaterImpl(secondPhoneNamesRepository) }
    val spPaginationStateStorage by lazy { com.velrato.rep_second_phone.data.SpPaginationStateStorageImpl(sharedPreferencesProvider) }
    /**
     * The rep_second_phone repository combines the cache, the names updater and pagination state
     * kept in shared preferences. It is a separate object from the core
     * `secondPhonesRepositoryImpl`, which stores pagination in a DataStore.
     */
    val secondPhonesRepository by lazy { com.velrato.rep_second_phone.data.SecondPhonesRepositoryImpl(coroutineScope, spPersistentCache, secondPhoneNamesUpdater, spPaginationStateStorage) }
    val callAccessTokenNetworkService by lazy { com.velrato.rep_user.data.CallAccessTokenNetworkServiceImpl(esimApiService) }
    val callAccessTokensRepository by lazy { com.velrato.rep_user.data.CallAccessTokensRepositoryImpl(sharedPreferencesProvider, coroutineScope) }
    /**
     * The rep_user call-token use case pairs the esim network service with a repository on shared
     * preferences. The core `getCallAccessTokensUseCase2` is a separate chain over `apiService`.
     */
    val getCallAccessTokensUseCase by lazy { com.velrato.rep_user.domain.GetCallAccessTokensUseCase(callAccessTokenNetworkService, callAccessTokensRepository, coroutineScope) }
    val inAppsNetworkService by lazy { com.velrato.rep_billing.data.InAppsNetworkServiceImpl(esimApiService) }
    /**
     * One billing manager, shared by in-app requests, SKU lookup and billing-state reads.
     */
    val billingManager by lazy { com.velrato.rep_billing.data.BillingManagerImpl(context, esimApiService, coroutineScope) }
    val inAppsRepository by lazy { com.velrato.rep_billing.data.InAppsRepositoryImpl(coroutineScope) }
    val requestInAppsUseCase by lazy { com.velrato.rep_billing.domain.RequestInAppsUseCase(inAppsNetworkService, billingManager, inAppsRepository) }
    val syncOfflinePhoneNamesUseCase by lazy { com.velrato.rep_second_phone.domain.SyncOfflinePhoneNamesUseCase(secondPhoneNamesRepository, secondPhonesRepository) }
    val profilesNamesDao by lazy { DbModule.provideProfileNamesDao(appDatabase) }
    val profilesNamesRepository by lazy { com.velrato.rep_profile.data.ProfilesNamesRepositoryImpl(coroutineScope, profilesNamesDao) }
    val profilesDao by lazy { DbModule.provideProfilesDao(appDatabase) }
    val profilesPersistentCache by lazy { com.velrato.rep_profile.data.ProfilesPersistentCacheImpl(profilesDao) }
    val profilesNamesUpdater by lazy { com.velrato.rep_profile.domain.ProfilesNamesUpdater(profilesNamesRepository) }
    val userProfilesRepository by lazy { com.velrato.rep_profile.data.UserProfilesRepositoryImpl(coroutineScope, profilesPersistentCache, profilesNamesUpdater) }
    val syncOfflineProfileNamesUseCase by lazy { com.velrato.rep_profile.domain.SyncOfflineProfileNamesUseCase(profilesNamesRepository, userProfilesRepository) }
    val syncOfflineNamesNetworkService by lazy { com.velrato.rep_user.data.SyncOfflineNamesNetworkServiceImpl(esimApiService) }
    val userProfilesNetworkService by lazy { com.velrato.rep_profile.data.UserProfilesNetworkServiceImpl(esimApiService, context) }
    val specialOfferNetworkService by lazy { com.velrato.rep_profile.data.special_offer.SpecialOfferNetworkServiceImpl(esimApiService) }
    val specialOffersRepository by lazy { com.velrato.rep_profile.data.special_offer.SpecialOffersRepositoryImpl(sharedPreferencesProvider, coroutineScope) }
    /**
     * The GetUserProfilesUseCase argument is created inline. It is reachable only through this use
     * case, so nothing else in the graph shares that instance.
     */
    val syncOfflineNamesUseCase by lazy { com.velrato.rep_user.domain.SyncOfflineNamesUseCase(syncOfflinePhoneNamesUseCase, syncOfflineProfileNamesUseCase, syncOfflineNamesNetworkService, com.velrato.rep_profile.domain.GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService, specialOffersRepository, coroutineScope), context) }
    val userCheckoutManager by lazy { com.velrato.feature_user_checkout.data.UserCheckoutManagerImpl(coroutineScope) }
    val userProfileUseCase by lazy { app.user.UserProfileUseCase(userRepositoryImpl) }
    val userCheckoutRepository by lazy { com.velrato.rep_user.data.UserCheckoutRepositoryImpl(sharedPreferencesProvider) }
    val checkoutStatusUseCase by lazy { app.user.CheckoutStatusUseCase(userCheckoutRepository) }
    val checkoutRestoreUseCase by lazy { app.user.CheckoutRestoreUseCase(userCheckoutRepository) }
    /**
     * Another Application cast, checked only when this property is first read.
     */
    val contextHolder2 by lazy { esim.setup.state.ContextHolder((context as android.app.Application)) }
    val getProfilesUseCase2 by lazy { app.profile2.GetProfilesUseCase(profilesRepositoryImpl) }
    val routeResultStore by lazy { com.velrato.core.navigation.impl.engine.RouteResultStore() }
    val bundlesRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.BundlesRemoteDataSourceImpl(apiService, gson) }
    val bundlesRepositoryImpl by lazy { com.velrato.core.data.repository.BundlesRepositoryImpl(bundlesRemoteDataSourceImpl) }
    val bundleByIdUseCase by lazy { app.usecase.BundleByIdUseCase(bundlesRepositoryImpl) }
    val getCountryCatalogUseCase by lazy { com.velrato.core.domain.usecase.GetCountryCatalogUseCase(bundlesRepositoryImpl) }
    val getQuavaVoUseCase2 by lazy { com.velrato.core.domain.usecase.GetQuavaVoUseCase(getCountryCatalogUseCase) }
    val getRegionPlansUseCase by lazy { com.velrato.core.domain.usecase.GetRegionPlansUseCase(bundlesRepositoryImpl) }
    val twilioCallManager by lazy { com.velrato.feature_second_phone_call.calls.twilio.TwilioCallManager(callAccessTokensRepositoryImpl, coroutineScope, pushMessagingRepositoryImpl) }
    val meldarexCallManager by lazy { com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager(context, callAccessTokensRepositoryImpl, coroutineScope) }
    /**
     * ImmutableSet keeps insertion order, so code that iterates this list visits the Twilio
     * manager before the Meldarex manager. Both managers share `callAccessTokensRepositoryImpl`
     * and the scope.
     */
    val callManagersList by lazy { CallManagersList(ImmutableSet.of(twilioCallManager, meldarexCallManager)) }
    val bonusNumberDataStore by lazy { com.velrato.core.data.local.datastore.BonusNumberDataStore((context as android.app.Application)) }
    val defaultDispatcherProvider by lazy { app.dispatch2.DefaultDispatcherProvider() }
    val bonusNumberRepositoryImpl by lazy { com.velrato.core.data.repository.BonusNumberRepositoryImpl(bonusNumberDataStore, defaultDispatcherProvider) }
    val clearReviewModeUseCase by lazy { com.velrato.core.domain.usecase.review.ClearReviewModeUseCase(esimRemoteConfigRepoImpl, reviewModeRepositoryImpl, coroutineScope) }
    /**
     * Logout touches twelve collaborators, among them the call-manager set, the notification and
     * push repositories, bonus numbers and review-mode clearing. Reading it builds much of the
     * core graph.
     */
    val logoutUseCase2 by lazy { com.velrato.core.domain.usecase.user.LogoutUseCase(userRepositoryImpl, authRepositoryImpl, secondPhonesRepositoryImpl, profilesRepositoryImpl, pushMessagingRepositoryImpl, notificationsRepository, callManagersList, coroutineScope, verificationNumbersRepositoryImpl, callAccessTokensRepositoryImpl, bonusNumberRepositoryImpl, clearReviewModeUseCase) }
    val purchaseRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.PurchaseRemoteDataSourceImpl(apiService) }
    val qonversionInitializer by lazy { app.storage.QonversionInitializer((context as android.app.Application)) }
    /**
     * Shares `playBillingRemoteDataSourceImpl` and `productCache` with `inAppsRepositoryImpl`.
     * Both end-connection and product-details use cases go through this one repository.
     */
    val billingRepositoryImpl by lazy { com.velrato.core.data.repository.BillingRepositoryImpl(playBillingRemoteDataSourceImpl, productCache, purchaseRemoteDataSourceImpl, qonversionInitializer, coroutineScope) }
    val endBillingConnectionUseCase by lazy { app.purchase.EndBillingConnectionUseCase(billingRepositoryImpl) }
    val productDetailsUseCase by lazy { app.purchase.ProductDetailsUseCase(billingRepositoryImpl) }
    val changeSpGlobalMuteToggleUseCase2 by lazy { com.velrato.core.domain.usecase.user.ChangeSpGlobalMuteToggleUseCase(userRepositoryImpl) }
    val mergeWithBinanceUseCase by lazy { com.velrato.core.domain.usecase.user.MergeWithBinanceUseCase(userRepositoryImpl) }
    val customerIoManagerImpl by lazy { com.velrato.feature_analytics.customer_io.data.CustomerIoManagerImpl(userRepositoryImpl, userProfileUseCase, (context as android.app.Application), coroutineScope) }
    val remoteConfigRepo by lazy { com.velrato.rep_remote_config.data.FirebaseRemoteConfigRepo() }
    /**
     * The rep_remote_config chain over FirebaseRemoteConfigRepo. The unified payment manager and
     * the onboarding-helper navigators use it, not the core `esimRemoteConfigRepoImpl`.
     */
    val esimRemoteConfigRepo by lazy { com.velrato.rep_remote_config.data.EsimRemoteConfigRepoImpl(remoteConfigRepo, coroutineScope) }
    val ipLocationRepository by lazy { com.velrato.core_network.data.IpLocationRepositoryImpl(coroutineScope, esimApiService) }
    /**
     * The country-code use case is built inline over `ipLocationRepository` and is held only by
     * this manager.
     */
    val unifiedPaymentManager by lazy { com.velrato.feature_payment.domain.UnifiedPaymentManager(esimRemoteConfigRepo, com.velrato.core_network.data.GetUserCountryIsoCodeUseCase(ipLocationRepository)) }
    val getUserStatusUseCase by lazy { com.velrato.rep_user.domain.GetUserStatusUseCase(userRepository) }
    val getUserDataUseCase by lazy { com.velrato.rep_user.domain.GetUserDataUseCase(userRepository) }
    val getNotificationsCountUseCase by lazy { com.velrato.rep_notifications.domain.GetNotificationsCountUseCase(notificationsRepository) }
    /**
     * A separate ResourceProviderImpl from `appResourceProvider`. Only `supportFaqRepository` uses
     * this one.
     */
    val resourceProvider by lazy { com.velrato.core_resources.data.ResourceProviderImpl(context) }
    val sendPasswordResetEmailUseCase by lazy { app.auth.domain.SendPasswordResetEmailUseCase(authRepositoryImpl2) }
    val phoneDetailLoader by lazy { app.repository.adapters.PhoneDetailLoader(authSessionRepositoryImpl) }
    val firstChoiceNavigator by lazy { com.velrato.navigation.FirstChoiceNavigatorImpl(navigatorImpl) }
    val preferencesRepository by lazy { com.velrato.rep_user.data.PreferencesRepositoryImpl(sharedPreferencesProvider) }
    /**
     * Three collaborators are created inline: the onboarding A/B helper, the onboarding-status use
     * case and the temp-user purchase use case. They are not shared with other bindings.
     */
    val notificationPermissionNavigator by lazy { com.velrato.navigation.NotificationPermissionNavigatorImpl(com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl(context, esimRemoteConfigRepo), com.velrato.rep_user.domain.GetOnboardingStatusUseCase(preferencesRepository), com.velrato.rep_user.domain.GetTempUserPurchaseUseCase(tempUserRepository), navigatorImpl) }
    val appContactsLocalDataSourceImpl by lazy { com.velrato.core.data.datasource.local.impl.AppContactsLocalDataSourceImpl(appDatabase.contactDao()) }
    val phoneContactsDataSourceImpl by lazy { com.velrato.core.data.datasource.local.impl.PhoneContactsDataSourceImpl(context) }
    /**
     * A fresh Mutex is made here and given only to this data store, so it orders access to this
     * store and nothing else.
     */
    val contactsDataStore by lazy { com.velrato.core.data.local.datastore.ContactsDataStore(context.contactsDataStore, kotlinx.coroutines.sync.Mutex()) }
    val contactsRepositoryImpl by lazy { com.velrato.core.data.repository.ContactsRepositoryImpl(appContactsLocalDataSourceImpl, phoneContactsDataSourceImpl, contactsDataStore, coroutineScope) }
    val deleteAppContactUseCase2 by lazy { com.velrato.core.domain.usecase.DeleteAppContactUseCase(contactsRepositoryImpl) }
    /**
     * A new SettingsCrypto instance is created for this store alone.
     */
    val securityDataStore by lazy { com.velrato.core.data.local.datastore.SecurityDataStore(context, app.security.SettingsCrypto()) }
    /**
     * SecuritySettingsRepositoryImpl is created inline over the shared preferences provider and is
     * held only by this use case.
     */
    val getSecurityLockEnabledUseCase by lazy { com.velrato.core.domain.usecase.security.GetSecurityLockEnabledUseCase(com.velrato.feature_security.data.SecuritySettingsRepositoryImpl(sharedPreferencesProvider)) }
    val lockStateRepository by lazy { com.velrato.rep_lock.data.LockStateRepositoryImpl() }
    /**
     * `lockStateUseCase` and `setLockStateUseCase2` share the one `lockStateRepository` instance,
     * so any state it keeps is common to both.
     */
    val lockStateUseCase by lazy { app.usecase.LockStateUseCase(lockStateRepository) }
    val bundleDetailsUseCase by lazy { app.usecase.BundleDetailsUseCase(bundlesRepositoryImpl) }
    val phoneNumbersRemoteDataSourceImpl by lazy { com.velrato.feature.second_phone.internal.data.datasource.remote.impl.PhoneNumbersRemoteDataSourceImpl(apiService) }
    val phoneNumbersRepositoryImpl by lazy { com.velrato.feature.second_phone.internal.data.repository.PhoneNumbersRepositoryImpl(phoneNumbersRemoteDataSourceImpl) }
    val getLastPhoneNumberUseCase by lazy { com.velrato.feature.second_phone.api.domain.usecase.GetLastPhoneNumberUseCase(phoneNumbersRepositoryImpl) }
    val splashStateRepository by lazy { app.billing.insets.SplashStateRepository() }
    val setLockStateUseCase2 by lazy { app.usecase.SetLockStateUseCase(lockStateRepository) }
    val handleBinanceRedirectUseCase by lazy { com.velrato.core.domain.usecase.binance.HandleBinanceRedirectUseCase(binanceAuthRepositoryImpl) }
    val getCachedProfilesUseCase by lazy { com.velrato.core.domain.usecase.profile.GetCachedProfilesUseCase(profilesRepositoryImpl) }
    val findSecondPhoneByIdUseCase by lazy { com.velrato.core.domain.usecase.secondphone.FindSecondPhoneByIdUseCase(secondPhonesRepositoryImpl) }
    val readPreferencesUseCase by lazy { app.user.ReadPreferencesUseCase(preferencesRepository) }
    val sendAttributionToBackendIfPossibleUseCase by lazy { com.velrato.core.domain.usecase.user.SendAttributionToBackendIfPossibleUseCase(userRepositoryImpl, attributionStore, attributionUseCase, coroutineScope) }
    val settingsDataStore by lazy { com.velrato.core.data.local.datastore.SettingsDataStore((context as android.app.Application)) }
    val localStatusRepository by lazy { app.storage.LocalStatusRepository(settingsDataStore) }
    val isNeedToAskFullScreenPermissionUseCase by lazy { com.velrato.core.domain.usecase.IsNeedToAskFullScreenPermissionUseCase(localStatusRepository) }
    val markFullScreenPermissionUseCase by lazy { com.velrato.core.domain.usecase.MarkFullScreenPermissionUseCase(localStatusRepository) }
    val noticeChannel by lazy { app.storage.NoticeChannel() }
    /**
     * The fetch use case wraps the one `noticeChannel` instance built just above.
     */
    val repositoryFetchUseCase by lazy { app.usecase2.RepositoryFetchUseCase(noticeChannel) }
    val phoneCountriesRepository by lazy { com.velrato.rep_second_phone_countries.data.PhoneCountriesRepositoryImpl(coroutineScope) }
    val spStatesRepository by lazy { com.velrato.feature_second_phone.sp_states.data.SpStatesRepositoryImpl(sharedPreferencesProvider, coroutineScope) }
    val verificationNumbersRepository by lazy { com.velrato.rep_second_phone.data.VerificationNumbersRepositoryImpl(coroutineScope) }
    val numberTypeSelectionManager by lazy { com.velrato.feature_second_phone.sp_filter.by_type.data.NumberTypeSelectionManagerImpl() }
    val kycVerificationRemoteDataSourceImpl by lazy { com.velrato.core.data.datasource.remote.impl.KycVerificationRemoteDataSourceImpl(apiService, gson) }
    val kycVerificationRepositoryImpl by lazy { com.velrato.core.data.repository.KycVerificationRepositoryImpl(kycVerificationRemoteDataSourceImpl) }
    val kycDataStore by lazy { com.velrato.feature_verification.data.KycDataStoreImpl() }
    val verificationNetworkService by lazy { com.velrato.feature_verification.data.VerificationNetworkServiceImpl(esimApiService) }
    val verificationNumbersNetworkService by lazy { com.velrato.rep_second_phone.data.VerificationNumbersNetworkServiceImpl(esimApiService) }
    val fetchTwillioKycRequirementsUseCase by lazy { com.velrato.feature_verification.domain.usecase.FetchTwillioKycRequirementsUseCase(kycVerificationRepositoryImpl, kycDataStore) }
    val getBillingSkusUseCase by lazy { com.velrato.rep_billing.domain.GetBillingSkusUseCase(inAppsRepository, billingManager) }
    val getUserBalanceUseCase by lazy { com.velrato.rep_user.domain.GetUserBalanceUseCase(userRepository) }
    val getBillingStateUseCase by lazy { com.velrato.rep_billing.domain.GetBillingStateUseCase(billingManager) }
    val setUserBalanceUseCase by lazy { com.velrato.rep_user.domain.SetUserBalanceUseCase(userRepository) }
    val chatsRemoteDataSourceImpl by lazy { com.velrato.feature_second_phone_chats.internal.data.datasource.remote.impl.ChatsRemoteDataSourceImpl(apiService, gson) }
    val chatsRepositoryImpl by lazy { com.velrato.feature_second_phone_chats.internal.data.repository.ChatsRepositoryImpl(chatsRemoteDataSourceImpl) }
    val contactsSnapshotUseCase by lazy { app.usecase.ContactsSnapshotUseCase(contactsRepositoryImpl) }
    val observeChatsUseCase by lazy { com.velrato.feature_second_phone_chats.internal.domain.usecase.ObserveChatsUseCase(chatsRepositoryImpl, contactsSnapshotUseCase) }
    val countChatsUseCase by lazy { chat.usecase.CountChatsUseCase(chatsRepositoryImpl) }
    val deleteChatUseCase2 by lazy { chat.usecase.DeleteChatUseCase(chatsRepositoryImpl) }
    val secondPhonesUseCase by lazy { app.secondphone.usecase.SecondPhonesUseCase(secondPhonesRepositoryImpl) }
    val spHistoryNetworkService by lazy { com.velrato.feature_second_phone_history.data.SpHistoryNetworkServiceImpl(esimApiService) }
    val spContactsDao by lazy { DbModule.provideSpContactsDao(appDatabase) }
    /**
     * The rep_second_phone_contacts repository, a different class from the core
     * `contactsRepositoryImpl`. Only the history use case reads it.
     */
    val contactsRepository by lazy { com.velrato.rep_second_phone_contacts.data.ContactsRepositoryImpl(context, sharedPreferencesProvider, spContactsDao, coroutineScope) }
    val getSpHistoryUseCase by lazy { com.velrato.feature_second_phone_history.domain.GetSpHistoryUseCase(spHistoryNetworkService, contactsRepository) }
    val resourceFormatter by lazy { app.plans.ResourceFormatter(appResourceProvider) }
    val observeSpecialOffersUseCase by lazy { com.velrato.core.domain.usecase.profile.ObserveSpecialOffersUseCase(specialOffersRepositoryImpl, reviewModeRepositoryImpl) }
    val markSpecialOfferShownUseCase by lazy { com.velrato.core.domain.usecase.profile.MarkSpecialOfferShownUseCase(specialOffersRepositoryImpl) }
    val changeProfileNameUseCase2 by lazy { com.velrato.core.domain.usecase.profile.ChangeProfileNameUseCase(profilesRepositoryImpl) }
    /**
     * The gateway, checkout data source, checkout store, Google Pay availability source and
     * payment-status source are all created inline and held only by this repository. Reading it
     * also casts the context to Application.
     */
    val paymentStateRepositoryImpl by lazy { app.repository2.PaymentStateRepositoryImpl(com.velrato.core.payment.internal.data.gateway.RoutedGateway(com.velrato.core.payment.internal.data.datasource.remote.impl.CheckoutRemoteDataSourceImpl(apiService, gson), app.storage.CheckoutDataStore(sharedPreferencesProvider)), com.velrato.core.payment.internal.data.datasource.local.impl.GooglePayAvailabilityDataSourceImpl((context as android.app.Application)), com.velrato.core.payment.internal.data.datasource.remote.impl.PaymentStatusRemoteDataSourceImpl(apiService), esimRemoteConfigRepoImpl) }
    val sessionManager by lazy { app.session.SessionManager() }
    /**
     * Typed as a set of CouponGateway, so iteration order is the Ecommpay launcher, then the web
     * launcher. The web launcher shares `navigatorImpl` and `defaultDispatcherProvider`.
     */
    val checkoutLaunchers by lazy { ImmutableSet.of<app.repository2.CouponGateway>(app.payment.ecommpay.EcommpayCheckoutLauncher((context as android.app.Application)), com.velrato.feature.payment.internal.checkout.WebCheckoutLauncher(navigatorImpl, defaultDispatcherProvider)) }
    /**
     * Shares `sessionManager` with `paymentsNavigator`, so both see the same session object.
     */
    val processPaymentUseCase by lazy { com.velrato.core.domain.usecase.payment.ProcessPaymentUseCase(paymentStateRepositoryImpl, sessionManager, checkoutLaunchers) }
    val checkBundlePurchasedUseCase by lazy { com.velrato.core.domain.usecase.profile.CheckBundlePurchasedUseCase(profilesRepositoryImpl) }
    val clearPreferencesUseCase by lazy { app.user.ClearPreferencesUseCase(preferencesRepository) }
    /**
     * The first read builds payment processing together with both profile-fetch use cases, the
     * full user refresh and preference clearing, all bound to the shared scope.
     */
    val purchaseBundleUseCase by lazy { com.velrato.core.domain.usecase.purchase.PurchaseBundleUseCase(processPaymentUseCase, checkBundlePurchasedUseCase, profilesRepositoryImpl, secondPhonesRepositoryImpl, getProfilesUseCase, refreshUserDataUseCase, refreshUserFullDataUseCase2, clearPreferencesUseCase, coroutineScope) }
    /**
     * The only binding fed the caller's `analyticsTracker`. It also pulls in the Customer.io
     * manager and the core user chain.
     */
    val planPurchaseTracker by lazy { analytics.topup.PlanPurchaseTracker(analyticsTracker, customerIoManagerImpl, profilesRepositoryImpl, userAuthUseCase) }
    val preferenceFlagsStore by lazy { app.storage.PreferenceFlagsStore(sharedPreferencesProvider) }
    /**
     * SelteTix reading and marking share the one `preferenceFlagsStore`.
     */
    val selteTixUseCase by lazy { app.seltetix.SelteTixUseCase(esimRemoteConfigRepoImpl, preferenceFlagsStore) }
    val markSelteTixSeenUseCase by lazy { app.seltetix.MarkSelteTixSeenUseCase(preferenceFlagsStore) }
    val observeMdAvailableProfilesUseCase by lazy { availability.ObserveMdAvailableProfilesUseCase(esimRemoteConfigRepoImpl) }
    val getMostSuitableProfileUseCaseImpl by lazy { com.velrato.feature.mobile_data.internal.domain.usecase.GetMostSuitableProfileUseCaseImpl(bundlesRepositoryImpl, getRegionPlansUseCase, coroutineScope) }
    val expiredPlansTabTrackerUseCase by lazy { com.velrato.feature_esim_setup.mobile_data.domain.ExpiredPlansTabTrackerUseCase() }
    val deleteProfileUseCase by lazy { com.velrato.core.domain.usecase.profile.DeleteProfileUseCase(profilesRepositoryImpl) }
    val observeBonusOfferUseCase by lazy { com.velrato.core.domain.usecase.bonus.ObserveBonusOfferUseCase(userRepositoryImpl, authRepositoryImpl) }
    val observeBonusArrivalUseCase by lazy { com.velrato.core.domain.usecase.bonus.ObserveBonusArrivalUseCase(secondPhonesRepositoryImpl, bonusNumberRepositoryImpl) }
    val acknowledgeBonusArrivalUseCase by lazy { com.velrato.core.domain.usecase.bonus.AcknowledgeBonusArrivalUseCase(bonusNumberRepositoryImpl) }
    val tabsState by lazy { app.navigation2.TabsState() }
    val bundlesNetworkService by lazy { com.velrato.rep_plans.data.BundlesNetworkServiceImpl(esimApiService, gson) }
    val bundlesRepository by lazy { com.velrato.rep_plans.data.BundlesRepositoryImpl() }
    val couponsNetworkService by lazy { com.velrato.rep_coupons.data.CouponsNetworkServiceImpl(esimApiService) }
    val couponsRepository by lazy { com.velrato.rep_coupons.data.CouponsRepositoryImpl(coroutineScope) }
    val payPalNetworkService by lazy { com.velrato.feature_payment.data.PayPalNetworkServiceImpl(esimApiService, gson) }
    val tempUserNetworkService by lazy { com.velrato.rep_user.data.TempUserNetworkServiceImpl(esimApiService) }
    val payPalMdPaymentResultManager by lazy { com.velrato.feature_payment.domain.PayPalMdPaymentResultManager(com.velrato.feature_payment.domain.usecases.PayPalCaptureUseCase(payPalNetworkService), coroutineScope) }
    /**
     * The rep_user RefreshUserDataUseCase is created inline with `userRepository` and
     * `userNetworkService`. It is a different class from the core `refreshUserDataUseCase`.
     */
    val payPalMdSubscriptionPaymentResultManager by lazy { com.velrato.feature_payment.domain.PayPalMdSubscriptionPaymentResultManager(com.velrato.feature_payment.domain.usecases.PayPalVaultPaymentTokenUseCase(payPalNetworkService), com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase(userRepository, userNetworkService), coroutineScope) }
    val welcomeNavigator by lazy { com.velrato.navigation.WelcomeNavigatorImpl(navigatorImpl) }
    val twilioCallManager2 by lazy { app.notifications2.TwilioCallManager2() }
    val meldarexCallProvider by lazy { com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider(meldarexCallManager, userProfileUseCase, coroutineScope) }
    val incomingCallNotifier by lazy { app.notifications.IncomingCallNotifier((context as android.app.Application)) }
    val melbevexCallProvider by lazy { com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallProvider(incomingCallNotifier, (context as android.app.Application), coroutineScope) }
    /**
     * Combines three providers. The Meldarex provider reuses `meldarexCallManager`, which is also
     * in `callManagersList`, while `twilioCallManager2` is a different class from
     * `twilioCallManager`.
     */
    val callProviderSelector by lazy { app.alert.CallProviderSelector(twilioCallManager2, meldarexCallProvider, melbevexCallProvider) }
    val activeCallStore by lazy { app.alert.ActiveCallStore() }
    val contactByPhoneUseCase by lazy { app.usecase.ContactByPhoneUseCase(contactsRepositoryImpl) }
    val getUserCoinsBalanceUseCase2 by lazy { app.user.GetUserCoinsBalanceUseCase(userRepositoryImpl) }
    val findSecondPhoneByNumberUseCase by lazy { com.velrato.core.domain.usecase.secondphone.FindSecondPhoneByNumberUseCase(secondPhonesRepositoryImpl) }
    /**
     * Like `notificationPermissionNavigator` and `phonePaywallNavigator`, this one builds its own
     * OnboardingAbTestNavigationHelperImpl, so each of the three navigators holds a distinct
     * helper over the same remote config.
     */
    val adaptiveOnboardingNavigator by lazy { com.velrato.navigation.AdaptiveOnboardingNavigatorImpl(com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl(context, esimRemoteConfigRepo), navigatorImpl) }
    val phoneCountriesNetworkService by lazy { com.velrato.rep_second_phone_countries.data.PhoneCountriesNetworkServiceImpl(esimApiService) }
    val bundleCountriesRepository by lazy { com.velrato.rep_plans.data.BundleCountriesRepositoryImpl() }
    val adaptiveOnboardingNetworkService by lazy { com.velrato.feature.adaptive_onboarding.data.AdaptiveOnboardingNetworkServiceImpl(apiService, gson) }
    val phonePaywallNavigator by lazy { com.velrato.navigation.PhonePaywallNavigatorImpl(com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl(context, esimRemoteConfigRepo), navigatorImpl) }
    val zalviMexNavigator by lazy { com.velrato.navigation.ZalviMexNavigatorImpl(navigatorImpl) }
    val planSelectNavigator by lazy { com.velrato.navigation.PlanSelectNavigatorImpl(navigatorImpl) }
    val supportFaqRepository by lazy { com.velrato.feature_support.data.SupportFaqRepositoryImp(coroutineScope, resourceProvider) }
    val supportChatLauncher by lazy { supportchat2.SupportChatLauncher(navigatorImpl) }
    val setUserCoinsBalanceUseCase by lazy { com.velrato.rep_user.domain.SetUserCoinsBalanceUseCase(userRepository) }
    val monthsCountDiscountRepository by lazy { com.velrato.rep_second_phone.data.MonthsCountDiscountRepositoryImpl() }
    val spPurchaseNavigator by lazy { com.velrato.navigation.SpPurchaseNavigatorImpl(navigatorImpl) }
    /**
     * It reads `webViewPaymentManager`, which is declared below. That works only because both are
     * lazy: the reference resolves at first read, not at construction. As a plain initialized
     * property it would see an uninitialized field.
     */
    val paymentsNavigator by lazy { com.velrato.navigation.PaymentsNavigator(navigatorImpl, sessionManager, coroutineScope, webViewPaymentManager) }
    val webViewPaymentManager by lazy { com.velrato.feature_payment.data.WebViewPaymentManagerImpl() }
    val paymentStatusChecker by lazy { com.velrato.feature_payment.data.PaymentStatusCheckerImpl(esimApiService) }
    val payPalStatusPaymentManager by lazy { com.velrato.feature_payment.data.PayPalStatusPaymentManagerImpl() }
    /**
     * The deep-link handler collects the status manager and both PayPal result managers. The two
     * result managers share `payPalNetworkService`.
     */
    val payPalDeepLinkHandler by lazy { com.velrato.feature_payment.domain.PayPalDeepLinkHandler(payPalStatusPaymentManager, payPalMdPaymentResultManager, payPalMdSubscriptionPaymentResultManager, coroutineScope) }
    /**
     * Rests on `esimApiService`, so its first read builds the shared OkHttp chain if nothing has
     * built it yet.
     */
    val payPalSpNetworkService by lazy { com.velrato.rep_second_phone.data.PayPalSpNetworkServiceImpl(esimApiService) }
}
