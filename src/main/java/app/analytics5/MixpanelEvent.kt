/*
 * Holds one analytics event's name with an optional JSON object of properties.
 */
package app.analytics5

import org.json.JSONObject

data class MixpanelEvent(val eventName: String, val properties: JSONObject?)
