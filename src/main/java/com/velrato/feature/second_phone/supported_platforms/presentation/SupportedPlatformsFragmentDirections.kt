/*
 * Offers no navigation actions, because its companion object is empty.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation

class SupportedPlatformsFragmentDirections private constructor() {
  companion object
}
