/*
 * Wires dependencies for view models: ViewModelCImpl holds providers for view models and use
 * cases, and its create methods build use cases by calling constructors directly. Each create
 * method draws dependencies from two places: the singleton component's providers and this class's
 * own lateinit provider fields. Control flows downward, because a top-level create method calls
 * lower ones. So one call can build a small tree of new objects; for example,
 * createCheckPaymentStatusUseCase builds a RefreshUserDataUseCase. The only shared state is the
 * singletonCImpl reference and the provider fields, and every field must be assigned before any
 * create method runs.
 */
package com.velrato.app

import com.velrato.MainActivityViewModel
import com.velrato.core_resources.domain.FieldsValidationUseCase
import com.velrato.core_resources.domain.FieldsValidator
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableMdPlanUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableProductUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableSpNumberUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.PersonalizationUseCase
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature.second_phone.ny_drops.domain.usecases.ShouldShowNySplashUseCase
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsViewModel
import com.velrato.feature_auth.domain.SignInUseCase
import com.velrato.feature_auth.domain.binance.BinanceSignInUseCase
import com.velrato.feature_auth.domain.telegram.TelegramSignInUseCase
import com.velrato.feature_auth.presentation.forgot.ForgotPasswordViewModel
import com.velrato.feature_auth.presentation.signin.SignInViewModel
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.AmountPikerViewModel
import com.velrato.feature_buy_mobile_data.domain.GetBundlesForTopUpUseCase
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.domain.GetMostSuitableProfileUseCase
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorViewModel
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.BuyBundleUseCase
import com.velrato.feature_change_esim_badge.ChangeEsimBadgeViewModel
import com.velrato.feature_change_sp_name.ChangeSpNameViewModel
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_payment.domain.CheckPaymentStatusUseCase
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesViewModel
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel
import com.velrato.feature_second_phone_chats.ChatsViewModelModule
import com.velrato.feature_second_phone_chats.common.domain.DeleteChatUseCase
import com.velrato.feature_second_phone_chats.details.domain.DeleteMessageUseCase
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel
import com.velrato.feature_second_phone_header.HeaderPhoneViewModel
import com.velrato.feature_settings.presentation.SettingsViewModel
import com.velrato.feature_top_up_balance.SpPaymentsVMHelper
import com.velrato.feature_top_up_balance.TopUpBalanceVmModule
import com.velrato.feature_top_up_balance.TopUpInAppViewModel
import com.velrato.feature_top_up_balance.domain.BinanceTopUpUseCase
import com.velrato.feature_top_up_balance.domain.GetMixedInAppsUseCase
import com.velrato.feature_top_up_balance.domain.PaymentManager
import com.velrato.feature_top_up_balance.domain.ThedexTopUpUseCase
import com.velrato.feature_top_up_balance.domain.TopUpPaymentUseCase
import com.velrato.feature_top_up_balance.domain.WebpayTopUpUseCase
import com.velrato.feature_top_up_balance.domain.handlers.BinanceSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.EcommPaySpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.ThedexSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.WebPaySpPaymentHandler
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_profile.domain.ChangeProfileNameUseCase
import com.velrato.rep_profile.domain.GetProfileNameUseCase
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_second_phone.domain.BinanceSpNetworkService
import com.velrato.rep_second_phone.domain.ChangeSecondPhoneNameUseCase
import com.velrato.rep_second_phone.domain.FetchVerificationNumbersUseCase
import com.velrato.rep_second_phone.domain.GetSecondPhoneNameUseCase
import com.velrato.rep_second_phone.domain.GetSecondPhonesUseCase
import com.velrato.rep_second_phone.domain.ThedexSpNetworkService
import com.velrato.rep_second_phone.domain.WebpaySpNetworkService
import com.velrato.rep_second_phone.domain.usecases.FindSecondPhoneUseCase
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhoneUseCase
import com.velrato.rep_second_phone.domain.usecases.LoadUserPhonesPageUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactByNumberUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactsUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.UserVMModule
import com.velrato.rep_user.domain.ChangeSpGlobalMuteToggleUseCase
import com.velrato.rep_user.domain.ClearTempUserDataUseCase
import com.velrato.rep_user.domain.GetUserCheckoutDataUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.SetHasActiveBuyingUseCase
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import com.velrato.widget_header.dialog.HeaderDialogViewModel
import com.google.common.collect.ImmutableMap
import dagger.internal.DaggerGenerated
import dagger.internal.Provider

