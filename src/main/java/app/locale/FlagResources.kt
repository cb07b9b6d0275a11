/*
 * Resolves country and region codes to flag drawables and display names. Country flags are found
 * by building a drawable name at runtime, falling back to a no-connection icon when none exists,
 * while region flags come from a fixed table. Names come from string resources for the two
 * subdivision codes and the region groups, and otherwise from Locale's display country for the
 * code. getCountryName and getCountryLabel apply the same logic and differ only in where strings
 * are read from.
 */
package app.locale

import android.content.Context
import app.common.contract.ResourceProvider
import java.util.Locale

/**
 * Country ISO code to flag drawable resolution, and country and region name display.
 *
 * Drawable resource names follow the pattern: flag_{iso2_lowercase_hyphen_to_underscore},
 * with "sct" and "eng" mapped to their gb_ forms and "europe" mapped to "eu".
 */
object FlagResources {

    // Subdivision codes whose display names come from string resources
    val subdivisionNames: Map<String, Int> = mapOf(
        "gb-sct" to R.string.country_gb_sct,
        "gb-eng" to R.string.country_gb_eng,
    )

    /**
     * Keys must be lowercase and untrimmed-free, since getRegionName trims and lowercases before
     * lookup; WithCoverage entries are formatted with a coverage count.
     */
    val regionGroups = mapOf(
        "europe"               to RegionEntry.Plain(R.string.region_europe),
        "asia"                 to RegionEntry.Plain(R.string.region_asia),
        "america"              to RegionEntry.Plain(R.string.region_america),
        "africa"               to RegionEntry.Plain(R.string.region_africa),
        "americas"             to RegionEntry.Plain(R.string.region_americas),
        "balkans"              to RegionEntry.Plain(R.string.region_balkans),
        "europe+"              to RegionEntry.Plain(R.string.region_europe_plus),
        "north-america"        to RegionEntry.Plain(R.string.region_north_america),
        "oceania"              to RegionEntry.Plain(R.string.region_oceania),
        "caribbean"            to RegionEntry.Plain(R.string.region_caribbean),
        "europe-usa"           to RegionEntry.Plain(R.string.region_europe_usa),
        "middle-east"          to RegionEntry.Plain(R.string.region_middle_east),
        "americas-us-ca"       to RegionEntry.Plain(R.string.region_americas_us_ca),
        "worldwide"            to RegionEntry.Plain(R.string.region_worldwide),
        "global"               to RegionEntry.WithCoverage(),
        "global-light"         to RegionEntry.WithCoverage(),
        "global-standard"      to RegionEntry.WithCoverage(),
        "global-max"           to RegionEntry.WithCoverage(),
        "europe-usa-business-hubs" to RegionEntry.WithCoverage(),
    )

    /**
     * Plain holds a fixed string, while WithCoverage defaults to region_coverage and is always
     * formatted with the caller's totalCoverage.
     */
    sealed class RegionEntry {
        data class Plain(val resId: Int) : RegionEntry()
        data class WithCoverage(val resId: Int = R.string.region_coverage) : RegionEntry()
    }

    fun getFlagResId(context: Context, iso2Name: String): Int {
        // Trims and lowercases, then maps special codes, e.g. " SCT " becomes "gb_sct", "europe"
        // becomes "eu", and "gb-eng" becomes "gb_eng" through the hyphen replacement.
        val base = iso2Name.trim().lowercase().let { code ->
            when {
                code == "sct" -> "gb_sct"
                code == "eng" -> "gb_eng"
                code == "europe" -> "eu"
                else -> code.replace('-', '_')
            }
        }
        val resName = "flag_$base"
        // getIdentifier returns 0 when no drawable has that name, which selects the fallback
        // below.
        val resId = context.resources.getIdentifier(resName, "drawable", context.packageName)
        return if (resId != 0) {
            resId
        } else {
            R.drawable.ic_no_connection_data
        }
    }

    fun getFlagForRegion(iso2Name: String): Int {
        // Unlike getFlagResId this does not trim, so " asia" falls through to the else branch;
        // lowercasing uses Locale.US for a stable result.
        return when (iso2Name.lowercase(Locale.US)) {
            "global-light", "global-standard", "global-max", "global", "worldwide" -> R.drawable.flag_global
            "europe-usa-business-hubs"                                       -> R.drawable.flag_europe_usa_business_hubs
            "europe-usa"                                                     -> R.drawable.flag_europe_usa
            "europe+"                                                        -> R.drawable.flag_europe_plus
            "europe"                                                         -> R.drawable.flag_europe
            "asia"                                                           -> R.drawable.flag_asia
            "america"                                                        -> R.drawable.flag_america
            "americas"                                                       -> R.drawable.flag_americas
            "africa"                                                         -> R.drawable.flag_africa
            "balkans"                                                        -> R.drawable.flag_balkans
            "caribbean"                                                      -> R.drawable.flag_caribbean
            "middle-east"                                                    -> R.drawable.flag_middle_east
            "north-america"                                                  -> R.drawable.flag_north_america
            "oceania"                                                        -> R.drawable.flag_oceania
            "americas-us-ca"                                                 -> R.drawable.flag_americas_us_ca
            // fallback drawable for unknown regions
            else                                                             -> 2131231710
        }
    }

    /**
     * The trimmed, lowercased key is used only for the subdivision lookup, while Locale receives
     * the raw code, e.g. "GB-SCT" gives the string resource and "fr" gives the default-locale name
     * of France.
     */
    fun getCountryName(resources: ResourceProvider, iso2Name: String): String {
        val key = iso2Name.trim().lowercase()
        val resId = subdivisionNames[key]
        return if (resId != null) {
            resources.getString(resId)
        } else {
            Locale("", iso2Name).displayCountry
        }
    }

    /** Android View variant of [getCountryName] that reads strings from [context]. */
    fun getCountryLabel(context: Context, iso2Name: String): String {
        val key = iso2Name.trim().lowercase()
        val resId = subdivisionNames[key]
        return if (resId != null) {
            context.getString(resId)
        } else {
            Locale("", iso2Name).displayCountry
        }
    }

    /**
     * For example, "Global" with totalCoverage 120 matches WithCoverage and formats 120 into
     * region_coverage, while "asia" matches Plain and needs no count.
     */
    fun getRegionName(resources: ResourceProvider, iso2Name: String, totalCoverage: Int): String {
        val key = iso2Name.trim().lowercase()
        val entry = regionGroups[key]
        return when (entry) {
            is RegionEntry.Plain        -> resources.getString(entry.resId)
            is RegionEntry.WithCoverage -> resources.getFormattedString(entry.resId, totalCoverage)
            // Codes absent from regionGroups, such as plain country codes, fall back to the
            // default-locale country name.
            null                        -> Locale("", iso2Name).displayCountry
        }
    }
}
