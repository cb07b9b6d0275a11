/*
 * Declares an internal SupportedPlatformsScreenEvents implementation that adds no members of its
 * own.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation.ui

import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsScreenEvents

internal class SupportedPlatformsScreenEventsImpl: SupportedPlatformsScreenEvents
