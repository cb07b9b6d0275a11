/*
 * Wraps a value in an action and passes it to callback: kind 0 builds a settings social click, and
 * any other kind builds a region-plans coverage click.
 */
package app.settings.ui

import com.velrato.feature.mobile_data.internal.ui.region_plans.RegionPlansAction
import com.velrato.feature_settings.presentation.SettingsAction
import com.velrato.feature_settings.presentation.SettingsContract.Social

class MappingLambda(val callback: (Any) -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?): Unit {
        when (kind) {
            // o must be a Social here, or the cast throws.
            0 -> callback(SettingsAction.OnSocialClick(o as Social))
            else -> callback(RegionPlansAction.OnCoverageClick(o as String))
        }
    }
}
