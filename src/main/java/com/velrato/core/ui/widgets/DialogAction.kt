/*
 * Dialog outcomes: closing without a choice, or a chosen Parcelable enum value.
 */
package com.velrato.core.ui.widgets

import mvi.UiAction
import android.os.Parcelable

sealed interface DialogAction : UiAction {
    data object OnClose : DialogAction
    data class OnValue<T>(val value: T) : DialogAction where T : Enum<T>, T : Parcelable
}
