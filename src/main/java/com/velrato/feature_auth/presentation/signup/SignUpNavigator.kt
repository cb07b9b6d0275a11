/*
 * Navigation contract for sign-up, leading to sign-in or main, extending NavControllerHolder.
 */
package com.velrato.feature_auth.presentation.signup

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SignUpNavigator : NavControllerHolder {
  fun navigateToSignIn()
  fun navigateToMain()
}
