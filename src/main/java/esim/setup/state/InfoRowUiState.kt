/*
 * One info row: an integer icon, a label, a value and a critical flag.
 */
package esim.setup.state

data class InfoRowUiState(
    val icon: Int,
    val label: String,
    val value: String,
    val isCritical: Boolean
)
