/*
 * Holds one selectable filter entry; its id defaults to "All" when omitted.
 */
package app.esim.ui2

data class FilterItemUi(
    val id: String = "All",
    val title: String,
    val description: String? = null,
    val isSelected: Boolean,
)
