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

    companion object {
        /** The support chat page's address and its origin, the one the chat's web view trusts (as ConfigTextLambda sets them). */
        const val URL = "https://support-tool.example/widget"
        const val ORIGIN = "https://support-tool.example"
    }
}
