/*
 * Holder that can't be instantiated; its empty companion defines no navigation actions.
 */
package com.velrato.feature_settings.presentation

class SettingsFragmentDirections private constructor() {
    companion object
}
