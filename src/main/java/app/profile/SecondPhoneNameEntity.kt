/*
 * Stores one display title per phone number, with the phone as primary key.
 */
package app.profile

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "second_phone_names")
data class SecondPhoneNameEntity(
    @PrimaryKey
    val phone: String,
    val title: String
)
