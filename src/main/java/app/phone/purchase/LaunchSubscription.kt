/*
 * Names a subscription to launch by product id and an optional base plan.
 */
package app.phone.purchase

data class LaunchSubscription(val productId: String, val basePlanId: String?)
