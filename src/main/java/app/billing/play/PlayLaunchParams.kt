/*
 * Carries the offer and old purchase tokens for one purchase launch.
 */
package app.billing.play

internal data class PlayLaunchParams(val offerToken: String?, val oldPurchaseToken: String?)
