/*
 * Only reloads the user status when the coins switch is toggled.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

internal suspend fun SecondPhonePurchaseViewModel.onUseCoinsSwitcherClicked() {
    loadUserStatus()
}
