/*
 * Holds one wheel entry; key serves as its lazy list key.
 */
package app.indicator

data class WheelPickerItem(
    val key: Int,
    val label: String,
    val suffix: String,
)
