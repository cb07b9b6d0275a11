/*
 * Contract for the shared InApp list, its change signal, and attaching product details to items by
 * id.
 */
package com.velrato.rep_billing.domain

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.SharedFlow

interface InAppsRepository {
    var inApps: List<InApp>
    val inAppsFlow: SharedFlow<Unit>

    fun updateProducts(products: Map<String, ProductDetails>)
}
