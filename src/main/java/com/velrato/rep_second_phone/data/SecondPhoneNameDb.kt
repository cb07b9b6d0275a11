/*
 * Holds one custom title per phone in second_phone_names, keyed by phone.
 */
package com.velrato.rep_second_phone.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "second_phone_names")
data class SecondPhoneNameDb(
    @PrimaryKey
    val phone: String,
    val title: String,
)
