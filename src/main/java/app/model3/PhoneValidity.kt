/*
 * Tells whether a SecondPhone's isExpired state matches the requested validity filter.
 */
package app.model3

import com.velrato.core.domain.entry.PhoneValidity

internal fun SecondPhone.matchesValidity(validity: PhoneValidity): Boolean = when (validity) {
    PhoneValidity.Active -> !isExpired
    PhoneValidity.Expired -> isExpired
}
