/*
 * Told which platform row the user tapped in the platforms list.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation

fun interface PlatformClickListener {
    fun onPlatformClicked(platform: PlatformUI.Social)
}
