/*
 * What opened the New Year drops splash; passed to it as a navigation argument.
 */
package com.velrato.feature.second_phone.ny_drops.data

enum class NySplashSource {
    SessionStart
}
