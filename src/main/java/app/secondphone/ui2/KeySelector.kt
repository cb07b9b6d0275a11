package app.secondphone.ui2

import app.phone.validation.OwnedNumberRowUiState

// Uses the row's phone as the stable key of a list item.
class KeySelector :  (Int, OwnedNumberRowUiState) -> Any {
    /**
     * Ignores index so the key follows the row when reordered.
     */
    override fun invoke(index: Int, row: OwnedNumberRowUiState): Any {
        return row.phone
    }
}
