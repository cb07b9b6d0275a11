/*
 * Turns the packages JSON stored for a second phone back into a list with Gson. It yields null for
 * a null column or for text Gson cannot parse.
 */
package app.profile

import androidx.room.TypeConverter
import com.velrato.core.data.local.database.SecondPhonePackageEntity
import com.google.gson.Gson
import timber.log.Timber

class SecondPhonePackagesConverter {

    /**
     * A TypeToken subclass keeps the full List<SecondPhonePackageEntity> type at runtime, which
     * Gson needs to build list elements of that class.
     */
    private class PackagesListType : com.google.gson.reflect.TypeToken<List<SecondPhonePackageEntity>>()

    internal val gson = Gson()
    internal val listType = PackagesListType().type

    @TypeConverter
    fun fromPackagesJson(json: String?): List<SecondPhonePackageEntity>? {
        return when (json) {
            null -> null
            else -> {
                try {
                    gson.fromJson<List<SecondPhonePackageEntity>>(json, listType)
                } catch (e: Exception) {
                    Timber.e("SecondPhonePackagesConverter: failed to parse packages $e")
                    null
                }
            }
        }
    }
}
