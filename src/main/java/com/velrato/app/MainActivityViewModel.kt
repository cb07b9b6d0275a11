package com.velrato.app

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.velrato.core.domain.usecase.GetQuavaVoUseCase
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import com.velrato.core.domain.usecase.IsNeedToAskFullScreenPermissionUseCase
import com.velrato.core.domain.usecase.MarkFullScreenPermissionUseCase
import com.velrato.core.domain.usecase.binance.HandleBinanceRedirectUseCase
import com.velrato.core.domain.usecase.profile.GetCachedProfilesUseCase
import com.velrato.core.domain.usecase.secondphone.FindSecondPhoneByIdUseCase
import com.velrato.core.domain.usecase.security.GetSecurityLockEnabledUseCase
import com.velrato.core.domain.usecase.user.SendAttributionToBackendIfPossibleUseCase
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.ManageSubscriptionsRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.SupportChatRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_payment.domain.PayPalDeepLinkHandler
import com.velrato.feature.second_phone.api.domain.usecase.GetLastPhoneNumberUseCase
import com.velrato.feature_splash.domain.SplashInteractor
import app.common.callback.DeeplinkFactory
import app.common.callback.MappedDeeplink
import app.common.callback.ResultCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.usecase2.RepositoryFetchUseCase
import org.json.JSONObject
import app.repository2.CatalogRepository
import app.usecase.BundleDetailsUseCase
import app.usecase.LockStateUseCase
import app.usecase.SetLockStateUseCase
import app.user.AttributionUseCase
import app.user.ReadPreferencesUseCase
import app.user.UserAuthUseCase
import app.di3.DefaultUiState

/**
 * Starts from DefaultUiState.INSTANCE and sends its results as UiEffect values and navigation
 * rather than as state changes.
 */
