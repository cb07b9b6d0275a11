/*
 * Models an outcome as Success with a value or as an Error, which is either General or Network and
 * carries a throwable plus an optional message. Because Error extends Response<Nothing>, it fits
 * any Response<T>.
 */
package com.renbero.msdk.core.base

sealed class Response<out T> {
    class Success<T>(val value: T) : Response<T>()
    sealed class Error: Response<Nothing>() {
        abstract val exception: Throwable
        abstract val message: String?

        class General(
            override val exception: Throwable,
            override val message: String? = null
        ) : Error()

        class Network(
            override val exception: Throwable,
            override val message: String? = null
        ) : Error()
    }
}
