/*
 * Declares the Room entity for the user_data table, keyed by the text id; nullable properties
 * correspond to columns that may hold NULL.
 */
package app.profile

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_data")
data class UserEntity(
    @PrimaryKey
    val id: String,
    val email: String?,
    val name: String,
    val surname: String,
    val photoUrl: String?,
    val balance: Double,
    val referrerId: Int?,
    val coinsBalance: Double,
    val isGlobalMuteOn: Boolean,
    val activeNumbers: Int,
    val hasBinance: Boolean,
    val contactEmail: String?
)
