/*
 * A holder that cannot be instantiated, whose empty companion defines no navigation actions.
 */
package com.velrato.feature.second_phone.sp_main.presentation

class SecondPhoneMainFragmentDirections private constructor() {
  companion object
}
