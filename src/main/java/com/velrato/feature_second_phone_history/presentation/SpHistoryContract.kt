package com.velrato.feature_second_phone_history.presentation

/**
 * The history screen's tabs, in the order the tab row shows them: every call, then missed calls
 * only.
 */
object SpHistoryContract {
    enum class HistoryTab {
        All,
        Missed
    }
}
