/*
 * Runs the purchase screen for a second phone number. The screen state is a ViewState that changes
 * only through Actions passed to reduce. The list of payable products is rebuilt whenever billing
 * state, one-time SKUs, the active coupon, the coin switch or the number count changes.
 * onArgsReceived fills couponCodeFlow with the number's country code, and activeCoupon follows
 * that code. onBuyClicked makes sure the user is authorized first. It then buys directly, starts a
 * subscription purchase, or emits an in-app product that the UI pays through one of the
 * make…Payment methods. Before a PayPal payment the state is copied to the companion
 * savedViewState, and the next instance restores it.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPMultipleNumbersUseCase
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPNumberUseCase
import com.velrato.feature_top_up_balance.SpPaymentsVMHelper
import com.velrato.feature_top_up_balance.domain.GetMixedProductsUseCase
import com.velrato.feature_top_up_balance.domain.ProductDiscount
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.handlers.PayPalSpPaymentHandler
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_billing.domain.BillingManager
import com.velrato.rep_billing.domain.GetBillingSkusUseCase
import com.velrato.rep_billing.domain.GetBillingStateUseCase
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.GetActiveSpCouponUseCase
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_second_phone.SecondPhoneConstants
import com.velrato.rep_user.TempUserAuthorizationVMHelper
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.SetTempUserPurchaseUseCase
import com.velrato.rep_user.domain.SetUserCoinsBalanceUseCase
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.entity.UserStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The initial state is read synchronously from the repositories. Missing user data gives 0 active
 * numbers and 0.0 coins. possibleDiscount starts as the discount for one month, price 0.0, one
 * number and no coupon.
 */
