package app.result

/**
 * Class denoting failure. Contains the error details wrapped in a [Throwable]
 */
class Failure(
    /**
     * [Throwable] denoting the exception
     */
    val throwable: Throwable
) : Outcome<Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        // Throwable does not override equals, so this is identity unless a subclass overrides it.
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "Thrown(throwable=$throwable)"
    }
}
