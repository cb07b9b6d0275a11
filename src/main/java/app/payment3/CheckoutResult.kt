/*
 * Final result of a checkout: success carries a nullable Profile, an error carries an optional
 * message, and the other cases carry no data.
 */
package app.payment3

import app.model3.Model
import com.velrato.core.domain.entry.Profile

sealed interface CheckoutResult : Model {
    data class Success(val profile: Profile?) : CheckoutResult
    data object Cancelled : CheckoutResult
    data class Error(val message: String?) : CheckoutResult
    data object NetworkError : CheckoutResult
    data object MethodUnavailable : CheckoutResult
}
