/*
 * Outcome holding a value, compared, hashed and printed by that value.
 */
package app.result

/**
 * Class denoting success. Contains the result of the operation
 */
internal class Success<out T>(val value: T) : Outcome<T>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Null values hash to 0, so two Success(null) instances stay equal and hash alike.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Ok(result=$value)"
    }
}
