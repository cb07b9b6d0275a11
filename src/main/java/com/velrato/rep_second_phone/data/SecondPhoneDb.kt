/*
 * Defines a Room table row for a second phone number, keyed by the phone string rather than by the
 * numeric id, holding its SMS and voice capabilities, pricing, renewal, expiry and display fields.
 */
package com.velrato.rep_second_phone.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class SecondPhoneDb(
    @ColumnInfo val id: Int,
    @PrimaryKey val phone: String,
    val type: String,
    val countryCode: String,
    val sms: Boolean,
    val voice: Boolean,
    val autoRenew: Boolean,
    val expiredAt: String,
    val createdAt: String,
    val isExpired: Boolean,
    val unread: Int,
    val price: Double,
    val name: String?,
    val isNotificationsEnabled: Boolean,
    val coinsPrice: Double,
    val locality: String?,
    @ColumnInfo val provider: String,
    @ColumnInfo val isPending: Boolean,
    @ColumnInfo val friendlyPhoneNumber: String,
    val region: String?,
    val regionId: Int?,
)
