/*
 * Offers no navigation actions from this screen, and it cannot be instantiated.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation

class SecondPhoneNumbersFragmentDirections private constructor() {
  companion object
}
