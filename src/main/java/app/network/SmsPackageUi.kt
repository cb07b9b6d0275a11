/*
 * Holds the display texts and used-up flag for one SMS package.
 */
package app.network

data class SmsPackageUi(
    val counterText: String,
    val totalText: String,
    val validUntilText: String,
    val tooltipText: String,
    val usedUpText: String?,
    val isUsedUp: Boolean
)
