/*
 * Types shared by the settings screen and its view model: the social networks whose links the
 * screen shows; SettingsViewModel opens each one's URL.
 */
package com.velrato.feature_settings.presentation

object SettingsContract {
    enum class Social {
        Facebook,
        Instagram,
        TikTok,
        X,
        LinkedIn,
        Threads,
        Youtube
    }
}
