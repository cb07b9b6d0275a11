/*
 * Holds a nullable navigation controller that can be swapped or cleared.
 */
package com.velrato.lib_android_base.navigation

import androidx.navigation.NavController

interface NavControllerHolder {
    val navController: NavController?
    fun setNavController(navController: NavController?)
}
