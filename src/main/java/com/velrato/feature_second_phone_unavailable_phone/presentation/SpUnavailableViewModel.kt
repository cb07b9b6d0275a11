/*
 * Hilt-injected view model that holds the unavailable-phone navigator; its one action leads back.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class SpUnavailableViewModel @Inject constructor(
    private val navigator: SpUnavailableNavigator
) : ViewModel() {
    fun navigateBack() = navigator.navigateBack()
}
