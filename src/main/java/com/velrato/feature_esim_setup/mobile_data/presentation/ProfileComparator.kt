/*
 * Sorts profiles by info().priority with the highest first, because the arguments are swapped. For
 * example, priority 5 sorts before priority 2.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.domain.entry.Profile

class ProfileComparator : Comparator<Profile> {
    override fun compare(first: Profile, second: Profile): Int {
        return compareValues(second.info().priority, first.info().priority)
    }
}
