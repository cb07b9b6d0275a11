package com.velrato.feature_support.presentation

import app.analytics2.AttributionValue
import com.velrato.core.analytics.AnalyticsManager
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import app.ui3.MviViewModel
import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import app.hilt.fragments.FaqItemUiState
import app.hilt.fragments.FaqUiState
import com.velrato.feature_support.domain.GetSupportInfoUseCase

class SupportViewModel(
    getSupportInfoUseCase: GetSupportInfoUseCase,
    private val analyticsManager: AnalyticsManager,
    private val customerIoManager: ResultCallback,
    private val supportChat: MessageListener2,
    private val navigator: RouteNavigator
) : MviViewModel<FaqUiState, SupportEvent, SupportEffect>(FaqUiState()) {

    init {
        // The FAQ entries are loaded once, synchronously, when the screen model is created
        val items = getSupportInfoUseCase.faqRepository.getSupportItems()
            .map {
                FaqItemUiState(it.id, it.title, it.description)
            }
        // Only items is set here; the visibility flags and expandedItemId keep their defaults until
        // actions arrive.
        updateState { copy(items = items) }
    }

    /**
     * OnItemClick keeps at most one question expanded: tapping the expanded one clears
     * expandedItemId, and tapping another replaces it.
     */
    override fun handleAction(action: SupportEvent) = when (action) {
        is SupportEvent.OnArgsReceived -> updateState { copy(isBackVisible = !action.embeddedInTabs, isBottomBarVisible = action.embeddedInTabs) }
        SupportEvent.OnScreenShown -> {
            // Every OnScreenShown sends two events, one through analyticsManager and one through
            // customerIoManager, so each repeated show is counted again.
            analyticsManager.logEvent("tab_screen_show", mapOf("tab_name" to AttributionValue.StringValue("support")))
            customerIoManager.accept(AnalyticsEvent.SupportScreenViewed.instance)
        }
        is SupportEvent.OnItemClick -> updateState { copy(expandedItemId = if (expandedItemId == action.id) null else action.id) }
        is SupportEvent.OnLinkClick -> sendEffect(SupportEffect.OpenLink(action.url))
        SupportEvent.OnContactSupportClick -> supportChat.onMessage(null)
        SupportEvent.OnBackClick -> navigator.navigateUp()
    }
}
