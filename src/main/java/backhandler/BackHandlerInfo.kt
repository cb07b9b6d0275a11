/*
 * Serves as a key whose equality depends only on `owner` and `compositeKey`, so two instances
 * built from the same pair compare equal.
 */
package backhandler

import app.backnav.CompositeKeyBase

class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : CompositeKeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerInfo) return false
        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // Both fields that `equals` checks are mixed in with the factor 31, which keeps equal keys
        // hashing alike.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String =
        "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
