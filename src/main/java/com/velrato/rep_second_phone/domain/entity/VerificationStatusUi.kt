/*
 * Android string and color resource ids for a status label, compared by identity because this is
 * not a data class.
 */
package com.velrato.rep_second_phone.domain.entity

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

class VerificationStatusUi(@StringRes val titleRes: Int, @ColorRes val backgroundColorRes: Int, @ColorRes val textColorRes: Int)
