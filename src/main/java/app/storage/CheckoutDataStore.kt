/*
 * Persists a checkout profile as seven separate string keys in SharedPreferences. getProfile reads
 * each key into a UserCheckoutDataEntry, and setProfile writes each field back under the same key.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.model3.UserCheckoutDataEntry
import app.repository2.ProfileHolder

internal class CheckoutDataStore(private val sharedPrefs: SharedPreferences) : ProfileHolder {
    /**
     * Fields that were never saved come back as null, with no defaults filled in.
     */
    override fun getProfile(): UserCheckoutDataEntry {
        return UserCheckoutDataEntry(
            firstName = sharedPrefs.getString(PREF_USER_CHECKOUT_FIRST_NAME, null),
            lastName = sharedPrefs.getString(PREF_USER_CHECKOUT_LAST_NAME, null),
            email = sharedPrefs.getString(PREF_USER_CHECKOUT_EMAIL, null),
            countryIsoCode = sharedPrefs.getString(PREF_USER_CHECKOUT_COUNTRY_ISO_CODE, null),
            city = sharedPrefs.getString(PREF_USER_CHECKOUT_COUNTRY_CITY, null),
            address = sharedPrefs.getString(PREF_USER_CHECKOUT_ADDRESS, null),
            zipCode = sharedPrefs.getString(PREF_USER_CHECKOUT_ZIP_CODE, null),
        )
    }

    /**
     * Each field gets its own edit, which androidx applies asynchronously. A reader running
     * between these calls can see some new fields alongside old ones. Passing null to putString
     * removes that key, so a null field reads back as null.
     */
    override fun setProfile(userCheckoutData: UserCheckoutDataEntry) {
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_FIRST_NAME, userCheckoutData.firstName) }
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_LAST_NAME, userCheckoutData.lastName) }
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_EMAIL, userCheckoutData.email) }
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_COUNTRY_ISO_CODE, userCheckoutData.countryIsoCode) }
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_COUNTRY_CITY, userCheckoutData.city) }
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_ADDRESS, userCheckoutData.address) }
        sharedPrefs.edit { putString(PREF_USER_CHECKOUT_ZIP_CODE, userCheckoutData.zipCode) }
    }

    /**
     * Each key's stored string equals its constant name. Changing a value leaves data saved under
     * the old key unreachable.
     */
    private companion object {
        private const val PREF_USER_CHECKOUT_FIRST_NAME = "PREF_USER_CHECKOUT_FIRST_NAME"
        private const val PREF_USER_CHECKOUT_LAST_NAME = "PREF_USER_CHECKOUT_LAST_NAME"
        private const val PREF_USER_CHECKOUT_EMAIL = "PREF_USER_CHECKOUT_EMAIL"
        private const val PREF_USER_CHECKOUT_COUNTRY_ISO_CODE = "PREF_USER_CHECKOUT_COUNTRY_ISO_CODE"
        private const val PREF_USER_CHECKOUT_COUNTRY_CITY = "PREF_USER_CHECKOUT_COUNTRY_CITY"
        private const val PREF_USER_CHECKOUT_ADDRESS = "PREF_USER_CHECKOUT_ADDRESS"
        private const val PREF_USER_CHECKOUT_ZIP_CODE = "PREF_USER_CHECKOUT_ZIP_CODE"
    }
}
