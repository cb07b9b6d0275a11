package app.hilt.fragment

/**
 * Shares chatItems with MessageUiState and is told apart through KeyedItem.
 */
internal data class DateUiState(
    override val key: String,
    val date: String,
) : KeyedItem
