/*
 * Serves as a key for predictive back handling that is equal only to another
 * PredictiveBackHandlerInfo with the same `owner` and `compositeKey`.
 */
package backhandler

import app.backnav.CompositeKeyBase

class PredictiveBackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : CompositeKeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A BackHandlerInfo with the same fields is still unequal here.
        if (other !is PredictiveBackHandlerInfo) return false
        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // The hash is built from the same two fields as `equals`.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String =
        "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
