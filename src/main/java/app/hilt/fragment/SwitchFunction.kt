/*
 * Bundles four one-argument functions chosen by kind: two change loading state, one collects row
 * values from a statement, and one sets a display mode.
 */
package app.hilt.fragment

import app.phone.validation.MainUiState
import com.ecommpay.msdk.ui.EcmpScreenDisplayMode
import com.ecommpay.msdk.ui.EcmpScreenDisplayModes
import data.sqlite.DbStatement

// Several single-argument lambdas without captured values share this class; kind selects the body.
class SwitchFunction(
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Starting a load also clears any earlier error.
        0 -> (arg as UiState).copy(isLoading = true, error = null)
        1 -> {
            val statement = arg as DbStatement
            // Column 0 of each remaining row is truncated from Long to Int; duplicates collapse,
            // and no rows gives an empty set.
            buildSet {
                while (statement.moveToNext()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }
        2 -> (arg as MainUiState).copy(isLoading = false)
        else -> {
            val modes = arg as EcmpScreenDisplayModes
            modes.mode(EcmpScreenDisplayMode.DEFAULT)
            Unit
        }
    }
}
