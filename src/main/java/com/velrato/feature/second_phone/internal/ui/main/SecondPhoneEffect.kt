/*
 * A closed set of UiEffect values, so a when over them can be exhaustive; two carry a String, two
 * are payload-free objects.
 */
package com.velrato.feature.second_phone.internal.ui.main

import mvi.UiEffect

sealed interface SecondPhoneEffect : UiEffect {
    data class ShowError(val message: String) : SecondPhoneEffect
    data class CopyToClipboard(val phone: String) : SecondPhoneEffect
    data object ExpandOffersSheet : SecondPhoneEffect
    data object ShowServiceNotice : SecondPhoneEffect
}
