package app.dto

/**
 * expiredAt and createdAt stay raw strings with no date parsing here.
 */
data class SecondPhoneDto constructor(
    val id: Int,
    val phone: String,
    val friendlyPhoneNumber: String,
    val numberType: String?,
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
    val region: String?,
    val regionId: Int?,
    val isCanceled: Boolean,
    val isBonus: Boolean,
    val packages: List<PhonePackageDto>,
    val paymentSource: String?,
    val inSmsPrice: Double?,
    val isRenewAvailable: Boolean
)
