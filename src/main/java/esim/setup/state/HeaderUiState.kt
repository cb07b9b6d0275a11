/*
 * Header state; defaults give an empty title and ISO name, with isLocal true.
 */
package esim.setup.state

data class HeaderUiState(
    val title: String = "",
    val isoName2: String = "",
    val isLocal: Boolean = true
)
