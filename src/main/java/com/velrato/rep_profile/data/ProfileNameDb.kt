/*
 * Room entity that maps an ICCID to a single stored profile title.
 */
package com.velrato.rep_profile.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProfileNameDb(
    @PrimaryKey val icc: String,
    val title: String
)
