/*
 * Navigation contract for sign-in, leading to sign-up, forgot-password or main, extending
 * NavControllerHolder.
 */
package com.velrato.feature_auth.presentation.signin

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SignInNavigator : NavControllerHolder {
  fun navigateToSignUp()
  fun navigateToForgotPassword()
  fun navigateToMain()
}
