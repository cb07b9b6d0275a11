/*
 * Row kinds for a platform list: a heading, one platform, or descriptive text.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation

import androidx.annotation.StringRes
import com.velrato.rep.numbers.platforms.domain.Platform

sealed class PlatformUI {

    data class Title(@StringRes val title: Int) : PlatformUI()

    data class Social(val platform: Platform) : PlatformUI()

    /**
     * text defaults to 0, meaning no string resource id.
     */
    data class Description(@StringRes val text: Int = 0) : PlatformUI()

}
