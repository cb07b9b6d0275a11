/*
 * Runs one of two operations as a single-argument function, chosen by kind at construction. For
 * kind 0, the caller passes an open SQLite connection and owner must be the second-phones DAO. The
 * code prepares a lookup on that connection, binds phone and maps the first matching row into a
 * SecondPhoneEntity. For other kinds, the same phone field is used as a session token instead of a
 * query parameter.
 */
package app.profile

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.dto.AuthSessionDto
import com.velrato.core.data.local.database.SecondPhonesDao_Impl

// kind 0 loads a second phone by its number; any other kind copies an auth session with new tokens.
class PhoneLookupFunction(
    val owner: Any,
    val kind: Int,
    val phone: String,
) : Function1<Any?, Any?> {
    /**
     * Casts owner and arg to whatever the chosen branch needs. If kind is paired with the wrong
     * owner or argument type, the call throws ClassCastException instead of returning a value.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> run {
                val dao = owner as SecondPhonesDao_Impl
                val connection = arg as SQLiteConnection
                // The statement is prepared on the caller's connection, and nothing here opens,
                // commits or closes that connection, so the caller controls any transaction or
                // read scope.
                val statement = connection.prepare("SELECT * FROM second_phones WHERE phone = ?")
                try {
                    var argIndex = 1
                    // Binds phone to the only placeholder; SQLite placeholder indexes start at 1.
                    statement.bindText(argIndex, phone)
                    // Every column position is resolved by name before stepping, so the mapping
                    // below does not depend on the column order that SELECT * returns. A missing
                    // column throws here rather than producing a partial entity.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val phoneIndex = getColumnIndexOrThrow(statement, "phone")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val countryCodeIndex = getColumnIndexOrThrow(statement, "countryCode")
                    val smsIndex = getColumnIndexOrThrow(statement, "sms")
                    val voiceIndex = getColumnIndexOrThrow(statement, "voice")
                    val autoRenewIndex = getColumnIndexOrThrow(statement, "autoRenew")
                    val expiredAtIndex = getColumnIndexOrThrow(statement, "expiredAt")
                    val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                    val isExpiredIndex = getColumnIndexOrThrow(statement, "isExpired")
                    val unreadIndex = getColumnIndexOrThrow(statement, "unread")
                    val priceIndex = getColumnIndexOrThrow(statement, "price")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val isNotificationsEnabledIndex = getColumnIndexOrThrow(statement, "isNotificationsEnabled")
                    val coinsPriceIndex = getColumnIndexOrThrow(statement, "coinsPrice")
                    val localityIndex = getColumnIndexOrThrow(statement, "locality")
                    val providerIndex = getColumnIndexOrThrow(statement, "provider")
                    val isPendingIndex = getColumnIndexOrThrow(statement, "isPending")
                    val friendlyPhoneNumberIndex = getColumnIndexOrThrow(statement, "friendlyPhoneNumber")
                    val regionIndex = getColumnIndexOrThrow(statement, "region")
                    val regionIdIndex = getColumnIndexOrThrow(statement, "regionId")
                    val isCanceledIndex = getColumnIndexOrThrow(statement, "isCanceled")
                    val isBonusIndex = getColumnIndexOrThrow(statement, "isBonus")
                    val packagesJsonIndex = getColumnIndexOrThrow(statement, "packagesJson")
                    val paymentSourceIndex = getColumnIndexOrThrow(statement, "paymentSource")
                    val inSmsPriceIndex = getColumnIndexOrThrow(statement, "inSmsPrice")
                    val isRenewAvailableIndex = getColumnIndexOrThrow(statement, "isRenewAvailable")
                    // If no row matches, invoke returns null directly, and the finally block still
                    // closes the statement. Only the first row is read, even when several rows
                    // share the same number.
                    if (!statement.step()) return null
                    val id = statement.getLong(idIndex).toInt()
                    val storedPhone = statement.getText(phoneIndex)
                    val type = statement.getText(typeIndex)
                    val countryCode = statement.getText(countryCodeIndex)
                    val provider = statement.getText(providerIndex)
                    // Booleans are stored as integers: any nonzero value, such as 1, reads as
                    // true, and only 0 reads as false.
                    val sms = statement.getLong(smsIndex).toInt() != 0
                    val voice = statement.getLong(voiceIndex).toInt() != 0
                    val autoRenew = statement.getLong(autoRenewIndex).toInt() != 0
                    val expiredAt = statement.getText(expiredAtIndex)
                    val createdAt = statement.getText(createdAtIndex)
                    val isExpired = statement.getLong(isExpiredIndex).toInt() != 0
                    val unread = statement.getLong(unreadIndex).toInt()
                    val price = statement.getDouble(priceIndex)
                    // Columns that may hold NULL are checked with isNull first, so their fields
                    // become null instead of a default text or number. Columns without that check
                    // are read directly.
                    val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                    val isNotificationsEnabled = statement.getLong(isNotificationsEnabledIndex).toInt() != 0
                    val coinsPrice = statement.getDouble(coinsPriceIndex)
                    val locality = if (statement.isNull(localityIndex)) null else statement.getText(localityIndex)
                    val isPending = statement.getLong(isPendingIndex).toInt() != 0
                    val friendlyPhoneNumber = statement.getText(friendlyPhoneNumberIndex)
                    val region = if (statement.isNull(regionIndex)) null else statement.getText(regionIndex)
                    val regionId = if (statement.isNull(regionIdIndex)) null else statement.getLong(regionIdIndex).toInt()
                    val isCanceled = statement.getLong(isCanceledIndex).toInt() != 0
                    val isBonus = statement.getLong(isBonusIndex).toInt() != 0
                    val packagesJson = if (statement.isNull(packagesJsonIndex)) null else statement.getText(packagesJsonIndex)
                    // The packages column holds JSON text or NULL, and the DAO's converter turns
                    // it into the entity's packages value.
                    val packages = dao.__converters.parsePackages(packagesJson)
                    val paymentSource = if (statement.isNull(paymentSourceIndex)) null else statement.getText(paymentSourceIndex)
                    val inSmsPrice = if (statement.isNull(inSmsPriceIndex)) null else statement.getDouble(inSmsPriceIndex)
                    val isRenewAvailable = statement.getLong(isRenewAvailableIndex).toInt() != 0
                    // Arguments are positional, so their order must match the SecondPhoneEntity
                    // constructor. For example, provider is read near the top but passed after
                    // locality.
                    SecondPhoneEntity(id, storedPhone, type, countryCode, sms, voice, autoRenew, expiredAt, createdAt, isExpired, unread, price, name, isNotificationsEnabled, coinsPrice, locality, provider, isPending, friendlyPhoneNumber, region, regionId, isCanceled, isBonus, packages, paymentSource, inSmsPrice, isRenewAvailable)
                } finally {
                    // Runs on the null return, on the normal return and on any exception, so the
                    // prepared statement is released on every path.
                    statement.close()
                }
            }
            else -> {
                (arg as AuthSessionDto).copy(adoptedFirebaseUid = null, provider = 2, token = phone, binanceRefreshToken = owner as String)
            }
        }
    }
}
