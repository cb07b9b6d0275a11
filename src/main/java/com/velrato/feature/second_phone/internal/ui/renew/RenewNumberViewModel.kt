/*
 * Drives the screen that renews a second phone number. It loads renewal options, optionally with a
 * coupon, lets the user pick a period and a coupon, and then either renews directly or first sends
 * the user to a balance top-up. Every change goes through reduceState, which updates the
 * RenewNumberSnapshot held in state3, recomputes pricing through updateSummary and pushes the
 * mapped UI state. When a renewal error leaves the outcome unclear, the attempt is kept in
 * pendingOutcome and options are reloaded. handleTopUpResult then uses the reloaded paid-until
 * date to decide whether the renewal went through.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.contract.ResourceProvider
import app.coupon.CouponInputState
import app.discount.PurchaseError
import app.discount.RenewalOptions
import app.discount.RenewalRequest2
import app.discount.RenewalResult
import app.functions.PhoneFormatter
import app.functions.RenewNumberSnapshot
import app.functions.RenewUiState
import app.locale.formatServerDate
import app.logging.Logger2
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneEntry
import app.navigation.requireRouteFromSavedState
import app.payment2.PricingUseCase
import app.payment2.RepositoryHolder
import app.ui.common.createPopup
import app.ui3.MviViewModel
import app.user.GetUserCoinsBalanceUseCase
import app.user.UserAuthUseCase
import com.velrato.core.domain.usecase.billing.ResolveTopUpPackageUseCase
import com.velrato.core.domain.usecase.user.RefreshUserDataUseCase
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.args.RenewSource
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.core.navigation.args.TopUpRenewalArgs
import com.velrato.feature.second_phone.internal.domain.entry.RenewalSourceEntry
import com.velrato.feature.second_phone.internal.domain.usecase.renewal.RenewAfterTopUpUseCase
import com.velrato.feature.second_phone.internal.domain.usecase.renewal.RenewNumberUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Two states coexist here. state3 is the working snapshot that actions read and change, while the
 * inherited state is the UI model rebuilt from it by mapper.map after every reduceState.
 */