/**
 * Outer holder type; in the code shown its only member is the nested ViewModelCImpl.
 */
@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
  /**
   * The constructor takes the singleton component and three module objects. singletonCImpl is the
   * source of every dependency in the create methods below that is neither built locally nor read
   * from this class's provider fields.
   */
  class ViewModelCImpl internal constructor(
    val singletonCImpl: SingletonCImpl,
    val userVmModule: UserVMModule,
    val chatsViewModelModule: ChatsViewModelModule,
    val topUpBalanceVmModule: TopUpBalanceVmModule,
  ) : App_HiltComponents.ViewModelC() {
    /**
     * The provider fields are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. Several create methods read these fields, so all of
     * them must be assigned before the first create call.
     */
    lateinit var getPhoneCountriesUseCaseProvider: Provider<GetPhoneCountriesUseCase>

    lateinit var fetchPhoneCountriesUseCaseProvider: Provider<FetchPhoneCountriesUseCase>

    lateinit var getQuavaVoUseCaseProvider: Provider<GetQuavaVoUseCase>

    lateinit var getRegionsPlansUseCaseProvider: Provider<GetRegionsPlansUseCase>

    lateinit var setOnboardingStatusUseCaseProvider: Provider<SetOnboardingStatusUseCase>

    /**
     * View-model providers sit in the same field set as use-case providers; only the type
     * parameter fixes which view model each one yields.
     */
    lateinit var adaptiveOnboardingViewModelProvider:
        Provider<AdaptiveOnboardingViewModel>

    lateinit var amountPikerViewModelProvider: Provider<AmountPikerViewModel>

    lateinit var getContactsUseCaseProvider: Provider<GetContactsUseCase>

    lateinit var appContactsViewModelProvider: Provider<AppContactsViewModel>

    lateinit var availableNumbersOfferViewModelProvider:
        Provider<AvailableNumbersOfferViewModel>

    lateinit var blockedNumbersViewModelProvider: Provider<BlockedNumbersViewModel>

    lateinit var getContactByNumberUseCaseProvider: Provider<GetContactByNumberUseCase>

    lateinit var callViewModelProvider: Provider<CallViewModel>

    lateinit var getProfileNameUseCaseProvider: Provider<GetProfileNameUseCase>

    lateinit var changeProfileNameUseCaseProvider: Provider<ChangeProfileNameUseCase>

    lateinit var changeEsimBadgeViewModelProvider: Provider<ChangeEsimBadgeViewModel>

    lateinit var getSecondPhoneNameUseCaseProvider: Provider<GetSecondPhoneNameUseCase>

    lateinit var changeSpNameViewModelProvider: Provider<ChangeSpNameViewModel>

    lateinit var deleteMessageUseCaseProvider: Provider<DeleteMessageUseCase>

    lateinit var chatDetailsViewModelProvider: Provider<ChatDetailsViewModel>

    lateinit var deleteChatUseCaseProvider: Provider<DeleteChatUseCase>

    lateinit var countryCodeViewModelProvider: Provider<CountryCodeViewModel>

    lateinit var fieldsValidatorProvider: Provider<FieldsValidator>

    lateinit var forgotPasswordViewModelProvider: Provider<ForgotPasswordViewModel>

    lateinit var elleDorViewModelProvider: Provider<ElleDorViewModel>

    lateinit var headerDialogViewModelProvider: Provider<HeaderDialogViewModel>

    lateinit var headerPhoneViewModelProvider: Provider<HeaderPhoneViewModel>

    lateinit var mainActivityViewModelProvider: Provider<MainActivityViewModel>

    /**
     * Five providers share the type Provider<BundlePaymentManager>, so the type system cannot tell
     * them apart. createBuyBundleUseCase passes them by position, and swapping two arguments would
     * still compile while handing BuyBundleUseCase the wrong manager.
     */
    lateinit var bundlePaymentManager1Provider: Provider<BundlePaymentManager>

    lateinit var bundlePaymentManager2Provider: Provider<BundlePaymentManager>

    lateinit var bundlePaymentManager3Provider: Provider<BundlePaymentManager>

    lateinit var binanceBundlePaymentManagerProvider: Provider<BundlePaymentManager>

    lateinit var bundlePaymentManager5Provider: Provider<BundlePaymentManager>

    /**
     * These use cases are held as providers instead of being built by a create method.
     * clearTempUserDataUseCaseProvider is read by createBinanceSignInUseCase, createSignInUseCase
     * and createTelegramSignInUseCase.
     */
    lateinit var changeSpGlobalMuteToggleUseCaseProvider:
        Provider<ChangeSpGlobalMuteToggleUseCase>

    lateinit var clearTempUserDataUseCaseProvider: Provider<ClearTempUserDataUseCase>

    lateinit var settingsViewModelProvider: Provider<SettingsViewModel>

    lateinit var signInViewModelProvider: Provider<SignInViewModel>

    lateinit var signUpViewModelProvider: Provider<SignUpViewModel>

    lateinit var spPricesViewModelProvider: Provider<SpPricesViewModel>

    /**
     * These network-service and top-up providers feed createSpPaymentsVMHelper.
     * binanceSpNetworkServiceProvider goes into a BinanceTopUpUseCase built inline, while the
     * other top-up use cases come ready-made from their own providers.
     */
    lateinit var binanceSpNetworkServiceProvider: Provider<BinanceSpNetworkService>

    lateinit var paymentManagerProvider: Provider<PaymentManager>

    lateinit var topUpPaymentUseCaseProvider: Provider<TopUpPaymentUseCase>

    lateinit var thedexSpNetworkServiceProvider: Provider<ThedexSpNetworkService>

    lateinit var thedexTopUpUseCaseProvider: Provider<ThedexTopUpUseCase>

    lateinit var webpaySpNetworkServiceProvider: Provider<WebpaySpNetworkService>

    lateinit var webpayTopUpUseCaseProvider: Provider<WebpayTopUpUseCase>

    lateinit var supportedPlatformsViewModelProvider:
        Provider<SupportedPlatformsViewModel>

    lateinit var getMixedInAppsUseCaseProvider: Provider<GetMixedInAppsUseCase>

    lateinit var topUpInAppViewModelProvider: Provider<TopUpInAppViewModel>

    /**
     * b returns an empty ImmutableMap on every call, so no class key has an entry through this
     * method.
     */
    override fun b(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Each call constructs a new use case. Its RefreshUserFullDataUseCase argument is freshly
     * built too, which brings in a new RefreshUserDataUseCase and a new LoadUserPhonesPageUseCase.
     * The other four arguments come from providers.
     */
    fun createBinanceSignInUseCase(): BinanceSignInUseCase =
        BinanceSignInUseCase(singletonCImpl.userRepository.get(), this.createRefreshUserFullDataUseCase(),
        this.clearTempUserDataUseCaseProvider.get(), singletonCImpl.binanceSignInNetworkService.get(),
        singletonCImpl.binanceSignInRepository.get())

    /**
     * Argument order must match BuyBundleUseCase's constructor exactly, because the first five
     * arguments share one type. createSetHasActiveBuyingUseCase and createRefreshCouponsUseCase
     * each build a new instance per call; every other argument comes from a provider.
     */
    fun createBuyBundleUseCase(): BuyBundleUseCase = BuyBundleUseCase(this.bundlePaymentManager1Provider.get(),
        this.bundlePaymentManager2Provider.get(), this.bundlePaymentManager3Provider.get(),
        this.binanceBundlePaymentManagerProvider.get(), this.bundlePaymentManager5Provider.get(),
        singletonCImpl.userProfilesRepository.get(), singletonCImpl.userProfilesNetworkService.get(),
        singletonCImpl.analyticsManager.get(), createSetHasActiveBuyingUseCase(), this.createRefreshCouponsUseCase(),
        singletonCImpl.coroutineScope.get(), singletonCImpl.getUserStatusUseCase.get())

    /**
     * Combines the names repository, the phones repository and the title network service with the
     * coroutineScope provider, all read from singletonCImpl.
     */
    fun createChangeSecondPhoneNameUseCase(): ChangeSecondPhoneNameUseCase = ChangeSecondPhoneNameUseCase(singletonCImpl.secondPhoneNamesRepository.get(),
        singletonCImpl.secondPhonesRepository.get(), singletonCImpl.changeSpTitleNetworkService.get(),
        singletonCImpl.coroutineScope.get())

    /**
     * Builds a new RefreshUserDataUseCase on every call, so each CheckPaymentStatusUseCase gets
     * its own. createSpPaymentsVMHelper calls this three times, which yields three separate
     * checkers, each with its own refresher.
     */
    fun createCheckPaymentStatusUseCase(): CheckPaymentStatusUseCase =
        CheckPaymentStatusUseCase(singletonCImpl.paymentStatusChecker.get(),
        this.createRefreshUserDataUseCase(), singletonCImpl.remoteConfigRepo.get())

    /**
     * Pairs the verification-numbers network service with its repository; createSignInUseCase
     * builds one of these for every SignInUseCase.
     */
    fun createFetchVerificationNumbersUseCase(): FetchVerificationNumbersUseCase =
        FetchVerificationNumbersUseCase(singletonCImpl.verificationNumbersNetworkService.get(),
        singletonCImpl.verificationNumbersRepository.get())

    /**
     * Wraps whatever fieldsValidatorProvider yields; this method does not create the validator
     * itself.
     */
    fun createFieldsValidationUseCase(): FieldsValidationUseCase =
        FieldsValidationUseCase(this.fieldsValidatorProvider.get())

    /**
     * secondPhonesRepository.get() is called twice: once for the outer use case and once for the
     * inner LoadUserPhoneUseCase. Whether both receive the same instance depends on how the
     * provider in singletonCImpl is scoped.
     */
    fun createFindSecondPhoneUseCase(): FindSecondPhoneUseCase {
      val secondPhonesRepository = singletonCImpl.secondPhonesRepository.get()
      // LoadUserPhoneUseCase is built inline here and not exposed through its own create method,
      // so only FindSecondPhoneUseCase receives it.
      val loadUserPhoneUseCase: LoadUserPhoneUseCase =
          LoadUserPhoneUseCase(singletonCImpl.userPhoneNumbersNetworkService.get(),
          singletonCImpl.secondPhonesRepository.get())
      return FindSecondPhoneUseCase(secondPhonesRepository, loadUserPhoneUseCase)
    }

    /**
     * The locals are read in the order network service, bundles repository, countries repository,
     * and passed to the constructor in that same order.
     */
    fun createGetMostSuitableProfileUseCase(): GetMostSuitableProfileUseCase {
      val bundlesNetworkService = singletonCImpl.bundlesNetworkService.get()
      val bundlesRepository = singletonCImpl.bundlesRepository.get()
      val bundleCountriesRepository = singletonCImpl.bundleCountriesRepository.get()
      return GetMostSuitableProfileUseCase(bundlesNetworkService, bundlesRepository, bundleCountriesRepository)
    }

    /**
     * This builder and the next two each make a new wrapper per call around a single dependency
     * taken from singletonCImpl.
     */
    fun createGetPhoneNumbersUseCase(): GetPhoneNumbersUseCase =
        GetPhoneNumbersUseCase(singletonCImpl.phoneNumbersNetworkService.get())

    fun createGetSecondPhonesUseCase(): GetSecondPhonesUseCase =
        GetSecondPhonesUseCase(singletonCImpl.secondPhonesRepository.get())

    fun createGetUserCheckoutDataUseCase(): GetUserCheckoutDataUseCase =
        GetUserCheckoutDataUseCase(singletonCImpl.userCheckoutRepository.get())

    /**
     * Gathers the profile and special-offer sources plus coroutineScope. For both kinds, the
     * network service comes before its repository, matching the constructor's parameter order.
     */
    fun createGetUserProfilesUseCase(): GetUserProfilesUseCase {
      val userProfilesNetworkService = singletonCImpl.userProfilesNetworkService.get()
      val userProfilesRepository = singletonCImpl.userProfilesRepository.get()
      val specialOfferNetworkService = singletonCImpl.specialOfferNetworkService.get()
      val specialOffersRepository = singletonCImpl.specialOffersRepository.get()
      val coroutineScope = singletonCImpl.coroutineScope.get()
      return GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService,
          specialOffersRepository, coroutineScope)
    }

    /**
     * createRefreshUserFullDataUseCase and createSignInUseCase both call this, so each gets its
     * own new LoadUserPhonesPageUseCase alongside spPaginationStateStorage from singletonCImpl.
     */
    fun createLoadUserPhonesPageUseCase(): LoadUserPhonesPageUseCase {
      val userPhoneNumbersNetworkService = singletonCImpl.userPhoneNumbersNetworkService.get()
      val secondPhonesRepository = singletonCImpl.secondPhonesRepository.get()
      val notificationsRepository = singletonCImpl.notificationsRepository.get()
      val spPaginationStateStorage = singletonCImpl.spPaginationStateStorage.get()
      return LoadUserPhonesPageUseCase(userPhoneNumbersNetworkService, secondPhonesRepository,
          notificationsRepository, spPaginationStateStorage)
    }

    /**
     * The build nests three levels deep. Two finder use cases each request
     * adaptiveOnboardingNetworkService separately. Those two, plus the country and region plan
     * providers, make a FindSuitableProductUseCase. That single object is all
     * PersonalizationUseCase receives.
     */
    fun createPersonalizationUseCase(): PersonalizationUseCase {
      val findSuitableProductUseCase: FindSuitableProductUseCase =
          FindSuitableProductUseCase(FindSuitableSpNumberUseCase(singletonCImpl.adaptiveOnboardingNetworkService.get()),
          FindSuitableMdPlanUseCase(singletonCImpl.adaptiveOnboardingNetworkService.get()),
          getQuavaVoUseCaseProvider.get(), getRegionsPlansUseCaseProvider.get())
      return PersonalizationUseCase(findSuitableProductUseCase)
    }

    /**
     * GetBundlesForTopUpUseCase is built inline on every call and kept in no field. The plan use
     * cases come from the same two providers that createPersonalizationUseCase reads.
     */
    fun createReactivateEsimUseCase(): ReactivateEsimUseCase {
      val getBundlesForTopUpUseCase: GetBundlesForTopUpUseCase = GetBundlesForTopUpUseCase(singletonCImpl.bundlesNetworkService.get())
      val getQuavaVoUseCase: GetQuavaVoUseCase = getQuavaVoUseCaseProvider.get()
      val getRegionsPlansUseCase: GetRegionsPlansUseCase = getRegionsPlansUseCaseProvider.get()
      val analyticsManager = singletonCImpl.analyticsManager.get()
      return ReactivateEsimUseCase(getBundlesForTopUpUseCase, getQuavaVoUseCase, getRegionsPlansUseCase,
          analyticsManager)
    }

    /**
     * Pairs the coupons network service with couponsRepository; createBuyBundleUseCase and
     * createSignInUseCase each get a new instance from this.
     */
    fun createRefreshCouponsUseCase(): RefreshCouponsUseCase {
      val couponsNetworkService = singletonCImpl.couponsNetworkService.get()
      val couponsRepository = singletonCImpl.couponsRepository.get()
      return RefreshCouponsUseCase(couponsNetworkService, couponsRepository)
    }

    /**
     * Callers include createCheckPaymentStatusUseCase and createRefreshUserFullDataUseCase, so
     * each of their results gets its own RefreshUserDataUseCase.
     */
    fun createRefreshUserDataUseCase(): RefreshUserDataUseCase {
      val userRepository = singletonCImpl.userRepository.get()
      val userNetworkService = singletonCImpl.userNetworkService.get()
      return RefreshUserDataUseCase(userRepository, userNetworkService)
    }

    /**
     * Trace of one call: two nested create calls produce a new RefreshUserDataUseCase and a new
     * LoadUserPhonesPageUseCase. Four providers then add the call tokens, in-apps, offline-name
     * sync and coroutineScope. That makes three new objects in total, counting the result.
     */
    fun createRefreshUserFullDataUseCase(): RefreshUserFullDataUseCase =
        RefreshUserFullDataUseCase(this.createRefreshUserDataUseCase(), this.createLoadUserPhonesPageUseCase(),
        singletonCImpl.getCallAccessTokensUseCase.get(), singletonCImpl.requestInAppsUseCase.get(),
        singletonCImpl.syncOfflineNamesUseCase.get(), singletonCImpl.coroutineScope.get())

    /**
     * Reads only preferencesRepository; createBuyBundleUseCase calls this for every new
     * BuyBundleUseCase it builds.
     */
    fun createSetHasActiveBuyingUseCase(): SetHasActiveBuyingUseCase =
        SetHasActiveBuyingUseCase(singletonCImpl.preferencesRepository.get())

    /**
     * Combines remote config, nyDropsPreferences and couponsRepository; couponsRepository is the
     * same provider that createRefreshCouponsUseCase reads.
     */
    fun createShouldShowNySplashUseCase(): ShouldShowNySplashUseCase {
      val remoteConfigRepo = singletonCImpl.remoteConfigRepo.get()
      val nyDropsPreferences = singletonCImpl.nyDropsPreferences.get()
      val couponsRepository = singletonCImpl.couponsRepository.get()
      return ShouldShowNySplashUseCase(remoteConfigRepo, nyDropsPreferences, couponsRepository)
    }

    /**
     * The largest builder: seven dependencies come from singletonCImpl providers, one from
     * clearTempUserDataUseCaseProvider, and three are new objects from local create methods. The
     * locals are evaluated top to bottom before the constructor runs.
     */
    fun createSignInUseCase(): SignInUseCase {
      val userNetworkService = singletonCImpl.userNetworkService.get()
      val userRepository = singletonCImpl.userRepository.get()
      val refreshMessagingTokenUseCase = singletonCImpl.refreshMessagingTokenUseCase.get()
      val getCallAccessTokensUseCase = singletonCImpl.getCallAccessTokensUseCase.get()
      val coroutineScope = singletonCImpl.coroutineScope.get()
      val requestInAppsUseCase = singletonCImpl.requestInAppsUseCase.get()
      val syncOfflineNamesUseCase = singletonCImpl.syncOfflineNamesUseCase.get()
      val clearTempUserDataUseCase: ClearTempUserDataUseCase = clearTempUserDataUseCaseProvider.get()
      val refreshCouponsUseCase: RefreshCouponsUseCase = createRefreshCouponsUseCase()
      val fetchVerificationNumbersUseCase: FetchVerificationNumbersUseCase = createFetchVerificationNumbersUseCase()
      val loadUserPhonesPageUseCase: LoadUserPhonesPageUseCase = createLoadUserPhonesPageUseCase()
      // Eleven positional arguments passed in the constructor's order; keeping this order in step
      // with SignInUseCase's parameter list is what routes each dependency to the right parameter.
      return SignInUseCase(userNetworkService, userRepository, refreshMessagingTokenUseCase,
          getCallAccessTokensUseCase, coroutineScope, requestInAppsUseCase, syncOfflineNamesUseCase,
          clearTempUserDataUseCase, refreshCouponsUseCase, fetchVerificationNumbersUseCase,
          loadUserPhonesPageUseCase)
    }

    /**
     * Builds one handler per payment route and bundles all five into SpPaymentsVMHelper. Four
     * handlers are constructed here on every call, while payPalSpPaymentHandler comes straight
     * from a singletonCImpl provider. Three handlers each call createCheckPaymentStatusUseCase, so
     * one helper holds three separate status checkers.
     */
    fun createSpPaymentsVMHelper(): SpPaymentsVMHelper {
      // analyticsManager.get() is called twice for this handler: once as a direct argument and
      // once for the inline BinanceTopUpUseCase.
      val binanceSpPaymentHandler: BinanceSpPaymentHandler = BinanceSpPaymentHandler(singletonCImpl.analyticsManager.get(),
          BinanceTopUpUseCase(binanceSpNetworkServiceProvider.get(), singletonCImpl.analyticsManager.get()),
          singletonCImpl.binancePayNavigator.get(), singletonCImpl.webViewPaymentManager.get(),
          this.createCheckPaymentStatusUseCase(), singletonCImpl.resourceProvider.get())
      // This handler takes userCheckoutManager and its own navigator. Unlike the other constructed
      // handlers, it receives no CheckPaymentStatusUseCase and no webViewPaymentManager.
      val ecommPaySpPaymentHandler: EcommPaySpPaymentHandler = EcommPaySpPaymentHandler(singletonCImpl.analyticsManager.get(),
          topUpPaymentUseCaseProvider.get(), singletonCImpl.resourceProvider.get(),
          singletonCImpl.userCheckoutManager.get(), singletonCImpl.ecommPayNavigator.get())
      val payPalSpPaymentHandler = singletonCImpl.payPalSpPaymentHandler.get()
      // ThedexSpPaymentHandler and WebPaySpPaymentHandler share one six-argument shape: analytics,
      // top-up use case, navigator, webViewPaymentManager, status checker, resource provider.
      val thedexSpPaymentHandler: ThedexSpPaymentHandler = ThedexSpPaymentHandler(singletonCImpl.analyticsManager.get(),
          thedexTopUpUseCaseProvider.get(), singletonCImpl.thedexNavigator.get(),
          singletonCImpl.webViewPaymentManager.get(), this.createCheckPaymentStatusUseCase(),
          singletonCImpl.resourceProvider.get())
      val webPaySpPaymentHandler: WebPaySpPaymentHandler = WebPaySpPaymentHandler(singletonCImpl.analyticsManager.get(),
          webpayTopUpUseCaseProvider.get(), singletonCImpl.webPayNavigator.get(),
          singletonCImpl.webViewPaymentManager.get(), this.createCheckPaymentStatusUseCase(),
          singletonCImpl.resourceProvider.get())
      // The handlers are passed to SpPaymentsVMHelper in the same order the locals are declared
      // above.
      return SpPaymentsVMHelper(binanceSpPaymentHandler, ecommPaySpPaymentHandler, payPalSpPaymentHandler,
          thedexSpPaymentHandler, webPaySpPaymentHandler)
    }

    /**
     * Same pattern as createBinanceSignInUseCase: a new RefreshUserFullDataUseCase and the
     * provider-held ClearTempUserDataUseCase, plus telegramIdBridge from singletonCImpl.
     */
    fun createTelegramSignInUseCase(): TelegramSignInUseCase {
      val telegramSignInRepository = singletonCImpl.telegramSignInRepository.get()
      val telegramSignInNetworkService = singletonCImpl.telegramSignInNetworkService.get()
      val userRepository = singletonCImpl.userRepository.get()
      val telegramIdBridge = singletonCImpl.telegramIdBridge.get()
      val refreshUserFullDataUseCase: RefreshUserFullDataUseCase = this.createRefreshUserFullDataUseCase()
      val clearTempUserDataUseCase: ClearTempUserDataUseCase = clearTempUserDataUseCaseProvider.get()
      return TelegramSignInUseCase(telegramSignInRepository, telegramSignInNetworkService, userRepository,
          telegramIdBridge, refreshUserFullDataUseCase, clearTempUserDataUseCase)
    }

    /**
     * Provider implementation that carries both components and a providerIndex as public JVM
     * fields; its type parameter T may be a nullable type.
     */
    class SwitchingProvider<T : Any?>(
      @JvmField
      val singletonCImpl: SingletonCImpl,
      @JvmField
      val viewModelCImpl: ViewModelCImpl,
      @JvmField
      val providerIndex: Int,
    ) : Provider<T>
  }
}
