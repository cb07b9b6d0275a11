/*
 * Brand of the card a subscription is paid with; the details sheet picks its icon by ordinal.
 */
package com.velrato.feature.manage_subscriptions.internal.domain.entry

enum class CardBrandEntry {
    Visa,
    Mastercard,
    Unknown
}
