/*
 * Outcome of a call: Success holds a value, Failure an optional message, NetworkFailure a network
 * error.
 */
package app.model3

sealed class Result2<out T> : Model {

    class Failure(@JvmField val message: String?) : Result2<Nothing>()

    object NetworkFailure : Result2<Nothing>() {

        override fun equals(other: Any?): Boolean = this === other || other is NetworkFailure

        override fun hashCode(): Int = -1210619755

        override fun toString(): String = "ResultNetworkError"
    }

    class Success<out T>(@JvmField val value: T) : Result2<T>() {

        /**
         * The same value as value.
         */
        val data: T get() = value
    }

    companion object
}
