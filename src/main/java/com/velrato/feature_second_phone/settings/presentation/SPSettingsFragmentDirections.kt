/*
 * Defines no navigation actions; the private constructor and empty companion expose nothing.
 */
package com.velrato.feature_second_phone.settings.presentation

class SPSettingsFragmentDirections private constructor() {
  companion object {
  }
}
