/*
 * Room entity for the cached user, one row per id. Name and surname are required, while email,
 * photo URL and referrer id may be null.
 */
package com.velrato.rep_user.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserDb(
    @PrimaryKey val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?,
    /** Coins **/
    val coinsBalance: Double,
    val isGlobalMuteOn: Boolean,
    val activeNumbers: Int,

    val hasBinance: Boolean,
    @ColumnInfo val hasPaypalPaymentToken: Boolean
)
