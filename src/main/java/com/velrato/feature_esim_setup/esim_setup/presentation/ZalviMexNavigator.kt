/*
 * Extends NavControllerHolder with one navigateNext step that implementers must provide.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface ZalviMexNavigator : NavControllerHolder {
    fun navigateNext()
    // Back from the screen; a navigator of the route host goes back through its route navigator.
    fun navigateBack() {
        navController?.navigateUp()
    }
}
