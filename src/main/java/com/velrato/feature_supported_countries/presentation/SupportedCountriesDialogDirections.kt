/*
 * Holds no navigation actions, and its private constructor prevents instances.
 */
package com.velrato.feature_supported_countries.presentation

class SupportedCountriesDialogDirections private constructor() {
  companion object
}
