/*
 * A date entry for keyed lists, whose key getKey returns.
 */
package app.hilt.fragment

internal data class DateUiState(
    private val key: String,
    val date: String,
) : KeyedItem {
    override fun getKey(): String = key
}
