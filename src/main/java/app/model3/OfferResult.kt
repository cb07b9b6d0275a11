/*
 * Sealed outcomes for an offer: a bundle list on success, or an error, SIM-unavailable or network
 * failure.
 */
package app.model3

sealed class OfferResult : Model {

    data class ResultSuccess(
        val bundles: java.util.ArrayList<*>
    ) : OfferResult()

    data class ResultError(val error: String?) : OfferResult()
    data class OfferNotAvailableOnTheSim(val error: String) : OfferResult()
    data object ResultNetworkError : OfferResult()
}
