/*
 * Drives the screen where a user picks an eSIM data bundle by data amount and duration, then buys
 * it, tops it up or subscribes to it. Callers first pass purchase arguments. These either build
 * the bundle table from the local repository, fetch top-up offers for an existing profile over the
 * network, or show a single discounted bundle. The MVI reducer turns actions into a ViewState
 * keyed by data amount and then duration, and every operation finds the chosen bundle through that
 * two-level lookup. Purchases run on an injected application scope and report back through
 * one-shot events, while collectors started at construction react to coupon changes, finished
 * checkouts and PayPal results.
 */
package com.velrato.feature_buy_mobile_data.plan_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.R
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_buy_mobile_data.domain.BundlesForTopUpResult
import com.velrato.feature_buy_mobile_data.domain.GetBundlesForTopUpUseCase
import com.velrato.feature_buy_mobile_data.domain.GetGroupBundlesUseCase
import com.velrato.feature_buy_mobile_data.domain.GetGroupBundlesUseCase.Companion.mapToSpecial
import com.velrato.feature_buy_mobile_data.plan_details.data.ProfileUpdate
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_buy_mobile_data.plan_details.domain.BuyBundleUseCase
import com.velrato.feature_buy_mobile_data.plan_details.domain.SubscribeBundleUseCase
import com.velrato.feature_payment.data.PaymentDialogsArgs
import com.velrato.feature_payment.domain.PayPalMdPaymentResultManager
import com.velrato.feature_payment.domain.PayPalMdSubscriptionPaymentResultManager
import com.velrato.feature_user_checkout.domain.UserCheckoutManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.GetActiveMdCouponUseCase
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.TempUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The initial ViewState reads the non-temp login status once, at construction. No action ever
 * changes isUserLoggedInAsNonTemp, so it keeps that first value for the ViewModel's lifetime.
 */
