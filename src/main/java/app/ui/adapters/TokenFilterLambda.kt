/*
 * Kind 0 adds the token to an event's context and returns the event, passing null through as null;
 * any other kind tests whether a pair's first element equals the token.
 */
package app.ui.adapters

import com.segment.analytics.kotlin.core.utilities.putInContext
import com.segment.analytics.kotlin.core.BaseEvent
import kotlin.Pair

class TokenFilterLambda(val token: String, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> with(o as BaseEvent?) { this?.apply { putInContext("token", token) } }
            else -> with(o as Pair<*, *>) {
                first == token
            }
        }
    }
}
