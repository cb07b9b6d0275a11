/*
 * Click callbacks from the user header. Every method defaults to a no-op, so implementers override
 * only what they need.
 */
package com.velrato.widget.user_header.presentation

interface UserHeaderScreenEvents {
    fun onMobileDataClick() {}
    fun onSecondPhoneClick() {}
    fun onClose() {}
}
