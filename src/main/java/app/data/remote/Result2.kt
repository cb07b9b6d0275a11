/*
 * Holds either Success data or an Error code and message, and Error fits any T.
 */
package app.data.remote

sealed interface Result2<out T> {
    data class Success<T>(
        val data: T
    ) : Result2<T>

    data class Error(
        val responseCode: Int,
        val message: String
    ) : Result2<Nothing>
}
