package billing.entry

import app.model3.Model

public class ReplaceCardCheckoutEntry(public val payUrl: String) : Model {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplaceCardCheckoutEntry) return false
        return payUrl == other.payUrl
    }

    // successUrl and failUrl are fixed, so their parts of the hash are constants
    override fun hashCode(): Int = (payUrl.hashCode() * 31 + 1955231647) * 31 - 1297221343

    /**
     * These two addresses are fixed text, not fields. Only payUrl takes part in equality and
     * hashing.
     */
    override fun toString(): String = "ReplaceCardCheckoutEntry(payUrl=$payUrl, successUrl=https://pay.example/success, failUrl=https://pay.example/failed)"
}
