/*
 * Actions the rename screen sends to its view model: received arguments, edited name text, the
 * add-title press and the close press.
 */
package com.velrato.feature_change_sp_name

import mvi.UiAction
import com.velrato.core.domain.entry.NumberType

sealed interface ChangeSpNameAction : UiAction {
    data class OnArgsReceived(val phone: String?, val geoCode: String?, val phoneType: NumberType) : ChangeSpNameAction
    data class OnNameChange(val name: String) : ChangeSpNameAction
    data object OnAddTitleClick : ChangeSpNameAction
    data object OnCloseClick : ChangeSpNameAction
}
