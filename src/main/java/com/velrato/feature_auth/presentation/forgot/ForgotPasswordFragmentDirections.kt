/*
 * Private constructor and empty companion: no navigation actions defined here.
 */
package com.velrato.feature_auth.presentation.forgot

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
  }
}
