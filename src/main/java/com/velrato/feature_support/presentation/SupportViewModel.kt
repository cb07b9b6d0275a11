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
import supportinfo.GetSupportInfoUseCase
import tracking.EventLogger

class SupportViewModel(
    getSupportInfoUseCase: GetSupportInfoUseCase,
    private val analyticsManager: AnalyticsManager,
    private val customerIoManager: ResultCallback,
    private val supportChat: MessageListener2,
    private val navigator: RouteNavigator
) : MviViewModel<FaqUiState, SupportContract.Actions, SupportEffect>(FaqUiState()) {

    init {
        // The FAQ entries are loaded once, synchronously, when the screen model is created
        val items = getSupportInfoUseCase.repository.getItems()
            .map {
                FaqItemUiState(it.id, it.question, it.answerHtml)
            }
        // Only items is set here; faqId and expandedQuestionId keep their defaults until actions
        // arrive.
        update { copy(items = items) }
    }

    /**
     * OnItemClick keeps at most one question expanded: tapping the expanded one clears
     * expandedQuestionId, and tapping another replaces it.
     */
    fun handleAction(action: SupportContract.Actions) = when (action) {
        is SupportContract.Actions.OnArgsReceived -> update { copy(faqId = action.faqId) }
        SupportContract.Actions.OnScreenShown -> {
            // Every OnScreenShown sends two events, one through EventLogger and one through
            // customerIoManager, so each repeated show is counted again.
            EventLogger.logEvent("tab_name", AttributionValue.Text("support"), analyticsManager, "tab_screen_show")
            customerIoManager.accept(AnalyticsEvent.SupportScreenViewed)
        }
        is SupportContract.Actions.OnItemClick -> update { copy(expandedQuestionId = if (expandedQuestionId == action.id) null else action.id) }
        is SupportContract.Actions.OnLinkClick -> sendEffect(SupportEffect.OpenLink(action.url))
        SupportContract.Actions.OnContactSupportClick -> supportChat.onSupport(null)
        SupportContract.Actions.OnBackClick -> navigator.navigateUp()
    }
}
