/*
 * Holds either a completed renewal result or a marker that coins have not arrived.
 */
package app.discount

import app.model3.Model

sealed interface CoinsStatus : Model {
    data class Completed(val result: RenewalResult<RenewalResultEntry>) : CoinsStatus
    data object CoinsNotArrived : CoinsStatus
}
