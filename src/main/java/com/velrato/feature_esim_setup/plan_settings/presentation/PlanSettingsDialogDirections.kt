/*
 * Offers no navigation actions from the dialog and cannot be instantiated.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

class PlanSettingsDialogDirections private constructor() {
    companion object
}
