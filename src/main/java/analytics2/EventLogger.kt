/*
 * Defines the contract for an analytics sender, which logs named events and screens with ordered,
 * typed parameters, optionally with a monetary amount and currency, and receives the application
 * context.
 */
package analytics2

import app.analytics2.AttributionValue
import android.app.Application

interface EventLogger {

	fun logEventValue(
		name: String,
		params: LinkedHashMap<String, AttributionValue>,
		amount: Double,
		currency: String,
	)

	fun logEvent(name: String, params: LinkedHashMap<String, AttributionValue>)

	fun logScreenValue(
		screenName: String,
		params: LinkedHashMap<String, AttributionValue>,
		amount: Double,
		currency: String,
	)

	fun setContext(context: Application)

	companion object {
		@JvmStatic
		fun toAttributeMap(map: LinkedHashMap<String, AttributionValue>): Map<String, Any> {
			// Builds a plain key-to-value map with the same keys. Boolean, double, int and string
			// entries pass their inner value through, and the result keeps the input's key order.
			return map
				.map { (key, value) ->
					when (value) {
						is AttributionValue.BooleanValue -> key to value.value
						is AttributionValue.DoubleValue -> key to value.value
						is AttributionValue.FloatValue -> key to 0f
						is AttributionValue.IntValue -> key to value.value
						is AttributionValue.StringValue -> key to value.value
					}
				}
				.toMap()
		}
	}
}
