package screen

import com.velrato.core.navigation.args.PurchaseTypeArgs
import mvi.UiState

/**
 * State of the screen shown after a purchase made without an account: what was bought, null until
 * the route's arguments arrive (UnauthorizedPurchaseViewModel's OnArgsReceived).
 */
data class UnauthorizedPurchaseState(
    val purchaseType: PurchaseTypeArgs? = null
) : UiState
