/*
 * Tells where a purchase came from: an API provider or a Google Play product.
 */
package billing.entry

import app.model3.Model

public sealed class PurchaseSource2 : Model {
    public data class Api(public val provider: String) : PurchaseSource2()
    public data class GooglePlay(public val productId: String) : PurchaseSource2()
}
