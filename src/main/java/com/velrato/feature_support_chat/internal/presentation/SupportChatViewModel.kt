/*
 * Drives the support chat web widget. Launch arguments become a start-up script held in state, and
 * messages from the widget are handled here. A repeating identity-token push runs only while the
 * screen is started and the widget is ready. The flags widgetReady and active gate that loop:
 * OnStarted and ReadyMessage each start it only when the other flag is already set, and OnStopped
 * or OnWidgetReleased cancel it. Every other output goes out as a one-off effect, and closing goes
 * through the navigator.
 */
package com.velrato.feature_support_chat.internal.presentation

import androidx.lifecycle.viewModelScope
import web.messages.BridgeEvent
import web.messages.WebMessage
import bridge.WebMessageJson
import com.velrato.core.domain.repository.UserRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.common.contract.ResourceProvider
import supportchat2.WidgetConfig
import usecase.GetSupportIdentityTokenUseCase

internal class SupportChatViewModel(
    private val getSupportIdentityTokenUseCase: GetSupportIdentityTokenUseCase,
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
    private val navigator: RouteNavigator,
) : MviViewModel<WidgetConfig, SupportChatAction, SupportChatEffect>(WidgetConfig()) {

    /**
     * Set by the widget's ready message and cleared on release, so refreshing cannot resume until
     * a new ready message arrives.
     */
    private var widgetReady = false
    /**
     * True between OnStarted and OnStopped.
     */
    private var active = false
    /**
     * At most one refresh loop is kept, because every start cancels the previous job first.
     */
    private var identityRefreshJob: Job? = null

    override fun onAction(action: SupportChatAction) {
        when (action) {
            is SupportChatAction.OnArgsReceived -> {
                // The config is built only on the first argument delivery; later ones return here
                // without changing state.
                if (currentState.configScript.isNotEmpty()) return
                val theme = linkedMapOf<String, Any>(
                    "mode" to "dark",
                    "colorPrimary" to primaryColorHex,
                )
                // Linked maps keep key order in the JSON, and threadId is added only when present,
                // so a null thread leaves the key out entirely.
                val options = linkedMapOf<String, Any>(
                    "v" to 1,
                    "platform" to "ANDROID",
                    "brand" to "esimplus",
                    "theme" to theme,
                    "locale" to action.locale,
                )
                action.threadId?.let { options["threadId"] = it }
                // Gson turns the nested maps into a JSON object literal, which is spliced directly
                // into the script.
                val initOptions = WebMessageJson.gson.toJson(options)
                // The page reads its start options from window.__esimChatConfig, set before its own scripts run.
                val configScript = "window.__esimChatConfig = Object.assign({}, window.__esimChatConfig, $initOptions);"
                updateState { copy(widgetUrl = WidgetConfig.URL, widgetOrigin = WidgetConfig.ORIGIN, configScript = configScript) }
            }

            SupportChatAction.OnCloseClick -> navigator.navigateUp()

            is SupportChatAction.OnWidgetMessage -> handleWidgetMessage(action.message)

            is SupportChatAction.OnExternalLinkClick ->
                sendEffect(SupportChatEffect.OpenExternalLink(action.url))

            SupportChatAction.OnWebViewUnavailable -> sendEffect(SupportChatEffect.CloseWhenResumed)

            // Unlike OnStopped, this also clears readiness, so OnStarted will not restart the loop
            // until the page reports ready again.
            SupportChatAction.OnWidgetReleased -> {
                widgetReady = false
                identityRefreshJob?.cancel()
                identityRefreshJob = null
            }

            SupportChatAction.OnStarted -> {
                active = true
                if (widgetReady) startIdentityRefresh()
            }

            SupportChatAction.OnStopped -> {
                active = false
                identityRefreshJob?.cancel()
                identityRefreshJob = null
            }
        }
    }

    private fun handleWidgetMessage(message: WebMessage) {
        when (message) {
            WebMessage.ReadyMessage -> {
                widgetReady = true
                sendEffect(SupportChatEffect.SuppressPanelInset)
                // Order matters: readiness is recorded before any events are queued, the metadata
                // and theme events go out before OpenWidget, and OpenWidget is emitted last.
                listOf(
                    BridgeEvent.NotificationEvent(
                        actionType = "updateMeta",
                        payload = mapOf(
                            "meta" to linkedMapOf(
                                "secondphones_count" to userRepository.getLevel().toString(),
                            ),
                        ),
                    ),
                    BridgeEvent.NavigationEvent(
                        actionType = "setTheme",
                        payload = mapOf(
                            "theme" to linkedMapOf(
                                "mode" to "dark",
                                "colorPrimary" to primaryColorHex,
                            ),
                        ),
                    ),
                ).forEach { event -> sendEffect(SupportChatEffect.SendToWidget(event)) }

                if (active) startIdentityRefresh()
                sendEffect(SupportChatEffect.OpenWidget)
            }

            is WebMessage.UnreadMessage -> {
                Logger2.tree.tag("SupportChat")
                Logger2.tree.d("unread=${message.count}")
            }

            WebMessage.RequestCloseMessage -> navigator.navigateUp()
            is WebMessage.RequestAttachmentMessage -> Unit
            is WebMessage.ErrorMessage -> {
                Logger2.tree.tag("SupportChat")
                Logger2.tree.w("widget error ${message.code}: ${message.message}")
            }
        }
    }

    private fun startIdentityRefresh() {
        identityRefreshJob?.cancel()
        // Errors thrown in the loop go to the handler, which logs them, and the loop does not
        // restart by itself.
        identityRefreshJob = viewModelScope.launch(exceptionHandler) {
            while (isActive) {
                // With no current user id, no fetch is made; the loop still waits the default
                // interval and checks again.
                val token = if (getSupportIdentityTokenUseCase.userRepository.getCurrentUserData()?.id != null) {
                    getSupportIdentityTokenUseCase.repository.fetchIdentityToken()
                } else {
                    null
                }
                if (token != null) {
                    sendEffect(
                        SupportChatEffect.SendToWidget(
                            BridgeEvent.PageEvent(
                                eventType = "setIdentity",
                                data = mapOf("subjectToken" to token.subjectToken),
                            )
                        )
                    )
                }
                // Refresh at half the token lifetime, kept between one and five minutes.
                val ttl = token?.expiresInSeconds?.takeIf { it > 0 } ?: 600
                // Examples: 3600 s halves to 1800 and is capped at 300 s; 90 s halves to 45 and is
                // raised to 60 s; a null or zero lifetime falls back to 600, giving 300 s.
                delay((ttl / 2).coerceIn(60, 300) * 1000L)
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so launch treats it as the handler for
     * uncaught failures.
     */
    class SupportChatExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.tree.tag("SupportChat")
            Logger2.tree.e(exception)
        }
    }

    private val exceptionHandler = SupportChatExceptionHandler(
        CoroutineExceptionHandler
    )

    /**
     * Masks the value to its low 24 bits and drops any alpha byte, so 0xFF1A2B3C becomes
     * "#1A2B3C".
     */
    private val primaryColorHex: String
        get() = "#%06X".format(resourceProvider.count and 0xFFFFFF)
}
