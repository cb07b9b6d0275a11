/*
 * Maps region and country codes to display names and flag drawables. For region names, the
 * lowercased code is matched against a fixed set of multi-country keys that resolve to string
 * resources, and the global-style keys also take a format argument. Any other code falls back to
 * the platform's country name. Region flags always resolve to some drawable, while country flags
 * try an explicit table, then the country_data library, then a drawable named after the code.
 */
package com.velrato.core_resources

import android.content.Context
import com.blongho.country_data.World
import java.util.Locale

object FlagCountryMapper {

    /**
     * countriesCount is the format argument, and only the global-style keys use it; all other keys ignore
     * it.
     */
    fun getRegionName(context: Context, code: String, countriesCount: Int): String =
        resolveRegionName(context, code, countriesCount)

    /**
     * Same lookup with no argument, so the global-style keys format an empty string in its place.
     */
    fun getRegionNameDefault(context: Context, code: String): String =
        resolveRegionName(context, code, null)

    fun resolveRegionName(context: Context, code: String, countriesCount: Int?): String {
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale's case
        // rules, so "GLOBAL-MAX" always becomes "global-max".
        val key = code.lowercase(Locale.ROOT)
        // Example: ("Global-Max", 3) matches "global-max" and formats region_global with 3. ("FR",
        // 3) falls to the else branch, which builds a Locale from the original code and returns
        // its country name in the default display locale.
        return when (key) {
            "global-standard" -> context.getString(R.string.region_global, countriesCount ?: "")
            "global-light" -> context.getString(R.string.region_global, countriesCount ?: "")
            "worldwide" -> context.getString(R.string.region_worldwide)
            "global-max" -> context.getString(R.string.region_global, countriesCount ?: "")
            "global" -> context.getString(R.string.region_global, countriesCount ?: "")
            "europe+" -> context.getString(R.string.region_europe_plus)
            "europe" -> context.getString(R.string.region_europe)
            "europe-usa" -> context.getString(R.string.region_europe_usa)
            "europe-usa-business-hubs" -> context.getString(R.string.region_global, countriesCount ?: "")
            "balkans" -> context.getString(R.string.region_balkans)
            "caribbean" -> context.getString(R.string.region_caribbean)
            "americas-us-ca" -> context.getString(R.string.region_americas_us_ca)
            "america" -> context.getString(R.string.region_america)
            "americas" -> context.getString(R.string.region_americas)
            "north-america" -> context.getString(R.string.region_north_america)
            "middle-east" -> context.getString(R.string.region_middle_east)
            "asia" -> context.getString(R.string.region_asia)
            "oceania" -> context.getString(R.string.region_oceania)
            "africa" -> context.getString(R.string.region_africa)
            else -> Locale("", code).displayCountry
        }
    }

    fun getRegionFlagResId(code: String): Int {
        // Every branch names a drawable, so the result is never 0; an unmatched code such as "fr"
        // gets ic_flag_unknown.
        return when (code.lowercase(Locale.US)) {
            "europe+" -> R.drawable.ic_flag_europe_plus
            "europe-usa" -> R.drawable.ic_flag_europe_usa
            "europe-usa-business-hubs" ->
                R.drawable.ic_flag_europe_usa_business
            "europe" -> R.drawable.ic_flag_europe
            "americas-us-ca" -> R.drawable.ic_flag_americas_us_ca
            "americas" -> R.drawable.ic_flag_americas
            "america" -> R.drawable.ic_flag_america
            "balkans" -> R.drawable.ic_flag_balkans
            "caribbean" -> R.drawable.ic_flag_caribbean
            "asia" -> R.drawable.ic_flag_asia
            "north-america" -> R.drawable.ic_flag_north_america
            "middle-east" -> R.drawable.ic_flag_middle_east
            "oceania" -> R.drawable.ic_flag_oceania
            "africa" -> R.drawable.ic_flag_africa
            "global-light", "global-standard", "global", "global-max", "worldwide" ->
                R.drawable.ic_flag_world
            else -> R.drawable.ic_flag_unknown
        }
    }

    fun getFlagResId(context: Context, code: String): Int {
        val lower = code.lowercase(Locale.US)
        // Explicit entries take priority over the library's flags; unmatched codes go to
        // World.getFlagOf with their original case.
        val resId = when (lower) {
            "ar" -> R.drawable.ic_flag_ar
            "au" -> R.drawable.ic_flag_au
            "by" -> R.drawable.ic_flag_by
            "cr" -> R.drawable.ic_flag_cr
            "europe" -> R.drawable.ic_flag_eu
            "gh" -> R.drawable.ic_flag_gh
            "gi" -> R.drawable.ic_flag_gi
            "hk" -> R.drawable.ic_flag_hk
            "id" -> R.drawable.ic_flag_id
            "io" -> R.drawable.ic_flag_io
            "kr" -> R.drawable.ic_flag_kr
            "mo" -> R.drawable.ic_flag_mo
            "np" -> R.drawable.ic_flag_np
            "qa" -> R.drawable.ic_flag_qa
            "tw" -> R.drawable.ic_flag_tw
            "us" -> R.drawable.ic_flag_us
            "uz" -> R.drawable.ic_flag_uz
            "xk" -> R.drawable.ic_flag_xk
            else -> World.getFlagOf(code) // от бибилиотеки
        }
        // Explicit entries are never 0, so only a 0 from the library reaches this fallback. It
        // looks up a drawable named exactly the lowercased code, so "FR" becomes drawable/fr, and
        // it yields 0 if no such drawable exists.
        return if (resId == 0) {
            context.resources.getIdentifier("drawable/$lower", null, context.packageName)
        } else {
            resId
        }
    }
}