internal class RenewNumberViewModel(
    savedStateHandle: SavedStateHandle,
    internal val navigator: RouteNavigator,
    private val getRenewalOptions: RepositoryHolder,
    private val renewNumber: RenewNumberUseCase,
    private val renewAfterTopUp: RenewAfterTopUpUseCase,
    private val resolveDiscountBreakdown: PricingUseCase,
    private val resolveTopUpPackage: ResolveTopUpPackageUseCase,
    private val getUserCoinsBalance: GetUserCoinsBalanceUseCase,
    private val getUserStatus: UserAuthUseCase,
    private val refreshUserData: RefreshUserDataUseCase,
    private val refreshUserFullData: RefreshUserFullDataUseCase,
    private val mapper: PhoneFormatter,
    internal val resources: ResourceProvider,
) : MviViewModel<RenewUiState, RenewNumberActions, RenewNumberEffect>(RenewUiState()) {

    /**
     * Holds a renewal attempt whose error did not prove that the renewal failed; it stays here
     * until the next options load resolves it.
     */
    private data class PendingOutcome(
        val request: RenewalRequest2,
            val error: PurchaseError,
    )

    /**
     * Attached to every launch in this class, so an uncaught failure in any of these coroutines is
     * logged through Logger2 instead of escaping.
     */
    private val launchScope = CoroutineExceptionHandler { _, throwable -> Logger2.d(throwable) }

    private var pendingOutcome: PendingOutcome? = null
    internal var loadOptionsJob: Job? = null
    private var couponJob: Job? = null
    internal var topUpPackageJob: Job? = null
    /**
     * Holds the last discountAmount a top-up package lookup was started for. Because it starts as
     * null, no lookup runs until the amount first becomes non-null.
     */
    internal var lastTopUpAmount: Double? = null
    /**
     * Captured when the user is sent to top up, so the renewal that follows uses the period,
     * coupon and price the user saw.
     */
    internal var pendingRenewRequest: RenewalRequest2? = null
    private var topUpResultJob: Job? = null
    /**
     * Set when navigating to top-up and cleared on the first OnTopUpCompleted, so a completion
     * that follows no renew click is ignored.
     */
    private var awaitingTopUpResult: Boolean = false

    private fun getDefaultErrorMessage(): String {
        return resources.getString(2131886289)
    }

    private val route = savedStateHandle.requireRouteFromSavedState<SecondPhoneRoute.RenewNumber>()
    /**
     * Starts with only the phone from the route; options, coupon and balance arrive later through
     * reduceState.
     */
    internal var state3 = RenewNumberSnapshot(
        phone = route.phone.toSecondPhoneEntry()
    )


    init {
        // Pushes an initial UI state built from the bare snapshot before any data has loaded.
        updateSummary()

        // Balance and user status stream in independently. Each emission goes through reduceState,
        // so pricing, which depends on userStatus, is recomputed.
        viewModelScope.launch(launchScope) {
            getUserCoinsBalance().collect { balance -> reduceState { it.copy(coinsBalance = balance) } }
        }
        viewModelScope.launch(launchScope) {
            getUserStatus().collect { status -> reduceState { it.copy(userStatus = status) } }
        }
        loadOptions()
    }

    override fun onAction(action: RenewNumberActions) {
        when (action) {

            RenewNumberActions.OnRetryClick -> {
                // Retry keeps the currently applied coupon, so the reloaded prices still include
                // its discount.
                if (!isBusy()) loadOptions(coupon = state3.appliedCoupon)
            }

            RenewNumberActions.OnBackClick -> {
                navigator.navigateUp()
            }

            RenewNumberActions.OnDiscountsToggle -> reduceState {
                it.copy(discounts = it.discounts.copy(isOpened = !it.discounts.isOpened))
            }

            RenewNumberActions.OnCouponRowClick -> {
                // Enters coupon editing, clears any old error and expands the discounts section so
                // the input is visible.
                if (!isBusy()) {
                    reduceState {
                        it.copy(
                            isCouponEditing = true,
                            couponInput = it.couponInput.copy(error = null),
                            discounts = it.discounts.copy(isOpened = true),
                        )
                    }
                }
            }

            is RenewNumberActions.OnCouponChanged -> {
                if (!isBusy()) {
                    reduceState {
                        it.copy(
                            couponInput = it.couponInput.copy(
                                code = action.code,
                                error = null,
                            ),
                        )
                    }
                }
            }

            is RenewNumberActions.OnCouponFocusChanged -> {
                // Losing focus ends editing, except while a coupon check is running, so the
                // loading input stays on screen.
                if (!action.focused && state3.isCouponEditing && !state3.couponInput.isLoading) {
                    reduceState { it.copy(isCouponEditing = false) }
                }
            }

            RenewNumberActions.OnApplyCoupon -> {
                if (!isBusy()) {
                    val code = state3.couponInput.trimmedCode()
                    // A non-empty code is checked by requesting options with it, while an empty
                    // code means the user removed the coupon.
                    if (code.isNotEmpty()) {
                        // Cancelling the earlier check means only the result for the latest code
                        // reaches the state.
                        couponJob?.cancel()
                        reduceState {
                            it.copy(
                                isCouponEditing = false,
                                couponInput = it.couponInput.copy(
                                    isLoading = true,
                                    error = null,
                                ),
                            )
                        }
                        couponJob = viewModelScope.launch(launchScope) {
                            when (val result = getRenewalOptions.repository.getRenewalOptions(
                                phoneId = state3.phone.id,
                                coupon = code
                            )) {
                                is RenewalResult.Success -> {
                                    // Prices change with the coupon, so the selection returns to
                                    // the first option instead of keeping an index into the old
                                    // list.
                                    reduceState {
                                        it.copy(
                                            options = result.value,
                                            appliedCoupon = code,
                                            selectedIndex = 0,
                                            couponInput = it.couponInput.copy(isLoading = false, error = null),
                                        )
                                    }
                                }

                                is RenewalResult.Error -> {
                                    // Only CouponRejected carries a reason to show; any other
                                    // error falls back to the default message.
                                    val message = (result.error as? PurchaseError.CouponRejected)?.reason
                                        ?: getDefaultErrorMessage()
                                    reduceState {
                                        it.copy(couponInput = it.couponInput.copy(isLoading = false, error = message))
                                    }
                                }
                            }
                        }
                    } else {
                        // Read before the reducer clears appliedCoupon. Prices need reloading only
                        // if a coupon had been in effect, so clearing an already empty field sends
                        // no request.
                        val hadAppliedCoupon = state3.appliedCoupon != null
                        couponJob?.cancel()
                        reduceState {
                            it.copy(
                                isCouponEditing = false,
                                appliedCoupon = null,
                                selectedIndex = 0,
                                couponInput = CouponInputState(),
                            )
                        }
                        if (hadAppliedCoupon) {
                            loadOptions()
                        }
                    }
                }
            }

            is RenewNumberActions.OnPeriodClick -> {
                if (!isBusy()) {
                    // getOrNull turns an out-of-range index into null, and only options marked
                    // available can be selected.
                    val option = state3.options?.options?.getOrNull(action.index)
                    if (option?.available == true) {
                        reduceState {
                            it.copy(
                                selectedIndex = it.options?.options?.indexOf(option) ?: 0,
                            )
                        }
                    }
                }
            }

            RenewNumberActions.OnPolicyClick -> {
                navigator.navigate(ExternalRoute.Url(resources.getString(2131887486)))
            }

            RenewNumberActions.OnTermsClick -> {
                navigator.navigate(ExternalRoute.Url(resources.getString(2131887179)))
            }

            RenewNumberActions.OnRenewClick -> {
                // isButtonEnabled comes from the mapped UI state, while isRenewing comes from the
                // snapshot.
                if (
                    !state3.isRenewing &&
                    state.isButtonEnabled
                ) {
                    val topUpAmount = state3.discountAmount
                    // A non-null discountAmount sends the user to top up that amount first. The
                    // request is built now and is renewed when OnTopUpCompleted arrives.
                    if (topUpAmount != null) {
                        awaitingTopUpResult = true

                        pendingRenewRequest = buildRenewRequest(state3)
                        navigator.navigate(
                            TopUpBalanceRoute.TopUpBalance(
                                source = SourceArgs.RestoreNumber,
                                inlineArgs = TopUpRenewalArgs(amountUsd = topUpAmount),
                            )
                        )
                    } else if (!state3.isRenewing) {
                        val request = buildRenewRequest(state3)
                        if (request != null) {
                            // isRenewing blocks further clicks. It is reset in finally, so it
                            // clears even when performRenew throws or the job is cancelled.
                            reduceState { it.copy(isRenewing = true) }
                            viewModelScope.launch(launchScope) {
                                try {
                                    performRenew(request)
                                } finally {
                                    reduceState { it.copy(isRenewing = false) }
                                }
                            }
                        }
                    }
                }
            }

            RenewNumberActions.OnTopUpCompleted -> {
                // Acts once per top-up: the flag is cleared at once, so a second completion event
                // does nothing.
                if (awaitingTopUpResult && !state3.isRenewing) {
                    awaitingTopUpResult = false

                    // Prefers the request stored before top-up. Without one it builds a request
                    // from the current state, and it returns if options or a selected option are
                    // missing.
                    val request = pendingRenewRequest ?: buildRenewRequest(state3) ?: return
                    // The option matching the request's months is passed along with the request;
                    // it is null if the loaded list no longer has that period.
                    val option = state3.options?.options?.firstOrNull { it.months == request.months }
                    reduceState {
                        it.copy(
                            isRenewing = true,
                            messageDialog = null,
                        )
                    }
                    topUpResultJob?.cancel()
                    topUpResultJob = viewModelScope.launch(launchScope) {
                        try {
                            // The renewal goes ahead only when renewAfterTopUp returns true.
                            if (renewAfterTopUp(request, option)) {
                                performRenew(request)
                            }
                        } finally {
                            reduceState { it.copy(isRenewing = false) }
                        }
                    }
                }
            }

            RenewNumberActions.OnUnavailableDismissed -> navigator.navigateUp()

        }
    }

    private fun isBusy(): Boolean = state3.isRenewing || state3.isPaymentPending

    /**
     * Cancels any earlier load, so with overlapping calls only the latest result is applied.
     * Dialog, error and unavailable flags are cleared before loading.
     */
    private fun loadOptions(coupon: String? = null) {
        loadOptionsJob?.cancel()
        reduceState { it.copy(isLoading = true, messageDialog = null, error = null, isPurchaseUnavailable = false) }

        loadOptionsJob = viewModelScope.launch(launchScope) {
            when (val result = getRenewalOptions.repository.getRenewalOptions(
                phoneId = state3.phone.id,
                coupon = coupon
            )) {
                is RenewalResult.Success -> {
                    val options = result.value
                    reduceState { it.copy(
                        options = options,
                        isLoading = false,
                        selectedIndex = 0,
                        appliedCoupon = options.coupon?.code,
                        error = null,
                        isPurchaseUnavailable = false,
                    ) }
                    // Lets a pending ambiguous renewal be resolved against the freshly loaded
                    // paid-until date.
                    handleTopUpResult(options)
                }

                is RenewalResult.Error -> {
                    val error = result.error
                    if (error is PurchaseError.Unavailable) {
                        reduceState { it.copy(isLoading = false, options = null, isPurchaseUnavailable = true) }
                        // The message comes from the server reason first, then the error's
                        // message, then the default text.
                        val message = error.reason ?: error.message ?: getDefaultErrorMessage()
                        navigator.navigate(
                            message.createPopup("second_phone_renew_number_unavailable")
                        )
                    } else {
                        reduceState {
                            it.copy(
                                isLoading = false,
                                error = getDefaultErrorMessage(),
                                isPurchaseUnavailable = false,
                            )
                        }
                    }

                    // An unavailable number leaves nothing to resolve, so the pending outcome is
                    // dropped and handleTopUpResult(null) returns at once. For other errors, that
                    // call reports the stored failure.
                    if (error is PurchaseError.Unavailable) {
                        pendingOutcome = null
                    }

                    handleTopUpResult(null)
                }
            }
        }
    }

    internal suspend fun performRenew(request: RenewalRequest2) {
        // Renews by phone number. On success it shows a toast with the formatted phone and the new
        // paid-until date, then closes the screen.
        when (val result = renewNumber.renew(RenewNumberUseCase.Params(state3.phone.number, request))) {
            is RenewalResult.Success -> {
                val message = resources.getFormattedString(
                    2131886791,
                    mapper.formatPhone(state3.phone),
                    formatServerDate(result.value.paidUntil),
                )
                sendEffect(RenewNumberEffect.ShowSuccessToast(message))
                navigator.navigateUp()
            }

            is RenewalResult.Error -> handleRenewError(result.error, request)
        }
    }

    internal suspend fun handleRenewError(error: PurchaseError, request: RenewalRequest2) {
        when (error) {
            // The paid-until date moved after options were loaded. The user is told, and options
            // are reloaded with the current coupon.
            PurchaseError.PaidUntilChanged -> {
                sendEffect(RenewNumberEffect.ShowErrorToast(resources.getString(2131886783)))
                refreshAfterAmbiguousOutcome()
            }

            PurchaseError.PriceChanged -> {
                refreshAfterAmbiguousOutcome()
            }

            // Reloads prices with the same coupon and refreshes user data, so the balance matches
            // the server.
            PurchaseError.NotEnoughCoins -> {
                loadOptions(coupon = state3.appliedCoupon)
                refreshUserData()
            }

            is PurchaseError.CouponRejected -> {
                val message = error.reason ?: resources.getString(2131886244)
                // Read before the reducer clears appliedCoupon, so the rejected code goes back
                // into the input with the error next to it.
                val invalidCode = state3.appliedCoupon.orEmpty()
                couponJob?.cancel()
                reduceState {
                    it.copy(
                        appliedCoupon = null,
                        discounts = it.discounts.copy(isOpened = true),
                        couponInput = it.couponInput.copy(
                            code = invalidCode,
                            error = message,
                            isLoading = false,
                        ),
                        selectedIndex = 0,
                    )
                }
                if (!state.discounts.isOpened) {
                    sendEffect(RenewNumberEffect.ShowErrorToast(message))
                }
                // Once the coupon is rejected, prices are reloaded without any coupon.
                loadOptions(coupon = null)
            }

            is PurchaseError.Unavailable -> {
                val message = error.reason ?: error.message ?: getDefaultErrorMessage()

                navigator.navigate(
                    message.createPopup("second_phone_renew_number_error")
                )
            }

            else -> {
                // Stored before the reload, so that loadOptions can pass it to handleTopUpResult
                // when it finishes.
                pendingOutcome = PendingOutcome(request, error)
                refreshAfterAmbiguousOutcome()
            }
        }
    }

    private fun refreshAfterAmbiguousOutcome() {
        // The full user refresh runs in its own coroutine alongside the options reload.
        // Cancellation is rethrown so the coroutine still stops; other failures are only logged.
        viewModelScope.launch(launchScope) {
            try {
                refreshUserFullData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.d(e)
            }
        }
        loadOptions(coupon = state3.appliedCoupon)
    }

    internal fun updateSummary() {
        // Pricing combines the selected option, the coupon discount info from the loaded options
        // and the user status. With no options loaded, the option and the discount info are null.
        val pricing = resolveDiscountBreakdown.buildPricing(
            params = PricingUseCase.Params(
                renewalOption = state3.findSelectedOption,
                discountInfo = state3.options?.coupon,
                userStatus = state3.userStatus
            )
        )

        // Replaces the UI state with the snapshot mapped together with the computed pricing.
        updateState { mapper.map(state3, pricing) }
    }

    private fun buildRenewRequest(b: RenewNumberSnapshot): RenewalRequest2? {
        // Returns null until options are loaded and an option is selected; callers then skip the
        // renewal.
        val options = b.options ?: return null
        val option = b.findSelectedOption ?: return null

        return RenewalRequest2(
            phoneId = b.phone.id,
            months = option.months,
            coupon = b.appliedCoupon,
            expectedCoinsPrice = option.coinsPrice,
            currentPaidUntil = options.currentPaidUntil,
            source = when (route.source) {
                RenewSource.LibraryMenu -> RenewalSourceEntry.NumberMenu
                RenewSource.Settings -> RenewalSourceEntry.NumberSettings
            },
        )
    }

    // Resolves a renewal with an unclear outcome once fresh options have been loaded.
    internal fun handleTopUpResult(options: RenewalOptions?) {
        // Runs only when an ambiguous renewal is pending, and clears it first so it is reported
        // once.
        val outcome = pendingOutcome ?: return
        pendingOutcome = null
        // A changed paid-until date means the renewal went through. For example, if the request
        // carried date A and the reload shows B, success is shown with the new activeUntil. When
        // options is null because the load failed, this check is skipped.
        if (options != null && options.currentPaidUntil != outcome.request.currentPaidUntil) {
            val message = resources.getFormattedString(
                2131886791,
                mapper.formatPhone(state3.phone),
                formatServerDate(options.activeUntil)
            )
            sendEffect(RenewNumberEffect.ShowSuccessToast(message))
            navigator.navigateUp()
            return
        }

        // A network error gets a popup instead of a toast.
        if (outcome.error == PurchaseError.Network) {
            navigator.navigate(
                resources.getString(2131886290)
                    .createPopup("second_phone_renew_number_error")
            )
            return
        }

        // Any other error shows its Failed message, or the default text.
        sendEffect(
            RenewNumberEffect.ShowErrorToast(
                (outcome.error as? PurchaseError.Failed)?.message ?: getDefaultErrorMessage()
            )
        )
    }

    internal fun reduceState(function: (RenewNumberSnapshot) -> RenewNumberSnapshot) {
        // Every state change recomputes pricing and the UI state before the top-up amount is
        // checked.
        state3 = function.invoke(state3)
        updateSummary()
        val amount = state3.discountAmount

        // No new lookup starts while the amount is unchanged; for example, 5.0 followed by 5.0
        // keeps the running lookup.
        if (amount == lastTopUpAmount) {
            return
        }

        lastTopUpAmount = amount
        // A changed amount cancels the lookup for the old amount, and when the new amount is null
        // no lookup starts.
        topUpPackageJob?.cancel()

        if (amount != null) {
            // The resolved package is written back through reduceState.
            topUpPackageJob = viewModelScope.launch(launchScope) {
                val topUpPackage = resolveTopUpPackage(amount)
                reduceState { it.copy(topUpPackage = topUpPackage) }
            }
        }
    }
}
