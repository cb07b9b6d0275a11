/*
 * Declares no navigation actions from the number info screen; its companion is empty.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation

class SPNumberInfoFragmentDirections private constructor() {
    companion object {
    }
}
