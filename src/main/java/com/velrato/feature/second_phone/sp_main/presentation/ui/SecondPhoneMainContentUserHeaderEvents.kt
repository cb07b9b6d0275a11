/*
 * Implements UserHeaderScreenEvents without overrides, leaving every handler to the interface's
 * own bodies.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import com.velrato.widget.user_header.presentation.UserHeaderScreenEvents

class SecondPhoneMainContentUserHeaderEvents : UserHeaderScreenEvents
