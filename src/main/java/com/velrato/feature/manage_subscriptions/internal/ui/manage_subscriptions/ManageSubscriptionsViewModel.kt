/*
 * Drives a subscriptions management screen by gathering eSIM profiles, billing records, phone
 * numbers and coin subscriptions into one immutable snapshot, then rebuilding the UI state from it
 * with mapper.buildState whenever any piece arrives. Phone numbers load separately for the active
 * and expired tabs and page forward with a cursor kept per tab. Screen actions reach handleAction:
 * a row click opens details, and from details the user can replace the payment card or cancel
 * through a confirmation alert, with pendingCancelKey carrying the row key from the alert to its
 * confirmation. Card replacement and cancellation run under launchBlocking, which raises
 * isBlocking so repeated taps are ignored, and they reload the affected data before a success
 * toast. Store-billed coin subscriptions make no server call and send an effect to open store
 * management instead.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import androidx.lifecycle.viewModelScope
import billing.CancelCoinSubscriptionUseCase
import billing.LoadBillingUseCase
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core.domain.usecase.profile.GetProfilesUseCase
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.manage_subscriptions.internal.domain.usecase.CancelEsimSubscriptionUseCase
import com.velrato.feature.manage_subscriptions.internal.domain.usecase.CancelNumberSubscriptionUseCase
import com.velrato.feature.manage_subscriptions.internal.domain.usecase.LoadCoinSubscriptionsUseCase
import com.velrato.feature.manage_subscriptions.internal.domain.usecase.LoadSubscriptionPhonesUseCase
import com.velrato.feature.manage_subscriptions.internal.domain.usecase.ReplaceSubscriptionCardUseCase
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi
import entities.CoinPaymentSource
import app.locale.formatCurrency
import app.locale.maskPhoneNumber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import phone.regionCodeOf
import profiles.ObserveProfilesUseCase
import app.common.contract.ResourceProvider
import app.model3.Result2
import app.subscriptions3.CancelAlertUiState
import subscriptions.ManageSubscriptionsState
import app.subscriptions3.SubscriptionAnalytics
import app.subscriptions3.SubscriptionRowMapper
import app.subscriptions3.SubscriptionsSnapshot
import app.analytics2.AttributionValue.StringValue

/**
 * observeProfiles is a plain constructor parameter, not a property, because only the init block
 * uses it.
 */
