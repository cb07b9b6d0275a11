/*
 * Empty directions holder with a private constructor and a companion that has no members.
 */
package com.velrato.feature_security.presentation

class SecurityUnlockFragmentDirections private constructor() {
  companion object
}
