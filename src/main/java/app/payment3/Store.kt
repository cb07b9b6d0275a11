package app.payment3

import app.model3.Model

/**
 * Identity of a payment method.
 */
sealed interface Store : Model {
    val id: String
    val code: String

    /** Device store (Play). */
    data object PlayStore : Store {
        const val STORE_ID = "googleStore"
        private const val STORE_CODE = "googleStore"

        override val id = STORE_ID
        override val code = STORE_CODE
    }

    /** A payment method identified by its [code]. */
    data class Routed(override val code: String) : Store {
        /**
         * The "routed:" prefix keeps every Routed id distinct from PlayStore's id, even when codes
         * match.
         */
        override val id get() = "routed:$code"
    }
}
