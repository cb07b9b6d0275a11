/*
 * Offers no navigation actions, since it cannot be instantiated and its companion is empty.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers

class BlockedNumbersFragmentDirections private constructor() {
  companion object
}
