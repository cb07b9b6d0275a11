/*
 * A one-off UI effect carrying the subject for a request-number email.
 */
package com.velrato.feature.second_phone.internal.ui.number

import mvi.UiEffect

sealed interface NumberEffect : UiEffect {
    data class OpenRequestNumberEmail(val subject: String) : NumberEffect
}
