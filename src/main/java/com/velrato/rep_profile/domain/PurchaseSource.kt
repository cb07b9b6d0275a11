/*
 * How a profile came to the user: loaded with the others (DEFAULT), just bought (NEW) or bought
 * again for an existing eSIM (REACTIVATED).
 */
package com.velrato.rep_profile.domain

enum class PurchaseSource {
    DEFAULT,
    NEW,
    REACTIVATED
}
