package app.profile

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.velrato.core.data.local.database.SecondPhonePackageEntity

/**
 * Room table of second phones keyed by id. The packages list is stored as JSON under the column
 * name packagesJson, and the DAO's row reader looks up every column by these exact
 * names.
 */
@Entity(tableName = "second_phones")
@TypeConverters(app.profile.SecondPhonePackagesConverter::class)
data class SecondPhoneEntity(
    @PrimaryKey
    val id: Int,
    val phone: String,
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
    val provider: String,
    val isPending: Boolean,
    val friendlyPhoneNumber: String,
    val region: String?,
    val regionId: Int?,
    val isCanceled: Boolean,
    val isBonus: Boolean,
    @ColumnInfo(name = "packagesJson")
    val packages: List<SecondPhonePackageEntity>?,
    val paymentSource: String?,
    val inSmsPrice: Double?,
    val isRenewAvailable: Boolean
)
