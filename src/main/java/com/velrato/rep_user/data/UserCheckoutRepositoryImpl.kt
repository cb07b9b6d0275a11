/*
 * Stores and restores the checkout form fields (name, email, country code, city, address, zip) as
 * separate string entries in SharedPreferences. Reading never fails. An entry that was never saved
 * comes back as null, so callers get a UserCheckoutData full of nulls until the first save.
 */
package com.velrato.rep_user.data

import android.content.SharedPreferences
import com.velrato.rep_user.domain.UserCheckoutRepository

class UserCheckoutRepositoryImpl(private val sharedPrefs: SharedPreferences): UserCheckoutRepository {

    override fun saveCheckoutData(userCheckoutData: UserCheckoutRepository.UserCheckoutData) {
        // Each field is written in its own edit and apply, so the entries are stored one by one,
        // asynchronously, rather than as one batch. If a field is null, putString with null
        // removes that entry.
        with(userCheckoutData) {
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_FIRST_NAME, firstName).apply()
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_LAST_NAME, lastName).apply()
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_EMAIL, email).apply()
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_COUNTRY_ISO_CODE, countryIsoCode).apply()
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_COUNTRY_CITY, city).apply()
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_ADDRESS, address).apply()
            sharedPrefs.edit().putString(PREF_USER_CHECKOUT_ZIP_CODE, zipCode).apply()
        }

    }

    /**
     * Arguments are passed by position, so their order must match the UserCheckoutData
     * constructor; keys that are not present yield null.
     */
    override fun getCheckoutData(): UserCheckoutRepository.UserCheckoutData =  com.velrato.rep_user.domain.UserCheckoutRepository.UserCheckoutData(
        sharedPrefs.getString(PREF_USER_CHECKOUT_FIRST_NAME, null),
        sharedPrefs.getString(PREF_USER_CHECKOUT_LAST_NAME, null),
        sharedPrefs.getString(PREF_USER_CHECKOUT_EMAIL, null),
        sharedPrefs.getString(PREF_USER_CHECKOUT_COUNTRY_ISO_CODE, null),
        sharedPrefs.getString(PREF_USER_CHECKOUT_COUNTRY_CITY, null),
        sharedPrefs.getString(PREF_USER_CHECKOUT_ADDRESS, null),
        sharedPrefs.getString(PREF_USER_CHECKOUT_ZIP_CODE, null),)

    companion object {
        const val PREF_USER_CHECKOUT_FIRST_NAME = "PREF_USER_CHECKOUT_FIRST_NAME"
        const val PREF_USER_CHECKOUT_LAST_NAME = "PREF_USER_CHECKOUT_LAST_NAME"
        const val PREF_USER_CHECKOUT_EMAIL = "PREF_USER_CHECKOUT_EMAIL"
        const val PREF_USER_CHECKOUT_COUNTRY_ISO_CODE = "PREF_USER_CHECKOUT_COUNTRY_ISO_CODE"
        const val PREF_USER_CHECKOUT_COUNTRY_CITY = "PREF_USER_CHECKOUT_COUNTRY_CITY"
        const val PREF_USER_CHECKOUT_ADDRESS = "PREF_USER_CHECKOUT_ADDRESS"
        const val PREF_USER_CHECKOUT_ZIP_CODE = "PREF_USER_CHECKOUT_ZIP_CODE"
    }
}
