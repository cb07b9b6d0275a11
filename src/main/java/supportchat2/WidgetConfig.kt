package supportchat2

import mvi.UiState

data class WidgetConfig(
    val widgetUrl: String = "",
    val widgetOrigin: String = "",
    val configScript: String = ""
) : UiState {
    /**
     * The printed name stays UiState rather than WidgetConfig.
     */
    override fun toString(): String =
        "UiState(widgetUrl=$widgetUrl, widgetOrigin=$widgetOrigin, configScript=$configScript)"
}
