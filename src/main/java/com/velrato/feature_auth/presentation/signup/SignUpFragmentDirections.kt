/*
 * Private constructor and empty companion: no navigation actions defined here.
 */
package com.velrato.feature_auth.presentation.signup

class SignUpFragmentDirections private constructor() {
  companion object {
  }
}