class MainActivityViewModel(
    private val getSecurityLockEnabled: GetSecurityLockEnabledUseCase,
    internal val getUserStatusUseCase: UserAuthUseCase,
    private val getLockStateUseCase: LockStateUseCase,
    internal val getDiscountBundlesUseCase: BundleDetailsUseCase,
    internal val getLastPhoneNumberUseCase: GetLastPhoneNumberUseCase,
    private val initialDataStateManager: SplashInteractor,
    internal val setLockStateUseCase: SetLockStateUseCase,
    internal val handleBinanceRedirectUseCase: HandleBinanceRedirectUseCase,
    internal val getCachedProfilesUseCase: GetCachedProfilesUseCase,
    internal val findSecondPhoneByIdUseCase: FindSecondPhoneByIdUseCase,
    internal val getRegionPlansUseCase: GetRegionPlansUseCase,
    internal val bundlesRepository: CatalogRepository,
    internal val getQuavaVoUseCase: GetQuavaVoUseCase,
    getOnboardingStatusUseCase: ReadPreferencesUseCase,
    private val attributionDataReaderUseCase: AttributionUseCase,
    internal val sendAttributionToBackendIfPossibleUseCase: SendAttributionToBackendIfPossibleUseCase,
    internal val isNeedToAskFullScreenPermissionUseCase: IsNeedToAskFullScreenPermissionUseCase,
    internal val markFullScreenPermissionUseCase: MarkFullScreenPermissionUseCase,
    internal val navigator: RouteNavigator,
    internal val deeplinkRouteMapper: DeeplinkFactory,
    internal val deeplinkNavigator: ResultCallback,
    private val observeAppNotices: RepositoryFetchUseCase,
    internal val payPalDeepLinkHandler: PayPalDeepLinkHandler
) : MviViewModel<DefaultUiState, AppEvent, UiEffect>(
    DefaultUiState.INSTANCE
) {

    // Cleared on every OnStop, just before the lock is set again.
    internal var unlockPending: Boolean = false
    internal var locked: Boolean = false
    internal var securityLockEnabled: Boolean = false

    // Every coroutine launched here uses this handler, so a failure is logged instead of crashing.
    // A collector that throws still stops collecting, while the other launched coroutines keep
    // running under viewModelScope.
    internal val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.logException(throwable)
    }
    // Deep-link navigation is gated here: while an unlock is required (DeeplinksReadyCheck) the
    // dispatcher holds the deeplink, and it re-checks whenever dispatchPendingDeeplink is called.
    // Rating, web links and support chat go out as effects; other routes go to deeplinkNavigator.
    internal val deeplinkHandler = DeeplinkDispatcher(
        deeplinkNavigator,
        DeeplinksReadyCheck(this),
        { sendEffect(UiEffect.ShowRating) },
        { url -> sendEffect(UiEffect.OpenWeb(url)) },
        { threadId -> sendEffect(UiEffect.ShowSupportChat(threadId)) },
        ScheduleLockStateReset(this)
    )

    // Each collector starts once per view model and lives until viewModelScope is cleared.
    init {
        viewModelScope.launch(exceptionHandler) {
            observeAppNotices(Unit).collect { notice ->
                sendEffect(UiEffect.ShowNotice(notice.text, notice.isError))
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // A set lock opens the lock screen (signed in, a PIN or biometrics on), once until the app leaves the foreground.
            getLockStateUseCase().collect(LockStateCollector(this@MainActivityViewModel))
        }
        viewModelScope.launch(exceptionHandler) {
            // Every splash-state emission, not just the first, runs the full OnStart handling: the
            // lock is set to false and onStart() runs again.
            initialDataStateManager.observeState().collect {
                handleAction(AppEvent.OnStart)
            }
        }
        // This collects the same splash-state flow a second time, independently of the OnStart
        // collector above.
        viewModelScope.launch(exceptionHandler) {
            // The splash's Finish marks the dispatcher resumed (SplashStateCollector).
            initialDataStateManager.observeState().collect(SplashStateCollector<Unit>(this@MainActivityViewModel))
        }
        viewModelScope.launch(exceptionHandler) {
            // Any user-status emission retries the held deeplink, so a navigation held back at
            // that point is attempted again.
            getUserStatusUseCase.userRepository.getUserStatusFlow().collect {
                deeplinkHandler.dispatchPendingDeeplink()
            }
        }
    }

    // AppsFlyer parameters that are not copied into the app deep link
    private val reservedDeepLinkKeys = setOf(
        "deep_link_value",
        "deep_link_sub1",
        "deep_link_sub2",
        "deep_link_sub3",
        "deep_link_sub4",
        "deep_link_sub5",
        "link",
        "host",
        "path",
        "scheme",
        "is_deferred",
        "media_source",
        "campaign",
        "af_channel",
        "af_xp",
        "af_dp",
        "af_web_dp",
        "af_ios_url"
    )

    // Cancellation is rethrown so the calling coroutine still cancels normally. Any other failure
    // is logged and reported as the lock being off.
    internal suspend fun isSecurityLockEnabled(): Boolean {
        return try {
            getSecurityLockEnabled.isSecurityLockEnabled()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.logException(e)
            false
        }
    }

    // Routes each UI or lifecycle event. Navigation-producing cases end in navigate(), so they
    // share the dispatcher's gate.
    override fun handleAction(action: AppEvent) {
        when (action) {
            AppEvent.OnStart -> {
                // In the foreground the lock is off until the app leaves it (a lock screen it opened stays up).
                setLockStateUseCase(false)
                // onStart() runs after the lock has been set to false, not before.
                viewModelScope.launch(exceptionHandler) {
                    onStart()
                }
            }

            AppEvent.OnStop -> {
                // Leaving the foreground sets the lock: the lock screen opens again, to be there on return.
                unlockPending = false
                setLockStateUseCase(true)
            }

            AppEvent.OnLeftSplash -> {
                // The ready flag is set before dispatchPendingDeeplink so this dispatch attempt already sees
                // the splash as left.
                deeplinkHandler.ready = true
                deeplinkHandler.dispatchPendingDeeplink()
            }

            AppEvent.OnFullScreenPermissionDismissed -> {
                viewModelScope.launch(exceptionHandler) {
                    onFullScreenPermissionDismissed()
                }
            }

            AppEvent.OnFullScreenPermissionAllowClick -> {
                sendEffect(UiEffect.OpenFullScreenIntentSettings)
            }

            is AppEvent.OnPendingNavigation -> {
                // A navigation requested by the UI is held and gated exactly like one built from a
                // deep link.
                navigate(action.nav)
            }

            is AppEvent.OnAppDeepLink -> {
                processAppDeepLink(action.intent)
            }

            is AppEvent.OnAppsFlyerDeepLink -> {
                when (action.result.status) {
                    DeepLinkResult.Status.FOUND -> {
                        Logger2.debug("Deep link found")

                        val deepLink: DeepLink = action.result.deepLink
                        // If formatting the deep link for the log throws, the whole result is
                        // dropped with no attribution and no navigation.
                        try {
                            Logger2.debug("The DeepLink data is: $deepLink")
                        } catch (e: Exception) {
                            Logger2.debug("DeepLink data came back null")
                            return
                        }

                        // Both the lookup and the parse are wrapped, so a missing or malformed
                        // link just skips the attribution step.
                        val rawLink = runCatching { deepLink.getStringValue("link") }.getOrNull()
                        val linkUri = rawLink?.let { runCatching { Uri.parse(it) }.getOrNull() }

                        if (linkUri != null) {
                            val clickId = linkUri.getQueryParameter("clickid")
                            val siteId = linkUri.getQueryParameter("af_siteid")
                            // A blank af_sub_siteid counts as absent, but a blank clickid or
                            // af_siteid still counts as present.
                            val subSiteId = linkUri.getQueryParameter("af_sub_siteid")?.takeIf { it.isNotBlank() }
                            // media_source falls back to pid, and campaign is read from c first,
                            // then from campaign.
                            val mediaSource = linkUri.getQueryParameter("media_source") ?: linkUri.getQueryParameter("pid")
                            val campaign = linkUri.getQueryParameter("c") ?: linkUri.getQueryParameter("campaign")

                            // Media source or campaign alone do not trigger a save. For example,
                            // link "...?pid=x&clickid=7" gives {af_status=Non-organic, clickid=7,
                            // media_source=x}, while "...?pid=x" saves nothing.
                            val hasAttribution = clickId != null || siteId != null || subSiteId != null
                            if (hasAttribution) {
                                val attributions = buildMap<String?, Any?> {
                                    put("af_status", "Non-organic")
                                    clickId?.let { put("clickid", it) }
                                    siteId?.let { put("af_siteid", it) }
                                    subSiteId?.let { put("af_sub_siteid", it) }
                                    mediaSource?.let { put("media_source", it) }
                                    campaign?.let { put("c", it) }
                                }
                                // Attribution is saved before the backend send is requested.
                                attributionDataReaderUseCase.saveAttributions(attributions)
                                sendAttributionToBackendIfPossibleUseCase(true)
                            }
                        }

                        if (deepLink.isDeferred == true) {
                            Logger2.debug("This is a deferred deep link")
                        } else {
                            Logger2.debug("This is a direct deep link")
                        }

                        // A blank deep_link_value is treated as missing, which leaves appUri null
                        // and ends in the warning below.
                        val afDeepLink = deepLink.deepLinkValue?.takeIf { it.isNotBlank() }
                        val clickEvent = deepLink.clickEvent

                        val appUri = afDeepLink?.let { dv ->
                            if (dv.startsWith("appesim://")) {
                                val base = Uri.parse(dv)
                                base.buildUpon().apply {
                                    clickEvent?.let { click ->
                                        click.keys().forEach { key ->
                                            if (!key.startsWith("af_") && key !in reservedDeepLinkKeys) {
                                                if (base.getQueryParameter(key).isNullOrBlank()) {
                                                    // Missing values and JSON nulls are skipped. Numbers
                                                    // and booleans are appended through toString().
                                                    click.opt(key)?.takeIf { it != JSONObject.NULL }?.let { v ->
                                                        appendQueryParameter(key, v.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }.build()
                            } else {
                                Uri.Builder().scheme("appesim").authority(dv).apply {
                                    clickEvent?.let { click ->
                                        click.keys().forEach { key ->
                                            if (!key.startsWith("af_") && key !in reservedDeepLinkKeys) {
                                                click.opt(key)?.takeIf { it != JSONObject.NULL }?.let { v ->
                                                    appendQueryParameter(key, v.toString())
                                                }
                                            }
                                        }
                                    }
                                }.build()
                            }
                        }

                        if (appUri == null) {
                            Logger2.warn("Can't build app uri from AppsFlyer deep link. dl=${deepLink}")
                        } else {
                            Logger2.debug("Routing AppsFlyer -> app deep link: $appUri")
                            // Wrapping the URI as an ACTION_VIEW intent lets it pass the scheme
                            // and action checks in processAppDeepLink.
                            processAppDeepLink(Intent(Intent.ACTION_VIEW, appUri))
                        }
                    }

                    DeepLinkResult.Status.NOT_FOUND -> {
                        Logger2.debug("Deep link not found")
                    }

                    DeepLinkResult.Status.ERROR -> {
                        Logger2.debug("There was an error getting Deep Link data: ${action.result.error}")
                    }
                }
            }
        }
    }

    // Works in two stages. First, hosts with a direct route are mapped and navigated. If that
    // yields nothing, the second `when` starts the matching coroutine loader. Links without data,
    // with a scheme other than appesim or with an action other than VIEW are ignored.
    private fun processAppDeepLink(intent: Intent) {
        val data = intent.data ?: return
        val scheme = data.scheme ?: return

        if (scheme != "appesim") {
            Logger2.error("Can't handle scheme=$scheme")
            return
        }
        if (intent.action != Intent.ACTION_VIEW) {
            return
        }

        // Hosts that map straight to a route
        data.host?.let { componentName ->
            val parameters = data.queryParameterNames.mapNotNull { name -> data.getQueryParameter(name)?.let { name to it } }.toMap()
            val mapped = when (componentName) {
                "my-esims" -> DeeplinkFactory.fromRoute(MainTabsRoute(MainTab.MobileData))
                "buy-coins" -> {
                    // The source is Call only for exactly "call". amount becomes -1 when it is
                    // missing or not an integer, so "amount=abc" gives -1.
                    val source = if (parameters["source"] == "call") SourceArgs.Call else SourceArgs.Deeplink
                    val amount = parameters["amount"]?.toIntOrNull() ?: -1
                    DeeplinkFactory.fromRoute(TopUpBalanceRoute.TopUpBalance(source, amount))
                }
                "support" -> DeeplinkFactory.fromRoute(SupportChatRoute.SupportChat(parameters["threadId"]))
                "my-numbers" -> DeeplinkFactory.fromRoute(MainTabsRoute(MainTab.Numbers))
                "subscription-management" -> MappedDeeplink(ManageSubscriptionsRoute.ManageSubscriptions(), skipIfOnTop = true)
                "esim-product" -> if (parameters["code"].isNullOrEmpty()) {
                    DeeplinkFactory.fromRoute(MobileDataRoute.PlanTypeSelect())
                } else {
                    null
                }
                "buy-number" -> if (parameters["countryCode"].isNullOrEmpty()) {
                    DeeplinkFactory.fromRoute(SecondPhoneRoute.ChooseBy())
                } else {
                    null
                }
                else -> null
            }
            // A mapped route goes through navigate(), so it waits on the same gate as every other
            // navigation.
            mapped?.let {
                navigate(MainNavigation.Open(it))
                return
            }
        }
        // Reached only when the first stage produced no route, including when host is null. Any
        // host not listed here ends at the warning.
        when (data.host) {
            "esim-discount" -> {
                // Without a code the link is dropped silently, with no warning.
                data.getQueryParameter("code")?.let { discount ->
                    viewModelScope.launch(exceptionHandler) { loadDiscount(discount) }
                }
                return
            }
            "oauth-binance" -> {
                // Missing parameters become empty strings. The call below goes to the four-string
                // overload of processAppDeepLink, not back into this method.
                val code = data.getQueryParameter("code") ?: ""
                val state = data.getQueryParameter("state") ?: ""
                val error = data.getQueryParameter("error") ?: ""
                val errorDescription = data.getQueryParameter("errorDescription") ?: ""

                viewModelScope.launch(exceptionHandler) { processAppDeepLink(code, state, error, errorDescription) }
                return
            }

            "esim-product" -> {
                viewModelScope.launch(exceptionHandler) { processRegionPlansAmountDeepLink(data) }
                return
            }

            "esim-topup" -> {
                viewModelScope.launch(exceptionHandler) { processProfileDeepLink(data) }
                return
            }

            "esim-setup" -> {
                viewModelScope.launch(exceptionHandler) { processEsimDeepLink(data) }
                return
            }

            "buy-number" -> {
                // Only a non-empty countryCode reaches here, because an empty or missing one was
                // already mapped to ChooseBy.
                data.getQueryParameter("countryCode")?.let { countryCode ->
                    viewModelScope.launch(exceptionHandler) { loadPhoneAndNavigate(countryCode, false) }
                }
                return
            }

            "phone-settings" -> {
                viewModelScope.launch(exceptionHandler) { processSecondPhoneDeepLink(data) }
                return
            }

            "checkout" -> {
                viewModelScope.launch(exceptionHandler) { processRegionPlansDeepLink(data) }
                return
            }

            "rating" -> {
                navigate(MainNavigation.Rating)
                return
            }

            "paypal-return" -> {
                // Unlike the loaders, this runs synchronously and is given the whole intent as
                // well as its URI.
                processPayPalReturn(intent, data)
                return
            }
        }

        Logger2.warn("Unhandled deep link: $data")
    }

    // Each navigation is first stored as the dispatcher's pending deeplink. Dispatch is then
    // attempted right away and retried later by the triggers set up in init and by OnLeftSplash.
    internal fun navigate(nav: MainNavigation) {
        deeplinkHandler.pendingDeeplink = nav
        deeplinkHandler.dispatchPendingDeeplink()
    }
}
