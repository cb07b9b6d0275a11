/*
 * Returns a non-success result unchanged as Result2<Nothing>, or null on success.
 */
package app.model3

internal fun <T> Result2<T>.filterOutcome(): Result2<Nothing>? = when (this) {
    is Result2.Failure -> this
    is Result2.Success -> null
    is Result2.NetworkFailure -> this
}
