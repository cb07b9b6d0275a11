/*
 * Navigation contract for the number-info screen: a NavControllerHolder that can also close.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SpNumberInfoNavigator: NavControllerHolder {
    fun close()
}
