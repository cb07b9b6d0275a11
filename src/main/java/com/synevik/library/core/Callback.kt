/*
 * Result callback with empty defaults, so callers override only success, error or both.
 */
package com.synevik.library.core

import androidx.annotation.Keep

@Keep
abstract class Callback<T> {
    open fun onSuccess(result: T) {}
    open fun onError(message: String) {}
}
