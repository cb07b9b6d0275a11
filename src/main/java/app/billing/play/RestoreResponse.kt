/*
 * Holds a purchasesFound flag and a nullable error, with data-class equality.
 */
package app.billing.play

internal data class RestoreResponse(val purchasesFound: Boolean, val error: String?)
