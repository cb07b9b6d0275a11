package app.profile

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 makes the database generate a new row id on insert.
 */
@Entity(tableName = "second_phone_contacts")
data class SPContactEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "phone_numbers") val phoneNumbers: List<String>,
)

/** The name its mappers and the contacts data source import. */
typealias SpContactEntity = SPContactEntity
