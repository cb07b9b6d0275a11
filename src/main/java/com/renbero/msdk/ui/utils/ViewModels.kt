/*
 * Builds a ViewModelProvider.Factory as an anonymous object, creating a new instance on every
 * call.
 */
package com.renbero.msdk.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal fun viewModelFactory(): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            throw NullPointerException()
        }
    }
