/*
 * Wraps the profile returned after a purchase; profile may be null.
 */
package com.velrato.core_network.data.responses

class ProfilePurchaseJson(
    val profile: ProfileJson?
)
