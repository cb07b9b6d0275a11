/*
 * Private constructor and empty companion: no navigation actions defined here.
 */
package com.velrato.feature_auth.presentation.signin

class SignInFragmentDirections private constructor() {
  companion object {
  }
}