@HiltViewModel
class PlanDetailsViewModel @Inject constructor(
    val getUserStatusUseCase: GetUserStatusUseCase,
    val buyBundleUseCase: BuyBundleUseCase,
    val subscribeBundleUseCase: SubscribeBundleUseCase,
    private val resProvider: ResourceProvider,
    private val navigator: PlanDetailsNavigator,
    private val analyticsManager: AnalyticsManager,
    private val getGroupBundlesUseCase: GetGroupBundlesUseCase,
    private val getBundlesForTopUpUseCase: GetBundlesForTopUpUseCase,
    private val setTempUserPurchaseUseCase: SetTempUserPurchaseUseCase,
    private val tempUserAuthorizationVMHelper: TempUserAuthorizationVMHelper,
    private val getActiveMdCouponUseCase: GetActiveMdCouponUseCase,
    private val userCheckoutManager: UserCheckoutManager,
    private val payPalMdPaymentResultManager: PayPalMdPaymentResultManager,
    private val payPalMdSubscriptionPaymentResultManager: PayPalMdSubscriptionPaymentResultManager,
    private val appScope: CoroutineScope
) : BaseViewModel<PlanDetailsViewModel.ViewState, PlanDetailsViewModel.Action>(PlanDetailsViewModel.ViewState(isUserLoggedInAsNonTemp = getUserStatusUseCase.userRepository.isAuthorized)) {

    /**
     * Bundle handed in by setPurchaseArgs. When it is non-null, loadBundles builds the table
     * around its group instead of fetching top-up offers.
     */
    private var selectedBundle: EsimBundle? = null
    /**
     * Top-up or renewal context from setPurchaseArgs. A profileId above zero marks a top-up of an
     * existing profile, and null falls back to -1 everywhere it is read.
     */
    private var profileUpdate: ProfileUpdate? = null
    /**
     * Must be set by setPurchaseArgs before buyProfileOrTopUp runs or a PayPal result arrives.
     * Both read it to decide the isReactivate flag, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileSource: AnalyticsManager.Source

    /**
     * Fired by requestPaymentDialog instead of paymentDialogArgs when the purchase is a top-up,
     * meaning profileUpdate has a profileId above zero.
     */
    val topUpDialogArgs = SingleLiveEvent<PaymentDialogsArgs>()
    /**
     * Carries the outcome of a failed or cancelled one-time purchase. show is false only for
     * cancellation, so in that case the dialog data is refreshed without being displayed.
     */
    val captureDialogArgs = SingleLiveEvent<PaymentDialogsArgs>()
    val errorMessage = SingleLiveEvent<String>()
    val paymentDialogArgs = SingleLiveEvent<PaymentDialogsArgs>()
    /**
     * Error channel for the subscription flow only. One-time purchases report failures through
     * captureDialogArgs instead.
     */
    val subscribeErrorMessage = SingleLiveEvent<String>()

    /**
     * Emitted after a successful purchase by a non-temp user. Temp users get successEvent instead.
     */
    val purchasedProfile = SingleLiveEvent<Profile>()
    val successEvent = SingleLiveEvent<Unit>()

    /**
     * These collectors live in viewModelScope, so they stop when the ViewModel is cleared.
     * Purchase work itself runs on appScope.
     */
    init {
        viewModelScope.launch {
            // Keeps activeMdCoupon in state current, so every payment dialog and purchase picks up
            // the latest discount coupon.
            getActiveMdCouponUseCase.couponsRepository.observeLatestDiscount().collect { newCoupon ->
                dispatch(Action.ChangeActiveMdCoupon(newCoupon))
            }
        }

        viewModelScope.launch {
            // When checkout finishes, the buy or top-up starts automatically through EcommPay,
            // with card saving off and no activity for payment authentication. Every other
            // checkout status is ignored.
            userCheckoutManager.events.collect { event ->
                when (event) {
                    is UserCheckoutManager.CheckoutStatus.Finished -> {
                        buyProfileOrTopUp(BundlePaymentManager.PaymentProvider.EcommPay, false, null)
                    }
                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            // Each PayPal result is matched against the bundle currently selected in state. If the
            // selection key, its duration map or the duration entry is missing, the result is
            // dropped without any state change.
            payPalMdPaymentResultManager.result.collect { paymentResult ->
                val state = viewState
                val bundleKey = state.selectedBundleParamsKey ?: return@collect
                val bundleMap = state.bundles[bundleKey] ?: return@collect
                val bundle = bundleMap[state.duration] ?: return@collect

                // IN_PROGRESS only turns loading on. Every other result goes to
                // handlePaymentResult, which settles it for the selected bundle.
                if (paymentResult == PaymentResult.IN_PROGRESS) {
                    dispatch(Action.ChangeLoading(true))
                } else {
                    // A missing profile id is passed as -1, the same sentinel buyProfileOrTopUp
                    // uses for a new purchase.
                    val isReactivate = profileSource == AnalyticsManager.Source.Reactivate
                    val operationResult = buyBundleUseCase.handlePaymentResult(
                        paymentResult,
                        bundle,
                        BundlePaymentManager.PaymentProvider.PayPal,
                        isReactivate,
                        profileUpdate?.profileId ?: -1,
                    )
                    // Outcome handling mirrors buyProfileOrTopUp exactly, so both entry points
                    // update the UI in the same way.
                    withContext(Dispatchers.Main) {
                        when (operationResult) {
                            is BuyBundleUseCase.BuyBundleOperationResult.ResultInProgress -> {
                                // ignore
                            }
                            is BuyBundleUseCase.BuyBundleOperationResult.ResultSuccess -> {
                                // Success does not clear isLoading. A temp user's purchase is
                                // recorded as a MobileData success and signalled through
                                // successEvent, while a full user receives the bought profile.
                                if (getUserStatusUseCase.userRepository.hasTempUser()) {
                                    setTempUserPurchaseUseCase.tempUserRepository.saveSuccessPurchase(TempUserRepository.SuccessPurchase.MobileData)
                                    successEvent.postValue(null)
                                } else {
                                    purchasedProfile.value = operationResult.profile
                                }
                            }
                            is BuyBundleUseCase.BuyBundleOperationResult.ResultError -> {
                                captureDialogArgs.value = PaymentDialogsArgs(
                                    fallbackMode = true,
                                    errorText = operationResult.message,
                                    esimBundle = bundle,
                                    mdCoupon = viewState.activeMdCoupon,
                                    fromSubscription = false
                                )
                                dispatch(Action.ChangeLoading(false))
                            }
                            is BuyBundleUseCase.BuyBundleOperationResult.ResultNetworkError -> {
                                val errorMsg = resProvider.getString(R.string.tb_all_bad_connection)
                                captureDialogArgs.value = PaymentDialogsArgs(
                                    fallbackMode = true,
                                    errorText = errorMsg,
                                    esimBundle = bundle,
                                    mdCoupon = viewState.activeMdCoupon,
                                    fromSubscription = false
                                )
                                dispatch(Action.ChangeLoading(false))
                            }
                            is BuyBundleUseCase.BuyBundleOperationResult.ErrorCanceled -> {
                                // Cancellation still sends dialog args, but with show false and no
                                // message, so nothing is displayed to the user.
                                captureDialogArgs.value = PaymentDialogsArgs(
                                    fallbackMode = false,
                                    errorText = null,
                                    esimBundle = bundle,
                                    mdCoupon = viewState.activeMdCoupon,
                                    fromSubscription = false
                                )
                                dispatch(Action.ChangeLoading(false))
                            }
                            is BuyBundleUseCase.BuyBundleOperationResult.ErrorFailed -> {
                                // ErrorFailed shows the dialog with a null message, unlike
                                // ResultError, which carries the server message.
                                captureDialogArgs.value = PaymentDialogsArgs(
                                    fallbackMode = true,
                                    errorText = null,
                                    esimBundle = bundle,
                                    mdCoupon = viewState.activeMdCoupon,
                                    fromSubscription = false
                                )
                                dispatch(Action.ChangeLoading(false))
                            }
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            // Handles results of the PayPal subscription flow. Canceled and Failed are treated
            // alike with the generic error text, while Success continues into subscribeProfile
            // with the PayPal provider.
            payPalMdSubscriptionPaymentResultManager.results.collect {
                when (it) {
                    PayPalMdSubscriptionPaymentResultManager.PayPalMdSubPaymentStatus.Canceled,
                    is PayPalMdSubscriptionPaymentResultManager.PayPalMdSubPaymentStatus.Failed -> {
                        subscribeErrorMessage.value = resProvider.getString(R.string.tb_all_error_message)
                        dispatch(Action.ChangeLoading(false))
                    }
                    PayPalMdSubscriptionPaymentResultManager.PayPalMdSubPaymentStatus.InProgress -> {
                        dispatch(Action.ChangeLoading(true))
                    }
                    PayPalMdSubscriptionPaymentResultManager.PayPalMdSubPaymentStatus.Success -> {
                        subscribeProfile(
                            paymentProvider = BundlePaymentManager.PaymentProvider.PayPal,
                            saveCreditCard = false,
                            paymentAuthentication = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Pure state transition: each action returns a copy of the current state, and nothing here has
     * side effects.
     */
    override fun reduce(viewAction: Action): ViewState {
        val state = viewState
        return when (viewAction) {
            is Action.ChangeSelectedBundle -> {
                // The outer map is keyed by data amount and the inner map by duration in days.
                val bundles = state.bundles[viewAction.paramsKey]
                val exactBundle = bundles?.get(viewAction.duration)
                // When the requested duration does not exist for this data amount, the first entry
                // of the inner map is used. Example: with {7: b7, 30: b30} and a request for 15,
                // b7 is picked and duration becomes 7.
                val bundle = (exactBundle ?: bundles?.values?.first())
                // If the data amount is not in the table at all, the key is still stored, but
                // price becomes 0.0, currency becomes "USD" and duration becomes 0.
                state.copy(
                    selectedBundleParamsKey = viewAction.paramsKey,
                    price = bundle?.price ?: 0.0,
                    currency = bundle?.currency ?: "USD",
                    duration = if (exactBundle != null) viewAction.duration else bundle?.duration ?: 0
                )
            }
            // Clears any earlier load error so the loading indicator and the error message are
            // never shown together.
            Action.SetBundleLoading -> state.copy(isBundleLoading = true, bundleLoadedWithError = null)
            is Action.SetBundleLoadingError -> state.copy(
                isBundleLoading = false,
                bundleLoadedWithError = BundleLoadedError(viewAction.errorMessage)
            )
            is Action.SetBundles -> {
                // Unlike ChangeSelectedBundle, there is no fallback to another duration here. A
                // duration missing from the map leaves price 0.0 and duration 0.
                val bundles = viewAction.bundles[viewAction.paramsKey]
                val bundle = bundles?.get(viewAction.duration)
                state.copy(
                    bundles = viewAction.bundles,
                    selectedBundleParamsKey = viewAction.paramsKey,
                    price = bundle?.price ?: 0.0,
                    currency = bundle?.currency ?: "USD",
                    duration = bundle?.duration ?: 0,
                    displayMode = viewAction.displayMode,
                    isBundleLoading = false,
                    bundleLoadedWithError = null
                )
            }
            is Action.ChangeLoading -> state.copy(isLoading = viewAction.isLoading)
            is Action.ChangeHasCouponOpenState -> state.copy(isMdCouponOpened = viewAction.isMdCouponOpened)
            is Action.ChangeActiveMdCoupon -> state.copy(activeMdCoupon = viewAction.coupon)
        }
    }


    /**
     * Starts a one-time purchase or a top-up of the selected bundle. The bundle is always read
     * from state, never passed in, so the checkout-finished collector can call this with only the
     * payment settings.
     */
    fun buyProfileOrTopUp(
        paymentProvider: BundlePaymentManager.PaymentProvider,
        saveCreditCard: Boolean,
        paymentAuthentication: ComponentActivity?

    ) {
        // With no user logged in at all, a temp user is fetched first. The callback re-invokes
        // this method with the same arguments, and the loading and error callbacks feed isLoading
        // and errorMessage (the helper gives no error text, so the generic one is shown).
        if (!getUserStatusUseCase.userRepository.hasSession()) {
            tempUserAuthorizationVMHelper.fetchTempUser(
                viewModelScope,
                { buyProfileOrTopUp(paymentProvider, saveCreditCard, paymentAuthentication) },
                errorCallback = { errorMessage.value = resProvider.getString(R.string.tb_all_error_message) },
                loadingCallback = { isLoading -> dispatch(Action.ChangeLoading(isLoading)) }
            )
            return
        }

        val state = viewState
        val bundles = state.selectedBundleParamsKey?.let { state.bundles[it] }
        // With no selected data amount or no bundle for the current duration, this method does
        // nothing and loading is left as it was.
        val bundle = bundles?.get(state.duration)

        if (bundle != null) {
            val coupon = state.activeMdCoupon
            dispatch(Action.ChangeLoading(true))

            // The purchase runs on appScope rather than viewModelScope, so clearing this ViewModel
            // does not cancel a payment already in flight.
            appScope.launch(Dispatchers.IO) {
                // Uses the coupon captured before launch, so a coupon change mid-payment does not
                // alter this purchase. A profile id of -1 means a new profile rather than a
                // top-up.
                val operationResult = buyBundleUseCase.buyOrTopUpAndPaymentCheck(
                    bundle,
                    profileUpdate?.profileId ?: -1,
                    paymentProvider,
                    coupon,
                    saveCreditCard,
                    paymentAuthentication,
                    activated = profileSource == AnalyticsManager.Source.Reactivate,
                )

                // Results are applied on the main thread because they set LiveData values directly
                // and dispatch actions.
                withContext(Dispatchers.Main) {
                    when (operationResult) {
                        is BuyBundleUseCase.BuyBundleOperationResult.ResultInProgress -> {
                            // ignore
                        }
                        is BuyBundleUseCase.BuyBundleOperationResult.ResultSuccess -> {
                            // Temp users are marked as having bought mobile data and get
                            // successEvent. Others receive the profile through purchasedProfile,
                            // and in both cases loading stays on.
                            if (getUserStatusUseCase.userRepository.hasTempUser()) {
                                setTempUserPurchaseUseCase.tempUserRepository.saveSuccessPurchase(TempUserRepository.SuccessPurchase.MobileData)
                                successEvent.postValue(null)
                            } else {
                                purchasedProfile.value = operationResult.profile
                            }
                        }
                        is BuyBundleUseCase.BuyBundleOperationResult.ResultError -> {
                            captureDialogArgs.value = PaymentDialogsArgs(
                                fallbackMode = true,
                                errorText = operationResult.message,
                                esimBundle = bundle,
                                mdCoupon = viewState.activeMdCoupon,
                                fromSubscription = false
                            )
                            dispatch(Action.ChangeLoading(false))
                        }
                        is BuyBundleUseCase.BuyBundleOperationResult.ResultNetworkError -> {
                            val errorMsg = resProvider.getString(R.string.tb_all_bad_connection)
                            captureDialogArgs.value = PaymentDialogsArgs(
                                fallbackMode = true,
                                errorText = errorMsg,
                                esimBundle = bundle,
                                mdCoupon = viewState.activeMdCoupon,
                                fromSubscription = false
                            )
                            dispatch(Action.ChangeLoading(false))
                        }
                        is BuyBundleUseCase.BuyBundleOperationResult.ErrorCanceled -> {
                            // A user cancellation updates the dialog args with show false. This
                            // clears a previous error without showing a dialog.
                            captureDialogArgs.value = PaymentDialogsArgs(
                                fallbackMode = false,
                                errorText = null,
                                esimBundle = bundle,
                                mdCoupon = viewState.activeMdCoupon,
                                fromSubscription = false
                            )
                            dispatch(Action.ChangeLoading(false))
                        }
                        is BuyBundleUseCase.BuyBundleOperationResult.ErrorFailed -> {
                            captureDialogArgs.value = PaymentDialogsArgs(
                                fallbackMode = true,
                                errorText = null,
                                esimBundle = bundle,
                                mdCoupon = viewState.activeMdCoupon,
                                fromSubscription = false
                            )
                            dispatch(Action.ChangeLoading(false))
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the bundle table from one of three sources, in priority order: the bundle passed in,
     * top-up offers for an existing profile, or otherwise an error message.
     */
    private fun loadBundles() {
        val bundle = selectedBundle
        if (bundle != null) {
            // Worldwide bundles use the Unlimited display mode, and all others use Normal.
            val displayMode = if (bundle.isWorldwide) {
                DisplayMode.Unlimited
            } else DisplayMode.Normal
            val groupId = bundle.groupId
            val bundlesRepository = getGroupBundlesUseCase.bundlesRepository
            val bundles = bundlesRepository.getBundles()
            // Only bundles in the same group as the passed bundle are offered, so the user can
            // switch durations or data amounts within that group.
            val filteredBundles = bundles.filter { it.groupId == groupId }
            // fall back to the bundles grouped by country, then to the single selected bundle
            val mappedBundles = filteredBundles.mapToSpecial()
                .ifEmpty {
                    // Used only when the general list gave no group bundles. The per-country lists
                    // are flattened and filtered by the same group id. If that is still empty, a
                    // table holding just the passed bundle is used, so the table never ends up
                    // empty here.
                    bundlesRepository.getBundlesByCountry().values.flatten()
                        .filter { it.groupId == groupId }
                        .let { it.mapToSpecial() }
                }
                .ifEmpty { GetGroupBundlesUseCase.toSingleBundleMap(bundle) }
            // The passed bundle's data amount and duration become the initial selection.
            dispatch(
                Action.SetBundles(
                    bundles = mappedBundles,
                    paramsKey = bundle.dataAmount,
                    duration = bundle.duration,
                    displayMode = displayMode
                )
            )
            return
        }
        // A profileId above zero marks a top-up. Example: profileUpdate null gives -1, so this
        // branch is skipped and the generic error is shown.
        if ((profileUpdate?.profileId ?: -1) > 0) {
            val profileId = profileUpdate?.profileId ?: -1
            viewModelScope.launch {
                // Marks the table as loading before the network call. Every result branch either
                // stores bundles or stores a load error.
                dispatch(Action.SetBundleLoading)
                val result = getBundlesForTopUpUseCase.getBundlesForTopUp(profileId)
                when (result) {
                    is BundlesForTopUpResult.OfferNotAvailableOnTheSimException -> {
                        dispatch(Action.SetBundleLoadingError(result.error))
                    }
                    is BundlesForTopUpResult.ResultError -> {
                        dispatch(Action.SetBundleLoadingError(result.message))
                    }
                    is BundlesForTopUpResult.ResultNetworkError -> {
                        val errorMsg = resProvider.getString(R.string.tb_all_bad_connection)
                        dispatch(Action.SetBundleLoadingError(errorMsg))
                    }
                    is BundlesForTopUpResult.ResultSuccess -> {
                        val bundles = result.bundles
                        val mappedBundles = bundles.mapToSpecial()
                        // Preselects the offer whose data amount equals preselectMb, and otherwise
                        // the last offer. An empty offer list makes last() throw
                        // NoSuchElementException. That shows the generic error and stores it as a
                        // load error instead of dispatching SetBundles, so bundle loading ends.
                        val preselectedBundle = try {
                            bundles.firstOrNull {
                                it.dataAmount == profileUpdate?.preselectMb
                            } ?: bundles.last()
                        } catch (e: Exception) {
                            Timber.d(e)
                            errorMessage.value =
                                resProvider.getString(R.string.tb_all_error_message)
                            dispatch(Action.SetBundleLoadingError(resProvider.getString(R.string.tb_all_error_message)))
                            return@launch
                        }

                        // The display mode follows the preselected offer only, even if other
                        // offers differ in isWorldwide.
                        val displayMode = if (preselectedBundle.isWorldwide) {
                            DisplayMode.Unlimited
                        } else DisplayMode.Normal

                        dispatch(
                            Action.SetBundles(
                                bundles = mappedBundles,
                                paramsKey = preselectedBundle.dataAmount,
                                duration = preselectedBundle.duration,
                                displayMode = displayMode
                            )
                        )
                    }
                }
            }
            return
        }
        // Reached when there is neither a passed bundle nor a top-up profile id, so there is
        // nothing to load.
        errorMessage.value = resProvider.getString(R.string.tb_all_error_message)
    }

    /**
     * Entry point that must be called before any purchase. It stores the source and context and
     * fills the table, then logs the screen view.
     */
    fun setPurchaseArgs(profileSource: AnalyticsManager.Source, data: ProfileUpdate?, discount: BundlesNetworkService.BundleDiscount?, bundle: EsimBundle?) {
        this.profileSource = profileSource
        // The source is stored in analyticsManager under this key and read back below for the
        // source field of the event.
        analyticsManager.setSource("SOURCE_KEY_PROFILE_PURCHASE", profileSource)
        selectedBundle = bundle
        profileUpdate = data
        // A discount is applied only together with a passed bundle. That case skips loadBundles
        // entirely and shows just that bundle in UnlimitedWithDiscount mode, using the discount's
        // balance and currency.
        if (bundle != null && discount != null) {
            val balanceWithDiscount = discount.balance
            val displayMode = DisplayMode.UnlimitedWithDiscount(balanceWithDiscount, discount.balanceCurrency)
            val bundles = GetGroupBundlesUseCase.toSingleBundleMap(bundle)
            dispatch(Action.SetBundles(bundles, bundle.dataAmount, bundle.duration, displayMode))
        } else {
            loadBundles()
        }
        // topup_plan is logged as "true" only when the profile id is above zero. A missing bundle
        // or bundle type is logged as the text "null".
        analyticsManager.logEvent(
            name = "plan_purchase_show",
            params = mapOf(
                "bundle" to AnalyticsValue.StringVal(bundle?.name ?: "null"),
                "topup_plan" to AnalyticsValue.StringVal(((profileUpdate?.profileId ?: -1) > 0).toString()),
                "type" to AnalyticsValue.StringVal(bundle?.bundleType?.name ?: "null"),
                "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_PROFILE_PURCHASE"))
            )
        )
    }

    /**
     * Changes the duration within the current data amount and does nothing until one is selected.
     */
    fun selectDuration(days: Int) {
        val paramsKey = viewState.selectedBundleParamsKey ?: return
        val bundle = viewState.bundles[paramsKey]?.get(days)
        // Analytics is logged only when the exact duration exists. The selection change is
        // dispatched either way, and the reducer then falls back to the first available duration.
        if (bundle != null) {
            analyticsManager.logEvent(
                name = "offer_duration_chosen",
                params = linkedMapOf(
                    "bundle" to AnalyticsValue.StringVal(bundle.name),
                    "duration" to AnalyticsValue.StringVal("${bundle.duration}")
                )
            )
        }
        dispatch(Action.ChangeSelectedBundle(paramsKey, days))
    }

    /**
     * Prepares the payment dialog for the selected bundle and does nothing if none is selected.
     * The args start with fallbackMode false and no error message.
     */
    fun requestPaymentDialog() {
        val state = viewState
        val bundles = state.selectedBundleParamsKey?.let { state.bundles[it] }
        val bundle = bundles?.get(state.duration) ?: return
        val coupon = state.activeMdCoupon
        // isSubscription is true only when profileUpdate is a SubscriptionRenew carrying a
        // non-null subscriptionId.
        val subId = (profileUpdate as? ProfileUpdate.SubscriptionRenew)?.subscriptionId
        val args = PaymentDialogsArgs(
            fallbackMode = false,
            errorText = null,
            esimBundle = bundle,
            mdCoupon = coupon,
            fromSubscription = subId != null
        )
        // Top-ups, meaning profileId above zero, go to topUpDialogArgs. Everything else goes to
        // paymentDialogArgs.
        if ((profileUpdate?.profileId ?: -1) > 0) {
            topUpDialogArgs.value = args
        } else {
            paymentDialogArgs.value = args
        }
    }

    /** Opens a bought profile (a full user's purchase result). */
    fun openProfile(profile: Profile) = navigator.openProfile(profile)

    /** A temporary user's purchase (successEvent) goes on to the purchase-without-account screen. */
    fun openTempUserSuccess() = navigator.navigateUp()

    /**
     * The checkout form for the selected bundle, with the active coupon's percent; its Finished starts the card
     * payment (the checkout collector in init). Does nothing while no bundle is selected.
     */
    fun openCheckout() {
        val state = viewState
        val bundle = state.selectedBundleParamsKey?.let { state.bundles[it] }?.get(state.duration) ?: return
        navigator.openCheckout(bundle, state.activeMdCoupon?.percent ?: 0)
    }

    fun openBundleInfo() {
        val state = viewState
        val bundles = state.selectedBundleParamsKey?.let { state.bundles[it] }
        val bundle = bundles?.get(state.duration) ?: return
        // Opens details for the currently selected bundle, passing its worldwide flag separately.
        navigator.openBundle(bundle, bundle.isWorldwide)
    }

    /**
     * Offers every duration available for the selected data amount, with the current one marked.
     * It does nothing until a data amount is selected or if that amount is not in the table.
     */
    fun showDurationPicker() {
        val state = viewState
        val selectedDuration = state.duration
        val availableDurations =
            state.selectedBundleParamsKey?.let { state.bundles[it]?.keys } ?: return
        // The navigation call goes through throttleClick from the base class.
        throttleClick {
            navigator.showListDialog(selectedDuration, availableDurations.toList())
        }
    }

    /**
     * Offers every data amount of the table, with the current one marked. It does nothing until a
     * data amount is selected.
     */
    fun showAmountPicker() {
        val selectedAmount = viewState.selectedBundleParamsKey ?: return
        throttleClick {
            navigator.showDialog(selectedAmount, viewState.bundles.keys.toList())
        }
    }

    /**
     * Subscription counterpart of buyProfileOrTopUp, with the same temp-user bootstrap,
     * selected-bundle lookup and appScope launch. It does not use profileSource or the profile id.
     */
    fun subscribeProfile(
        paymentProvider: BundlePaymentManager.PaymentProvider,
        saveCreditCard: Boolean,
        paymentAuthentication: ComponentActivity?

    ) {
        if (!getUserStatusUseCase.userRepository.hasSession()) {
            tempUserAuthorizationVMHelper.fetchTempUser(
                viewModelScope,
                { subscribeProfile(paymentProvider, saveCreditCard, paymentAuthentication) },
                errorCallback = { errorMessage.value = resProvider.getString(R.string.tb_all_error_message) },
                loadingCallback = { isLoading -> dispatch(Action.ChangeLoading(isLoading)) }
            )
            return
        }

        val state = viewState
        val bundles = state.selectedBundleParamsKey?.let { state.bundles[it] }
        val bundle = bundles?.get(state.duration)

        if (bundle != null) {
            val coupon = state.activeMdCoupon
            dispatch(Action.ChangeLoading(true))

            appScope.launch(Dispatchers.IO) {
                // A renewal passes its subscriptionId, and any other context passes null to start
                // a new subscription.
                val subId = (profileUpdate as? ProfileUpdate.SubscriptionRenew)?.subscriptionId
                val operationResult = subscribeBundleUseCase.subscribeAndPaymentCheck(
                    bundle,
                    subId,
                    paymentProvider,
                    coupon,
                    saveCreditCard,
                    paymentAuthentication
                )

                withContext(Dispatchers.Main) {
                    when (operationResult) {
                        is SubscribeBundleUseCase.SubscribeBundleOperationResult.ResultInProgress -> {
                            // ignore
                        }

                        is SubscribeBundleUseCase.SubscribeBundleOperationResult.ResultSuccess -> {
                            if (getUserStatusUseCase.userRepository.hasTempUser()) {
                                setTempUserPurchaseUseCase.tempUserRepository.saveSuccessPurchase(TempUserRepository.SuccessPurchase.MobileData)
                                successEvent.postValue(null)
                            } else {
                                purchasedProfile.value = operationResult.profile
                            }
                        }

                        is SubscribeBundleUseCase.SubscribeBundleOperationResult.ResultError -> {
                            // A server error without a message falls back to the generic error
                            // text.
                            subscribeErrorMessage.value = operationResult.message
                                ?: resProvider.getString(R.string.tb_all_error_message)
                            dispatch(Action.ChangeLoading(false))
                        }

                        is SubscribeBundleUseCase.SubscribeBundleOperationResult.ResultNetworkError -> {
                            val errorMsg =
                                resProvider.getString(R.string.tb_all_bad_connection)
                            subscribeErrorMessage.value = errorMsg
                            dispatch(Action.ChangeLoading(false))
                        }

                        is SubscribeBundleUseCase.SubscribeBundleOperationResult.ErrorCanceled -> {
                            // Cancellation only clears loading and posts no error message, unlike
                            // the PayPal subscription collector, which shows the generic error on
                            // cancel.
                            dispatch(Action.ChangeLoading(false))
                        }

                        is SubscribeBundleUseCase.SubscribeBundleOperationResult.ErrorFailed -> {
                            subscribeErrorMessage.value =
                                resProvider.getString(R.string.tb_all_error_message)
                            dispatch(Action.ChangeLoading(false))
                        }
                    }
                }
            }
        }
    }

    /**
     * The bundle table is keyed by data amount, then by duration. price, currency and duration
     * mirror the selected bundle, or hold defaults when none resolved.
     */
    data class ViewState(
        val bundles: Map<Int, Map<Int, EsimBundle>> = emptyMap(), //<dataAmount, <duration, bundle>>
        val selectedBundleParamsKey: Int? = null,
        val price: Double = 0.0,
        val currency: String = "USD",
        val duration: Int = 0,
        val isLoading: Boolean = false,
        val displayMode: DisplayMode = DisplayMode.Normal,
        val isBundleLoading: Boolean = true,
        val bundleLoadedWithError: BundleLoadedError? = null,
        val isMdCouponOpened: Boolean = false,
        val activeMdCoupon: Coupon.Discount? = null,
        val isUserLoggedInAsNonTemp: Boolean = false
    ): MviViewState

    sealed class Action: MviAction {
        /**
         * paramsKey is a data amount key of the bundle table, and duration is in days.
         */
        class ChangeSelectedBundle(val paramsKey: Int, val duration: Int): Action()
        class ChangeLoading(val isLoading: Boolean): Action()
        class ChangeHasCouponOpenState(val isMdCouponOpened: Boolean): Action()
        class ChangeActiveMdCoupon(val coupon: Coupon.Discount?): Action()

        /**
         * Replaces the whole bundle table and the selection at once, and ends bundle loading.
         */
        class SetBundles(
            val bundles: Map<Int, Map<Int, EsimBundle>>,
            val paramsKey: Int,
            val duration: Int,
            val displayMode: DisplayMode
        ) : Action()

        /**
         * The message may be null, for example when a top-up error result carries none.
         */
        class SetBundleLoadingError(val errorMessage: String?) : Action()
        data object SetBundleLoading : Action()
    }

    data class BundleLoadedError(val errorMessage: String?)

    /**
     * Normal and Unlimited follow the bundle's isWorldwide flag. UnlimitedWithDiscount is used
     * only when setPurchaseArgs receives both a bundle and a discount, and it carries the
     * discount's balance and currency.
     */
    sealed class DisplayMode {
        data object Normal: DisplayMode()
        data object Unlimited: DisplayMode()
        data class UnlimitedWithDiscount(val balance: Double, val currency: String): DisplayMode()
    }

    companion object {
        private const val SELECTED_PLAN_DEBOUNCE_KEY = 0
    }
}
