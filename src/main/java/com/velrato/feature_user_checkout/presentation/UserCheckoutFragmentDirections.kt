/*
 * Declares no navigation actions: the constructor is private and the companion object is empty.
 */
package com.velrato.feature_user_checkout.presentation

class UserCheckoutFragmentDirections private constructor() {
    companion object {
    }
}
