/*
 * Empty holder: the private constructor blocks instances, and the companion stays empty.
 */
package com.velrato.feature_security.presentation

class SetPinFragmentDirections private constructor() {
  companion object
}
