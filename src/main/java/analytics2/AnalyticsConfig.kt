package analytics2

import app.di3.InjectableApplication
import com.google.common.collect.ImmutableSet

/**
 * Holds the application context and every injected EventLogger.
 */
class AnalyticsConfig(
	val context: InjectableApplication,
	senders: ImmutableSet<@JvmSuppressWildcards EventLogger>,
) {

	val senders: Set<EventLogger> = senders
}
