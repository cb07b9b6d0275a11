/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default

class MdCheckoutDefaultViewModelKt {
}