@HiltViewModel
class SpPurchaseViewModel @Inject constructor(
    private val getBillingSkusUseCase: GetBillingSkusUseCase,
    val setUserCoinsBalanceUseCase: SetUserCoinsBalanceUseCase,
    private val getBillingStateUseCase: GetBillingStateUseCase,
    val buySPNumberUseCase: BuySPNumberUseCase,
    val buySpMultipleNumbersUseCase: BuySPMultipleNumbersUseCase,
    val getUserStatusUseCase: GetUserStatusUseCase,
    val analyticsManager: AnalyticsManager,
    val requestInAppsUseCase: RequestInAppsUseCase,
    val setTempUserPurchaseUseCase: SetTempUserPurchaseUseCase,
    private val getMixedProductsUseCase: GetMixedProductsUseCase,
    private val spPaymentsVMHelper: SpPaymentsVMHelper,
    private val payPalSpPaymentHandler: PayPalSpPaymentHandler,
    private val tempUserAuthorizationVMHelper: TempUserAuthorizationVMHelper,
    private val getActiveSpCouponUseCase: GetActiveSpCouponUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val billingManager: BillingManager,
    val navigator: SpPurchaseNavigator,
    val resourceProvider: ResourceProvider,
    esimRemoteConfigRepo: EsimRemoteConfigRepo
) : BaseViewModel<SpPurchaseViewModel.ViewState, MviAction>(
    ViewState(
        userStatus = getUserStatusUseCase.userRepository.getStatus(),
        activePhones = getUserDataUseCase.userRepository.userData?.activeNumbers ?: 0,
        userCoinsBalance = getUserDataUseCase.userRepository.userData?.coinsBalance ?: 0.0,
        possibleDiscount = getMixedProductsUseCase.calculateDiscount(1, 0.0, 1, null),
        isForReview = esimRemoteConfigRepo.isInReview
    )
) {
    val userCoinsEvent = SingleLiveEvent<String>()
    // Carries the in-app product built by onBuyClicked when part of the price still has to be
    // paid, so the UI can offer payment methods for it.
    val productEvent = SingleLiveEvent<ProductWithCurrency.InApp>()
    // Pairs the product being paid with the error a payment helper reports (its message and the
    // helper's debug flag), so the UI can show it.
    val paymentEvent = SingleLiveEvent<Pair<ProductWithCurrency.InApp, Pair<String, Boolean>>>()
    // A failed purchase or billing error, as text for the UI (BuyNumberRunner, BillingStateCollector).
    val errorMessage = SingleLiveEvent<String>()

    // Set by makePayPalPayment and cleared when that payment ends (an early error, or a final
    // PayPal event); onCleared keeps savedViewState alive only while this is true.
    private var restoreOnReturn = false
    // Price left after coins are taken off, worked out in onBuyClicked and sent as "payment_price"
    // in analytics.
    private var paymentPrice = 0.0
    // Built in onBuyClicked and reused by onPaymentTypeSelected. If a payment type is chosen
    // before any buy click, the event carries only the payment type and KYC fields.
    var analyticsParams = mapOf<String, AnalyticsValue>()

    // Country code used to look up a coupon. It stays null until onArgsReceived emits the number's
    // code.
    val couponCodeFlow = MutableStateFlow<String?>(null)
    // flatMapLatest drops the lookup for the previous code when a new one arrives. The collector
    // in init keeps this WhileSubscribed flow active while viewModelScope lives.
    val activeCoupon: StateFlow<Coupon.Discount?> = couponCodeFlow.flatMapLatest {
        getActiveSpCouponUseCase.getActiveSpCouponFlow(it)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // The saved state is applied once and then cleared, so only the first instance created
        // after a PayPal payment restores it.
        savedViewState?.let {
            dispatch(Action.RestoreState(it))
            savedViewState = null
        }

        viewModelScope.launch {
            // PayPal events drive the loading flag; an error is shown with the selected product.
            val payPalEvents = PayPalEventCollector(this@SpPurchaseViewModel)
            payPalSpPaymentHandler.events.collect { event ->
                // Every event but InProgress ends the PayPal payment (its success callback is
                // never called), so the state kept for the return from PayPal is let go.
                if (event !is PayPalSpPaymentHandler.PayPalEvent.InProgress) {
                    restoreOnReturn = false
                    savedViewState = null
                }
                payPalEvents.emit(event)
            }
        }

        viewModelScope.launch {
            // A change in billing state can change which products are offered, so the list is
            // rebuilt (on success); loading and errors follow the billing state.
            getBillingStateUseCase.billingManager.purchaseUpdates.filterNotNull()
                .collect(BillingStateCollector(this@SpPurchaseViewModel))
        }

        viewModelScope.launch {
            // New or changed one-time SKUs change the prices of the products, so the list is
            // rebuilt.
            getBillingSkusUseCase.inAppsRepository.inAppsFlow.collect(UnitCollector(this@SpPurchaseViewModel))
        }

        viewModelScope.launch {
            // The coupon is dispatched before products are rebuilt, because updateProducts reads
            // state.activeSpCoupon. The reducer also recomputes possibleDiscount for the new
            // coupon.
            activeCoupon.collect(CouponCollector(this@SpPurchaseViewModel))
        }

        viewModelScope.launch {
            getUserStatusUseCase.userRepository.getStatusFlow().collect {
                dispatch(Action.ChangeUserStatus(it))
            }
        }

        viewModelScope.launch {
            // Missing user data counts as a 0.0 balance and 0 active numbers.
            getUserDataUseCase.userRepository.getUserDataFlow().collect {
                dispatch(Action.UpdateUserData(it?.coinsBalance ?: 0.0, it?.activeNumbers ?: 0))
            }
        }
    }

    // Builds products only when purchasePrice is positive. The negated comparison also returns
    // early when the price is NaN. With no number set, an empty number string is passed.
    // selectedProductIndex is not reset, so a shorter list can make selectedProduct null.
    suspend fun updateProducts() {
        if (!(viewState.purchasePrice > 0.0)) return
        val products = getMixedProductsUseCase.getProductsForNumberCost(
            viewState.purchasePrice,
            viewState.phoneNumber?.phoneNumber ?: "",
            currentCountry(),
            viewState.activeSpCoupon,
            viewState.isUseCoinsSelected,
            viewState.purchaseNumberCount
        )
        dispatch(Action.UpdateProducts(products))
    }

    // The coupon lookup is started here, but the discount below uses whatever coupon is already in
    // state. When the flow delivers this country's coupon, ChangeActiveSpCoupon recomputes
    // possibleDiscount. The number count is always reset to 1.
    fun onArgsReceived(
        phoneNumber: SecondPhoneNumber,
        monthCount: Int = 1,
    ) {
        viewModelScope.launch {
            ArgsReceivedRunner(this@SpPurchaseViewModel, phoneNumber).run()
        }
        dispatch(
            Action.SetInitData(
                phoneNumber = phoneNumber,
                monthCount = monthCount,
                purchaseNumberCount = 1,
                possibleDiscount = getMixedProductsUseCase.calculateDiscount(
                    monthCount, phoneNumber.price, 1, viewState.activeSpCoupon
                )
            )
        )
        // Runs after SetInitData is dispatched, so it works with the new number and its price.
        viewModelScope.launch {
            updateProducts()
        }
    }

    // A user with no session goes through tempUserAuthorizationVMHelper, and onBuyClicked is
    // called again as its success callback. The other two callbacks switch the loading flag off
    // and on.
    fun onBuyClicked(activity: FragmentActivity) {
        // Without a session a temporary user is made first; a temporary user's session goes on
        if (!getUserStatusUseCase.userRepository.hasSession()) {
            tempUserAuthorizationVMHelper.fetchTempUser(
                viewModelScope,
                { onBuyClicked(activity) },
                { dispatch(Action.ChangeLoading(false)) },
                { dispatch(Action.ChangeLoading(it)) }
            )
            return
        }
        val currentState = viewState
        val useCoins = currentState.isUseCoinsSelected
        // With coins switched on, the balance is taken off the discounted total. Example: a total
        // of 12.0 and coins of 5.0 leave 7.0. Coins of 15.0 leave 0.0.
        var price = currentState.possibleDiscount.totalPrice
        val coins = currentState.userCoinsBalance
        if (useCoins) {
            price = if (price > coins) price - coins else 0.0
        }
        paymentPrice = price
        val product = viewState.selectedProduct
        // A subscription product goes straight to the billing manager and skips analytics and the
        // coin logic. paymentPrice has already been stored at this point.
        if (product is ProductWithCurrency.Subscription) {
            billingManager.launchPurchaseFlow(activity, product.productDetails)
            return
        }
        analyticsParams = mapOf(
            "geo_code" to AnalyticsValue.StringVal(currentCountry()),
            "type" to AnalyticsValue.StringVal((viewState.phoneNumber?.phoneType ?: NumberType.UNKNOWN).name.lowercase()),
            "price" to AnalyticsValue.StringVal(viewState.purchasePrice.toString()),
            "numbers_count" to AnalyticsValue.StringVal(viewState.purchaseNumberCount.toString()),
            "months" to AnalyticsValue.StringVal(viewState.monthCount.toString()),
            "use_balance" to AnalyticsValue.StringVal(viewState.isUseCoinsSelected.toString()),
            "payment_price" to AnalyticsValue.StringVal(paymentPrice.toString()),
            "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_NUMBER_PURCHASE")),
            "coupon_applied" to AnalyticsValue.BooleanVal(viewState.activeSpCoupon != null),
            "coupon_discount" to AnalyticsValue.IntVal(viewState.activeSpCoupon?.percent ?: 0),
            "coupon_title" to AnalyticsValue.StringVal(viewState.activeSpCoupon?.id ?: "")
        )
        // When nothing is left to pay, the number is bought at once and no product event is
        // emitted.
        if (price == 0.0) {
            buyNumberOrShowError(false)
            return
        }
        // The in-app product is built from the base purchasePrice, the months, the count and the
        // coupon. The coin balance is passed only when the switch is on, and 0.0 otherwise.
        val inApp = getMixedProductsUseCase.createPhoneTopUp(
            viewState.monthCount,
            viewState.purchasePrice,
            viewState.phoneNumber?.phoneNumber ?: "",
            currentCountry(),
            viewState.purchaseNumberCount,
            viewState.activeSpCoupon,
            if (viewState.isUseCoinsSelected) viewState.userCoinsBalance else 0.0
        )
        productEvent.value = inApp
    }

    fun onProductClicked(product: ProductWithCurrency) {
        // Only the two phone top-up product types carry a month count; every other product counts
        // as 1 month.
        val monthCount =
            product.run {
                when (this) {
                    is ProductWithCurrency.InApp.PhoneTopUp -> monthCount
                    is ProductWithCurrency.InApp.MultiplePhonesTopUp -> monthCount
                    else -> 1
                }
            }

        // indexOf returns -1 for a product that is not in the list, and selectedProduct then
        // returns null. The month change is dispatched afterwards and recomputes possibleDiscount.
        dispatch(
            Action.SelectProductIndex(
                viewState.products.indexOf(product)
            )
        )
        dispatch(Action.ChangeMonthsCount(monthCount))
    }

    fun onUseCoinsSwitcherClicked() {
        // The product list depends on isUseCoinsSelected, so it is rebuilt after the switch is
        // toggled.
        dispatch(Action.ChangeUseCoinsSwitcher(!viewState.isUseCoinsSelected))
        viewModelScope.launch {
            updateProducts()
        }
    }

    fun onPayWithCoins(
        product: ProductWithCurrency.InApp,
        isMultipleNumbers: Boolean,
    ) {
        // In this helper call, the first callback (success) ends loading, the second passes on the
        // payment error and the third sets the loading flag. isMultipleNumbers is forwarded
        // unchanged.
        spPaymentsVMHelper.payEcommPay(
            product,
            viewModelScope,
            {
                dispatch(Action.ChangeLoading(false))
            },
            { error ->
                paymentEvent.value = Pair(product, error)
            },
            {
                dispatch(Action.ChangeLoading(it))
            },
            false,
            isMultipleNumbers
        )
    }

    fun buyNumberOrShowError(isFromCoins: Boolean) {
        // A single number goes through buyNumber, which also sends the "buy_number" event. Larger
        // counts use the multiple-numbers use case. Without a number, nothing happens.
        if (viewState.purchaseNumberCount == 1) {
            buyNumber(isFromCoins)
            return
        }
        val phone = viewState.phoneNumber ?: return
        dispatch(Action.ChangeLoading(true))
        viewModelScope.launch {
            BuyNumbersRunner(this@SpPurchaseViewModel, phone, isFromCoins).run()
        }
    }

    override fun onCleared() {
        // The static savedViewState is dropped unless a PayPal payment asked for it to be kept.
        if (!restoreOnReturn) savedViewState = null
    }

    // Each branch returns a copy of the current state. Branches that change the months, the count
    // or the coupon also recompute possibleDiscount from the rest of the state. An MviAction that
    // is not an Action fails the cast.
    override fun reduce(viewAction: MviAction): ViewState {

        return when (val action = viewAction as Action) {
            is Action.RestoreState -> {
                // Replaces the whole state, including the loading flag and isForReview read from
                // remote config.
                action.viewState
            }

            is Action.SetInitData -> {
                viewState.copy(
                    phoneNumber = action.phoneNumber,
                    monthCount = action.monthCount,
                    purchaseNumberCount = action.purchaseNumberCount,
                    possibleDiscount = action.possibleDiscount,
                )
            }

            is Action.UpdateUserData -> viewState.copy(
                userCoinsBalance = action.userCoinsBalance,
                activePhones = action.activePhones
            )

            is Action.UpdateProducts -> viewState.copy(products = action.products)

            is Action.ChangeUserStatus -> viewState.copy(
                userStatus = action.userStatus
            )

            is Action.ChangeActiveSpCoupon -> viewState.copy(
                activeSpCoupon = action.coupon,
                possibleDiscount = getMixedProductsUseCase.calculateDiscount(
                    viewState.monthCount, viewState.purchasePrice, viewState.purchaseNumberCount, action.coupon)
            )

            is Action.ChangeUseCoinsSwitcher -> viewState.copy(
                isUseCoinsSelected = action.isUseCoinsSelected
            )

            is Action.ChangeNumbersCount -> viewState.copy(
                purchaseNumberCount = action.count,
                possibleDiscount = getMixedProductsUseCase.calculateDiscount(viewState.monthCount, viewState.purchasePrice, action.count, viewState.activeSpCoupon)
            )

            is Action.ChangeMonthsCount -> viewState.copy(
                monthCount = action.monthCount,
                possibleDiscount = getMixedProductsUseCase.calculateDiscount(action.monthCount, viewState.purchasePrice, viewState.purchaseNumberCount, viewState.activeSpCoupon)
            )

            is Action.SelectProductIndex -> {
                viewState.copy(
                    selectedProductIndex = action.index,
                )
            }

            is Action.ChangeLoading -> viewState.copy(isLoading = action.isLoading)
        }
    }

    // Holds everything the screen shows. The getters below derive their values from these fields
    // on every read.
    data class ViewState(
        val phoneNumber: SecondPhoneNumber? = null,
        val products: List<ProductWithCurrency> = emptyList(),
        val selectedProductIndex: Int = 0,
        val monthCount: Int = 1,
        val purchaseNumberCount: Int = 1,
        val isLoading: Boolean = false,
        val activeSpCoupon: Coupon.Discount? = null,
        val userStatus: UserStatus = UserDynamicStatusRepository.STATUSES.first(),
        val activePhones: Int = 0,
        val isUseCoinsSelected: Boolean = false,
        val userCoinsBalance: Double = 0.0,
        val possibleDiscount: GetMixedProductsUseCase.PossibleDiscount = GetMixedProductsUseCase.EMPTY_DISCOUNT,
        val isForReview: Boolean = false
    ) : MviViewState {
        /**
         * Returns null for any index outside the list, including -1 and an empty list.
         */
        val selectedProduct
            get() = try {
                products[selectedProductIndex]
            } catch (e: Exception) {
                null
            }
        /**
         * Price of the chosen number, or 0.0 until a number is set. updateProducts does nothing
         * while this is 0.0.
         */
        val purchasePrice
            get() = phoneNumber?.price ?: 0.0

        /**
         * Status the user would reach after this purchase. Example: 2 active numbers plus a count
         * of 3 gives the status for 5.
         */
        val currentUserStatus
            get() = UserStatusHelper.getUserStatus(activePhones + purchaseNumberCount)

        /**
         * True only when the selected product is one of the two phone top-up types and its
         * discount is a coupon discount. It is false for other products or when no product is
         * selected.
         */
        val hasCouponDiscount get() = (selectedProduct as? ProductWithCurrency.InApp.PhoneTopUp)?.discountPercent is ProductDiscount.SpDiscount.CouponDiscount ||
                (selectedProduct as? ProductWithCurrency.InApp.MultiplePhonesTopUp)?.productDiscount is ProductDiscount.SpDiscount.CouponDiscount

        fun hasUserDiscount() =
            (selectedProduct as? ProductWithCurrency.InApp.PhoneTopUp)?.discountPercent is ProductDiscount.SpDiscount.UserDiscount ||
                    (selectedProduct as? ProductWithCurrency.InApp.MultiplePhonesTopUp)?.productDiscount is ProductDiscount.SpDiscount.UserDiscount

        /**
         * Example: if incrementIfNonZero returns 100.0, the limit is 5000 - 500 = 4500, so a total of
         * 4000 returns true and 4600 returns false.
         */
        fun canUseCoins(): Boolean {
            return possibleDiscount.totalPrice < 5000.0 - SecondPhoneConstants.incrementIfNonZero(purchasePrice) * 5
        }
    }

    companion object {
        /**
         * Static, so it outlives any single ViewModel instance. It is written before a PayPal
         * payment and read in init.
         */
        var savedViewState: ViewState? = null
    }

    // Each subclass carries exactly the values its reduce branch copies into the state.
    sealed class Action : MviAction {
        class RestoreState(
            val viewState: ViewState
        ) : Action()

        class SetInitData(
            val phoneNumber: SecondPhoneNumber,
            val monthCount: Int,
            val purchaseNumberCount: Int,
            val possibleDiscount: GetMixedProductsUseCase.PossibleDiscount
        ) : Action()

        class SelectProductIndex(
            val index: Int
        ) : Action()

        class ChangeNumbersCount(
            val count: Int
        ) : Action()

        class ChangeMonthsCount(
            val monthCount: Int
        ) : Action()

        class ChangeActiveSpCoupon(
            val coupon: Coupon.Discount?
        ) : Action()

        class ChangeUseCoinsSwitcher(
            val isUseCoinsSelected: Boolean
        ) : Action()

        class ChangeUserStatus(
            val userStatus: UserStatus
        ) : Action()

        class ChangeLoading(
            val isLoading: Boolean
        ) : Action()

        class UpdateProducts(
            val products: List<ProductWithCurrency>
        ) : Action()

        class UpdateUserData(
            val userCoinsBalance: Double,
            val activePhones: Int
        ) : Action()
    }

    // The number count is fixed at 1 here, whatever purchaseNumberCount holds.
    fun buyNumber(isFromCoins: Boolean) {
        val phone = viewState.phoneNumber ?: return

        analyticsManager.logEvent(
            "buy_number",
            mapOf("geo_code" to AnalyticsValue.StringVal(currentCountry()))
        )
        dispatch(Action.ChangeLoading(true))
        viewModelScope.launch {
            BuyNumberRunner(this@SpPurchaseViewModel, phone, isFromCoins).run()
        }
    }

    fun changeNumbersCount(count: Int) {
        // The count is dispatched first, so possibleDiscount and the rebuilt products both use it.
        dispatch(Action.ChangeNumbersCount(count))
        viewModelScope.launch {
            updateProducts()
        }
    }

    fun currentCountry(): String {
        // Empty string when no number is set; this value is also sent as "geo_code" in analytics.
        return viewState.phoneNumber?.countryCode ?: ""
    }

    fun onPaymentTypeSelected(type: PaymentType) {
        // Adds the payment type and the KYC flag to the parameters stored by onBuyClicked. The KYC
        // flag is false when no number is set.
        analyticsManager.logEvent(
            "number_purchase_initiated", analyticsParams + arrayOf(
                "payment_type" to AnalyticsValue.StringVal(type.name),
                "kyc_required" to AnalyticsValue.BooleanVal(viewState.phoneNumber?.isKycRequired == true)
            )
        )
    }

    fun makeThedexPayment(selectedIa: ProductWithCurrency.InApp) {
        onPaymentTypeSelected(PaymentType.Thedex)
        // Unlike the coin payment, this helper takes the error callback first, then the loading
        // callback, then the success callback, which ends loading.
        spPaymentsVMHelper.payThedex(
            selectedIa,
            viewModelScope,
            { error ->
                paymentEvent.value = Pair(selectedIa, error)
            },
            {
                dispatch(Action.ChangeLoading(it))
            },
            {
                dispatch(Action.ChangeLoading(false))
            }
        )
    }

    fun makeBinancePayment(selectedIa: ProductWithCurrency.InApp) {
        onPaymentTypeSelected(PaymentType.Binance)
        // Takes the same callback order as the Thedex payment: error, loading, success.
        spPaymentsVMHelper.payBinance(
            selectedIa,
            viewModelScope,
            { error ->
                paymentEvent.value = Pair(selectedIa, error)
            },
            {
                dispatch(Action.ChangeLoading(it))
            },
            {
                dispatch(Action.ChangeLoading(false))
            }
        )
    }

    fun makeWebpayPayment(selectedIa: ProductWithCurrency.InApp) {
        onPaymentTypeSelected(PaymentType.Webpay)
        // Takes the same callback order as the Thedex payment: error, loading, success.
        spPaymentsVMHelper.payWebPay(
            selectedIa,
            viewModelScope,
            { error ->
                paymentEvent.value = Pair(selectedIa, error)
            },
            {
                dispatch(Action.ChangeLoading(it))
            },
            {
                dispatch(Action.ChangeLoading(false))
            }
        )
    }

    fun makePayPalPayment(selectedIa: ProductWithCurrency.InApp, activity: FragmentActivity) {
        onPaymentTypeSelected(PaymentType.PayPal)
        // Needs the activity, passed first, in addition to the callbacks used by the other payment
        // methods.
        spPaymentsVMHelper.payPayPal(
            activity,
            selectedIa,
            viewModelScope,
            { error ->
                restoreOnReturn = false
                savedViewState = null
                paymentEvent.value = Pair(selectedIa, error)
            },
            {
                dispatch(Action.ChangeLoading(it))
            },
            {
                restoreOnReturn = false
                savedViewState = null
                dispatch(Action.ChangeLoading(false))
            }
        )
        // The state is kept so it can be restored when returning from PayPal
        restoreOnReturn = true
        // The state is saved after the helper is called. A new instance restores it in init, and
        // the loading flag is restored with it.
        savedViewState = viewState
    }
}