internal class ManageSubscriptionsViewModel(
    observeProfiles: ObserveProfilesUseCase,
    private val getProfiles: GetProfilesUseCase,
    private val loadBilling: LoadBillingUseCase,
    private val loadPhones: LoadSubscriptionPhonesUseCase,
    private val loadCoins: LoadCoinSubscriptionsUseCase,
    private val cancelEsim: CancelEsimSubscriptionUseCase,
    private val cancelNumber: CancelNumberSubscriptionUseCase,
    private val cancelCoin: CancelCoinSubscriptionUseCase,
    private val replaceCard: ReplaceSubscriptionCardUseCase,
    private val mapper: SubscriptionRowMapper,
    private val resources: ResourceProvider,
    private val analytics: AnalyticsManager,
    private val navigator: RouteNavigator,
) : MviViewModel<ManageSubscriptionsState, ManageSubscriptionsAction, ManageSubscriptionsEffect>(ManageSubscriptionsState()) {

    /**
     * One clock read per action or refresh, so status and details computed for the same click
     * share one timestamp.
     */
    private val nowMs: () -> Long = { System.currentTimeMillis() }
    /**
     * Ignores uncaught exceptions from every coroutine launched with it, so a load that throws
     * ends without its trailing refreshState.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Replaced as a whole through the with* copies; each loader swaps in only its own part and
     * leaves the rest as it was.
     */
    internal var snapshot = SubscriptionsSnapshot()
    /**
     * Read only at the first OnScreenResumed, so a SetSource that arrives after that point never
     * reaches analytics.
     */
    private var source: String = "settings"
    private var sourceTracked = false

    // Keyed by "expired tab" flag
    private val pageByTab = mutableMapOf<Boolean, Int>()
    /**
     * Holds the latest phone load per tab, first page or next page; reloadPhones cancels it, and
     * loadMorePhones starts only when it is absent or finished.
     */
    private val phoneJobs = mutableMapOf<Boolean, Job>()
    /**
     * Tabs with a next-page load in flight; handed to buildState on every refresh.
     */
    private val loadingPhoneTabs = mutableSetOf<Boolean>()
    /**
     * Set when the cancel alert opens, and cleared on dismiss, on store redirect, or when the
     * blocking cancel starts.
     */
    internal var pendingCancelKey: String? = null

    init {
        viewModelScope.launch(exceptionHandler) {
            // Collects for the lifetime of viewModelScope; each emission replaces the profile part
            // of the snapshot and rebuilds the state.
            observeProfiles().collect { profiles ->
                snapshot = snapshot.withProfiles(profiles)
                refreshState()
            }
        }
    }

    override fun handleAction(action: ManageSubscriptionsAction) {
        when (action) {
            // Runs on every resume: the show event is logged once per instance, then five
            // independent loads start, and each refreshes state on its own, so the screen fills in
            // the order they finish.
            ManageSubscriptionsAction.OnScreenResumed -> {
                if (!sourceTracked) {
                    sourceTracked = true
                    analytics.logEvent(
                        "manage_subscriptions_screen_show",
                        mapOf("source" to StringValue(source)),
                    )
                }
                reloadProfiles()
                reloadBilling()
                // Both tabs reload their first page, and each call cancels any phone load still
                // running for its tab, including a next-page load.
                reloadPhones(false)
                reloadPhones(true)
                reloadCoins()
            }

            is ManageSubscriptionsAction.OnTabSelected -> {
                updateState {
                    copy(selectedTab = action.tab)
                }
                // buildState receives the current state, so it has to run after the new tab is
                // stored to reflect the selection.
                refreshState()
            }

            is ManageSubscriptionsAction.OnRowClick -> {
                val key = action.key
                val currentTs = nowMs()
                // A row whose kind, status or details cannot be resolved returns silently, logging
                // nothing and opening no details.
                val type = snapshot.kindOf(key) ?: return
                val status = statusOf(key, currentTs) ?: return
                val entry = mapper.details(key, snapshot, currentTs) ?: return
                // Maps the status to its analytics value, e.g. Expiring becomes "expiring".
                val statusValue = when (status) {
                    SubscriptionStatusUi.Active -> "active"
                    SubscriptionStatusUi.Expiring -> "expiring"
                    SubscriptionStatusUi.Expired -> "expired"
                }
                analytics.logEvent(
                    "manage_subscriptions_details_show",
                    mapOf("type" to StringValue(analyticsType(type))) + ("status" to StringValue(statusValue)),
                )
                updateState {
                    copy(details = entry)
                }
            }

            ManageSubscriptionsAction.OnDetailsDismissed -> {
                updateState {
                    copy(details = null)
                }
            }

            ManageSubscriptionsAction.OnUpdateCardClick -> onUpdateClick()

            ManageSubscriptionsAction.OnCancelClick -> {
                // Cancelling is reachable only from an open details sheet, since the key comes
                // from the details in state.
                val key = currentState().details?.key ?: return
                val type = snapshot.kindOf(key) ?: return
                analytics.logEvent(
                    "manage_subscriptions_cancel_click",
                    mapOf("type" to StringValue(analyticsType(type))),
                )
                // The click event is already logged even if no alert can be built for the key.
                val alert = buildCancelAlert(key) ?: return
                // Remembered separately because the confirm and dismiss actions carry no key of
                // their own.
                pendingCancelKey = key
                updateState {
                    copy(cancelAlert = alert)
                }
            }

            ManageSubscriptionsAction.OnCancelAlertConfirmed -> onCancelConfirm()

            ManageSubscriptionsAction.OnCancelAlertDismissed -> {
                // The keep event is logged only while the pending key still resolves to a kind;
                // the alert is closed either way.
                val key = pendingCancelKey
                if (key != null) {
                    val type = snapshot.kindOf(key)
                    if (type != null) {
                        analytics.logEvent(
                            "manage_subscriptions_cancel_alert_keep",
                            mapOf("type" to StringValue(analyticsType(type))),
                        )
                    }
                }
                pendingCancelKey = null
                updateState {
                    copy(cancelAlert = null)
                }
            }

            // Pages the tab that is currently selected.
            ManageSubscriptionsAction.OnLoadMore -> loadMorePhones()

            ManageSubscriptionsAction.OnBackClick -> navigator.back()

            is ManageSubscriptionsAction.SetSource -> {
                source = action.source
            }
        }
    }

    private fun onUpdateClick() {
        // While a blocking call runs, further clicks are ignored.
        if (currentState().isBlocking) return
        val key = currentState().details?.key ?: return
        val type = snapshot.kindOf(key) ?: return
        analytics.logEvent(
            "manage_subscriptions_replace_card_click",
            mapOf("type" to StringValue(analyticsType(type))),
        )
        // Store-billed coin subscriptions are managed in the store itself
        val coin = snapshot.findCoin(key)
        // For a store-billed coin, the store screen opens instead of a card replacement, passing
        // the product id when the source is a Store.
        if (coin != null && coin.isStoreSubscription()) {
            openStoreManage(type, (coin.source as? CoinPaymentSource.Store)?.productId)
            return
        }
        // Resolves the server id: eSIM looks up billing by the profile's subscriptionId, Number
        // looks up billing by the phone's userNumberId, and Coin parses its own id, e.g. "42"
        // gives 42 and "abc" gives null.
        val subscriptionId = when (type) {
            SubscriptionKindUi.Esim -> snapshot.findBilling(
                snapshot.findProfile(key)?.data?.subscriptionUser?.subscriptionId,
            )?.id
            SubscriptionKindUi.Number -> snapshot.findBilling(snapshot.findPhone(key)?.userNumberId)?.id
            SubscriptionKindUi.Coin -> coin?.id?.toIntOrNull()
        }
        // With no id, a generic error is shown and the data that lacked it is reloaded, coins for
        // Coin and billing otherwise.
        if (subscriptionId == null) {
            showGenericError()
            if (type == SubscriptionKindUi.Coin) {
                reloadCoins()
                return
            }
            reloadBilling()
            return
        }
        launchBlocking {
            val result = replaceCard(subscriptionId)
            if (result is Result2.Success) {
                // The reload is joined so that isBlocking stays set until the refreshed data is in
                // the snapshot.
                if (type == SubscriptionKindUi.Coin) reloadCoins().join() else reloadBilling().join()
            } else {
                handleFailure(result)
            }
        }
    }

    private fun onCancelConfirm() {
        // The isBlocking check blocks a second confirmation while a cancel is still running.
        if (currentState().isBlocking) return
        val key = pendingCancelKey ?: return
        val type = snapshot.kindOf(key) ?: return
        analytics.logEvent(
            "manage_subscriptions_cancel_alert_confirm",
            mapOf("type" to StringValue(analyticsType(type))),
        )
        // The alert closes before the store check, so it is also gone when the flow redirects to
        // the store.
        updateState {
            copy(cancelAlert = null)
        }
        val coin = snapshot.findCoin(key)
        if (coin != null && coin.isStoreSubscription()) {
            pendingCancelKey = null
            openStoreManage(type, (coin.source as? CoinPaymentSource.Store)?.productId)
            return
        }
        launchBlocking {
            // Cleared inside the block; by then isBlocking is already set, so a repeated confirm
            // returns at the guard above.
            pendingCancelKey = null
            when (type) {
                SubscriptionKindUi.Esim -> cancelEsimSubscription(key)
                SubscriptionKindUi.Number -> cancelNumberSubscription(key)
                SubscriptionKindUi.Coin -> cancelCoinSubscription(key)
            }
        }
    }

    private fun loadMorePhones() {
        val expired = currentState().selectedTab == ActiveExpiredTabUiState.EXPIRED
        // A missing cursor means there is no further page, or no first page has loaded yet, so
        // nothing starts.
        val page = pageByTab[expired] ?: return
        val job = phoneJobs[expired]
        if (job == null || !job.isActive) {
            loadingPhoneTabs.add(expired)
            // The tab is marked loading and refreshed before the request, so the state shows it in
            // flight.
            refreshState()
            phoneJobs[expired] = viewModelScope.launch(exceptionHandler) {
                val result = loadPhones(expired, page)
                if (result is Result2.Success) {
                    // Passes true where reloadPhones passes false for the first page.
                    snapshot = snapshot.withPhones(expired, result.data.items, true)
                    val nextPage = result.data.nextPage
                    // The cursor moves to the next page, or is removed when the server gives none,
                    // which stops further paging for that tab.
                    if (nextPage != null) pageByTab[expired] = nextPage else pageByTab.remove(expired)
                }
                // The flag is cleared on success and on a non-success result alike.
                loadingPhoneTabs.remove(expired)
                refreshState()
            }
        }
    }

    // Shows the blocking state while the block runs
    private fun launchBlocking(block: suspend () -> Unit) {
        updateState {
            copy(isBlocking = true)
        }
        viewModelScope.launch(exceptionHandler) {
            try {
                block()
            } finally {
                updateState {
                    copy(isBlocking = false)
                }
            }
        }
    }

    /**
     * Derives the row status by kind; an eSIM profile without subscriptionUser, or any unknown
     * key, yields null.
     */
    private fun statusOf(key: String, now: Long): SubscriptionStatusUi? {
        return when (snapshot.kindOf(key)) {
            null -> null
            SubscriptionKindUi.Esim -> snapshot.findProfile(key)?.data?.subscriptionUser?.let {
                mapper.subscriptionStatus(it, now)
            }
            SubscriptionKindUi.Number -> snapshot.findPhone(key)?.let { mapper.phoneStatus(it) }
            SubscriptionKindUi.Coin -> snapshot.findCoin(key)?.let { mapper.coinStatus(it) }
        }
    }

    /**
     * Builds title, message, a third text and three option strings for each kind, returning null
     * when the key no longer resolves.
     */
    private fun buildCancelAlert(key: String): CancelAlertUiState? {
        val strings = mapper.resources
        return when (snapshot.kindOf(key)) {
            null -> null
            SubscriptionKindUi.Esim -> {
                val profile = snapshot.findProfile(key) ?: return null
                var title = strings.getFormattedString(2131886412, mapper.profileTitle(profile))
                // Only a TopConnect profile with a non-blank number adds a second title line
                // holding the masked number.
                val phoneNumber = (profile as? TopConnectProfile)?.phoneNumber?.takeUnless { it.isBlank() }
                val expiresAt = profile.data.subscriptionUser?.expiresAt?.takeIf { it > 0L }
                // Expiry must be positive; it is formatted with the month name and day, and "-" is
                // used when it is missing or when formatting returns null.
                val dateText = if (expiresAt != null) mapper.formatDate(expiresAt, "LLLL dd") ?: "-" else "-"
                if (phoneNumber != null) {
                    title = "$title\n${maskPhoneNumber(phoneNumber, regionCodeOf(phoneNumber), false, false)}"
                }
                CancelAlertUiState(
                    title,
                    strings.getFormattedString(2131886410, dateText),
                    strings.getString(2131886411),
                    listOf(strings.getString(2131886407), strings.getString(2131886408), strings.getString(2131886409)),
                )
            }
            SubscriptionKindUi.Number -> {
                val number = snapshot.findPhone(key) ?: return null
                CancelAlertUiState(
                    strings.getFormattedString(
                        2131886419,
                        maskPhoneNumber(number.phoneNumber, number.countryCode, false, false),
                    ),
                    strings.getString(2131886417),
                    strings.getString(2131886418),
                    listOf(strings.getString(2131886414), strings.getString(2131886415), strings.getString(2131886416)),
                )
            }
            // Coin rows use fixed texts; the row is only checked to exist.
            SubscriptionKindUi.Coin -> {
                if (snapshot.findCoin(key) == null) return null
                CancelAlertUiState(
                    strings.getString(2131886422),
                    strings.getString(2131886420),
                    strings.getString(2131886421),
                    listOf(strings.getString(2131886414), strings.getString(2131886415), strings.getString(2131886416)),
                )
            }
        }
    }

    private fun openStoreManage(kind: SubscriptionKindUi, productId: String?) {
        analytics.logEvent(
            "manage_subscriptions_store_manage_open",
            mapOf("type" to StringValue(analyticsType(kind))),
        )
        // The product id may be null when the coin source is not a Store.
        sendEffect(ManageSubscriptionsEffect.OpenPlaySubscriptions(productId))
    }

    private fun reloadProfiles() {
        viewModelScope.launch(exceptionHandler) {
            // The result is ignored; new profiles reach the screen only through the collector in
            // init.
            getProfiles()
        }
    }

    /**
     * Returns the Job so callers can await the refreshed billing; on failure the old billing
     * stays, but state is still rebuilt.
     */
    private fun reloadBilling(): Job {
        return viewModelScope.launch(exceptionHandler) {
            val result = loadBilling()
            if (result is Result2.Success) {
                snapshot = snapshot.withBilling(result.data)
            }
            refreshState()
        }
    }

    /**
     * Same contract as reloadBilling, for coin subscriptions.
     */
    private fun reloadCoins(): Job {
        return viewModelScope.launch(exceptionHandler) {
            val result = loadCoins()
            if (result is Result2.Success) {
                snapshot = snapshot.withCoins(result.data)
            }
            refreshState()
        }
    }

    private fun reloadPhones(expired: Boolean): Job {
        // Cancelling a next-page load stops it before it clears its loading flag, so the flag is
        // removed here.
        phoneJobs[expired]?.cancel()
        loadingPhoneTabs.remove(expired)
        val job = viewModelScope.launch(exceptionHandler) {
            // A null page asks for the first page, and the result replaces that tab's phones.
            val result = loadPhones(expired, null)
            if (result is Result2.Success) {
                snapshot = snapshot.withPhones(expired, result.data.items, false)
                val nextPage = result.data.nextPage
                if (nextPage != null) pageByTab[expired] = nextPage else pageByTab.remove(expired)
            }
            refreshState()
        }
        phoneJobs[expired] = job
        return job
    }

    private fun refreshState() {
        val currentTs = nowMs()
        // Rebuilds the whole state from the snapshot, the in-flight tabs and one timestamp.
        updateState { mapper.buildState(this, snapshot, loadingPhoneTabs, currentTs) }
    }

    internal suspend fun cancelEsimSubscription(key: String) {
        // Missing profile data shows a generic error and sends no cancel request.
        val profile = snapshot.findProfile(key) ?: return showGenericError()
        val profileUser = profile.data?.subscriptionUser ?: return showGenericError()
        val subscriptionId = profileUser.subscriptionId
        val params = SubscriptionAnalytics.cancelParams(
            SubscriptionKindUi.Esim,
            profile.data?.subscriptionUser?.subscriptionType?.value ?: "unknown",
        )
        val result = cancelEsim(subscriptionId)
        if (result !is Result2.Success) {
            analytics.logEvent("manage_subscriptions_cancel_error", params)
            handleFailure(result)
            return
        }
        analytics.logEvent("manage_subscriptions_cancel_success", params)
        val dataText: String
        val dataRemainText: String
        val providerType: String
        when (profile) {
            is EsimGoProfile -> {
                dataText = profile.dataTotal.toString()
                dataRemainText = (profile.dataTotal - profile.dataUsed).toString()
                providerType = "ESIMGO"
            }
            is BondioProfile -> {
                dataText = profile.dataTotal.toString()
                dataRemainText = (profile.dataTotal - profile.dataUsed).toString()
                providerType = "BONDIO"
            }
            is MtxProfile -> {
                dataText = profile.dataTotal.toString()
                dataRemainText = (profile.dataTotal - profile.dataUsed).toString()
                providerType = "MTX"
            }
            is TopConnectProfile -> {
                // TopConnect reports a fixed string for data and its formatted balance as the
                // remainder.
                dataText = resources.getString(2131886402)
                dataRemainText = formatCurrency(profile.data.balance, profile.data.currency)
                providerType = "TOP_CONNECT"
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val subscriptionUser = profile.data.subscriptionUser
        // Falls back to the Unknown type's value when subscriptionUser is null.
        val paymentType = (subscriptionUser?.subscriptionType ?: Profile.SubscriptionUser.SubscriptionType.Unknown).value
        analytics.logEvent(
            "plan_subscription_cancelled",
            mapOf(
                "type" to StringValue(profile.type.name),
                "data" to StringValue(dataText),
                "data_remain" to StringValue(dataRemainText),
                "balance_remain" to StringValue(formatCurrency(profile.data.balance, profile.data.currency)),
                "validity" to StringValue(profile.data.validity.toString()),
                "bundle" to StringValue(profile.data.bundle),
                "currency" to StringValue(profile.data.currency),
                "provider_type" to StringValue(providerType),
                "payment_type" to StringValue(paymentType),
                "plan_type" to StringValue("subscription"),
                "subscription_id" to StringValue(subscriptionUser?.subscriptionId.toString()),
                "subscription_profile_id" to StringValue(subscriptionUser?.profileId.toString()),
                "subscription_expires_date" to StringValue(subscriptionUser?.expiresAt.toString()),
                "subscription_purchase_date" to StringValue(subscriptionUser?.purchasedAt.toString()),
            ),
        )
        // Billing is refreshed before the toast, so the row shows its new state when the message
        // appears.
        reloadBilling().join()
        showToast(title = 2131886426, message = 2131886424)
    }

    internal suspend fun cancelNumberSubscription(key: String) {
        val number = snapshot.findPhone(key) ?: return showGenericError()
        val userNumberId = number.userNumberId ?: return showGenericError()
        val params = SubscriptionAnalytics.cancelParams(
            SubscriptionKindUi.Number,
            SubscriptionAnalytics.coinLabel(snapshot.findCoin("coin:$userNumberId")),
        )
        val result = cancelNumber(CancelNumberSubscriptionUseCase.Params(number.phoneNumber, userNumberId))
        if (result !is Result2.Success) {
            analytics.logEvent("manage_subscriptions_cancel_error", params)
            handleFailure(result)
            return
        }
        analytics.logEvent("manage_subscriptions_cancel_success", params)
        // The expired-tab reload is started but not awaited; only billing, coins and active phones
        // are joined before the toast.
        reloadPhones(true)
        listOf(reloadBilling(), reloadCoins(), reloadPhones(false)).joinAll()
        showToast(title = 2131886426, message = 2131886425)
    }

    internal suspend fun cancelCoinSubscription(key: String) {
        val row = snapshot.findCoin(key) ?: return showGenericError()
        // Coin ids must parse as Int; otherwise a generic error is shown.
        val subscriptionId = row.id?.toIntOrNull() ?: return showGenericError()
        val params = SubscriptionAnalytics.cancelParams(
            SubscriptionKindUi.Coin,
            SubscriptionAnalytics.coinLabel(row),
        )
        val result = cancelCoin.repository.cancelCoinSubscription(subscriptionId)
        if (result !is Result2.Success) {
            analytics.logEvent("manage_subscriptions_cancel_error", params)
            handleFailure(result)
            return
        }
        analytics.logEvent("manage_subscriptions_cancel_success", params)
        reloadCoins().join()
        showToast(title = 2131886426, message = 2131886423)
    }

    /**
     * A Failure carrying a non-blank message shows that message; every other result falls back to
     * a generic or network error text.
     */
    internal fun handleFailure(result: Result2<*>) {
        if (result is Result2.Failure) {
            val message = result.message
            if (message != null && !message.isBlank()) {
                sendEffect(ManageSubscriptionsEffect.ShowErrorToast(message))
                return
            }
        }
        showError(result)
    }

    private fun showGenericError() {
        sendEffect(ManageSubscriptionsEffect.ShowErrorToast(resources.getString(2131886289)))
    }

    private fun showError(result: Result2<*>) {
        // A NetworkFailure picks a different error string from every other result.
        val res = if (result is Result2.NetworkFailure) 2131886290 else 2131886289
        sendEffect(ManageSubscriptionsEffect.ShowErrorToast(resources.getString(res)))
    }

    private fun showToast(title: Int, message: Int) {
        // Title and message are joined with a newline into one toast.
        sendEffect(
            ManageSubscriptionsEffect.ShowSuccessToast(
                "${resources.getString(title)}\n${resources.getString(message)}",
            ),
        )
    }

    private fun analyticsType(kind: SubscriptionKindUi): String {
        return when (kind) {
            SubscriptionKindUi.Esim -> "esim"
            SubscriptionKindUi.Number -> "number"
            // Coin rows are reported as "coin_topup".
            SubscriptionKindUi.Coin -> "coin_topup"
        }
    }
}
