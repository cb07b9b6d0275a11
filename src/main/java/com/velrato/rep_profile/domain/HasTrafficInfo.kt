/*
 * Exposes used and total traffic amounts for profiles that track data.
 */
package com.velrato.rep_profile.domain

interface HasTrafficInfo {
    val mbUsed: Long
    val mbTotal: Long
}
