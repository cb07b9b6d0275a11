/*
 * One-shot effect the view model emits to show an error message.
 */
package com.velrato.feature_change_sp_name

import mvi.UiEffect

sealed interface ChangeSpNameEffect : UiEffect {
    data class ShowError(val message: String) : ChangeSpNameEffect
}
