/*
 * The private constructor and empty companion allow no instances and declare no navigation
 * actions.
 */
package com.velrato.feature_unauthorized_purchase.presentation

class UnauthorizedPurchaseFragmentDirections private constructor() {
    companion object
}
