/*
 * Hilt-injected ViewModel whose only role is to expose the welcome navigator.
 */
package com.velrato.feature_onboarding.welcome

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    val navigator: WelcomeNavigator,
): ViewModel()
