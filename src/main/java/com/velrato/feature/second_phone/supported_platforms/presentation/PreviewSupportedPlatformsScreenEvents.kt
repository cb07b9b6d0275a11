/*
 * Relies entirely on the interface's default no-op event handlers.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation

private class PreviewSupportedPlatformsScreenEvents : SupportedPlatformsScreenEvents
