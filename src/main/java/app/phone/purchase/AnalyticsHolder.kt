/*
 * Holds one AnalyticsManager in an internal class, exposed as a read-only property.
 */
package app.phone.purchase

import com.velrato.core.analytics.AnalyticsManager

internal class AnalyticsHolder(val analyticsManager: AnalyticsManager)
