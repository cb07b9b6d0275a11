/*
 * Groups filter entries under an optional title, identified by a section id.
 */
package app.esim.ui2

data class FilterSectionUi(
    val id: String,
    val title: String?,
    val items: List<FilterItemUi>,
)
