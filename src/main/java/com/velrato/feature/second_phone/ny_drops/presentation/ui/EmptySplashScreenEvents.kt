/*
 * Implements NewYearDropSplashScreenEvents with an empty body, declaring no handler overrides.
 */
package com.velrato.feature.second_phone.ny_drops.presentation.ui

import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropSplashScreenEvents

class EmptySplashScreenEvents : NewYearDropSplashScreenEvents {
}
