/*
 * Implements SecondPhoneMainScreenEvents without overrides, so every handler runs the interface's
 * own body.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainScreenEvents

class SecondPhoneMainContentMainEvents : SecondPhoneMainScreenEvents
