/*
 * Lets callers show or hide a bottom bar through a single boolean toggle.
 */
package com.velrato.lib_android_base.domain

interface BottomBarController {
    fun setBottomBarVisible(visible: Boolean)
}
