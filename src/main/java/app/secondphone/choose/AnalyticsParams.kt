/*
 * Builds analytics attribution parameters from the optional user data for the events logged on the
 * choose-by screen.
 */
package app.secondphone.choose

import app.analytics2.AttributionValue
import app.model3.UserDataEntry

internal object AnalyticsParams {

    fun buildParams(userData: UserDataEntry?): Map<String, AttributionValue> {
        // With no user data the map is empty, so events are logged without parameters.
        if(userData == null) return emptyMap()
        return buildMap {
            put("user_id", AttributionValue.StringValue(userData.id))
            // picker_arm is added only when vnPickerArm is non-null.
            userData.vnPickerArm?.let {
                put("picker_arm", AttributionValue.StringValue(it))
            }
        }
    }
}
