/*
 * Holds an optional message for a bundle load that failed.
 */
package app.plan.details

data class BundleLoadedError(
    val errorMessage: String? = null,
)
