/*
 * Holds no directions: private constructor and empty companion, never instantiated.
 */
package com.velrato.feature_security.presentation

class SecuritySettingsFragmentDirections private constructor() {
  companion object
}
