/*
 * Holds the application context and the set of event loggers for analytics.
 */
package analytics2

import android.app.Application
import com.google.common.collect.ImmutableSet

class AnalyticsConfig(
	val context: Application,
	senders: ImmutableSet<@JvmSuppressWildcards EventLogger>,
) {

	val senders: Set<EventLogger> = senders
}
