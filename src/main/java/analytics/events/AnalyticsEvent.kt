/*
 * Defines a closed set of analytics events, each carrying an event name string and a map of
 * properties. Screen-view events carry no payload: each is an ordinary class exposing one shared
 * `instance`, and equality depends only on its type. Events with a payload are data classes that
 * build their property map once, at construction, from their own constructor fields. Along the way
 * they turn `ProductType` and `Source` into their `value` strings.
 */
package analytics.events

import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.analytics.customerio.ProductType

/**
 * `properties` defaults to an empty map, which is what every screen-view subclass passes. Keys are
 * snake_case strings, and values may be null.
 */
sealed class AnalyticsEvent(val eventName: String, val properties: Map<String, Any?> = emptyMap()) {

    // Screen events carry no data, so any two instances of the same type are equal.
    class AppOpened(eventName: String) : AnalyticsEvent(eventName) {

        /**
         * Equality checks only the type and ignores `eventName`, so `AppOpened("x")` equals
         * `AppOpened.instance` even though the two report different names.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is AppOpened
        }

        /**
         * A constant hash keeps `hashCode` consistent with the type-only `equals`.
         */
        override fun hashCode(): Int = -600420254

        /**
         * Returns the type name, not `eventName`.
         */
        override fun toString(): String = "AppOpened"

        companion object {
            @JvmField
            val instance = AppOpened("app_opened")
        }
    }

    /**
     * The map is built from the same constructor values, so a `copy()` with a new `price` also
     * gets a matching `"price"` entry. `price` goes in as a raw `Double` with no formatting.
     */
    data class CheckoutStarted(
        val id: String,
        val productType: ProductType,
        val price: Double,
        val currency: String,
        val source: String,
        val coverage: String
    ) : AnalyticsEvent(
        "checkout_started", mapOf(
            "id" to id,
            "product_type" to productType.value,
            "price" to price,
            "currency" to currency,
            "source" to source,
            "coverage" to coverage
        )
    )

    /**
     * Unlike the other payload events, this one has no `id` entry. Its map holds only two keys.
     */
    data class OffersViewed(val productType: ProductType, val coverage: String) : AnalyticsEvent(
        "offers_viewed", mapOf(
            "product_type" to productType.value,
            "coverage" to coverage
        )
    )

    /**
     * `source` is kept as the `AnalyticsManager.Source` object in the data-class fields, but only
     * `source.value` reaches the map.
     */
    data class OfferViewed(
        val id: String,
        val productType: ProductType,
        val source: AnalyticsManager.Source,
        val coverage: String
    ) : AnalyticsEvent(
        "offer_viewed", mapOf(
            "id" to id,
            "product_type" to productType.value,
            "source" to source.value,
            "coverage" to coverage
        ),
    )

    /**
     * Follows the same type-only equality and shared-instance pattern as `AppOpened`.
     */
    class UserEsimsScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is UserEsimsScreenViewed
        }

        override fun hashCode(): Int = -220341634

        override fun toString(): String = "UserEsimsScreenViewed"

        companion object {
            @JvmField
            val instance = UserEsimsScreenViewed("user_esims_screen_viewed")
        }
    }

    class UserNumbersScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is UserNumbersScreenViewed
        }

        override fun hashCode(): Int = 2109400999

        override fun toString(): String = "UserNumbersScreenViewed"

        companion object {
            @JvmField
            val instance = UserNumbersScreenViewed("user_numbers_screen_viewed")
        }
    }

    class EsimsCountriesScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is EsimsCountriesScreenViewed
        }

        override fun hashCode(): Int = -1400536821

        override fun toString(): String = "EsimsCountriesScreenViewed"

        companion object {
            @JvmField
            val instance = EsimsCountriesScreenViewed("esims_countries_screen_viewed")
        }
    }

    class EsimsRegionsScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is EsimsRegionsScreenViewed
        }

        override fun hashCode(): Int = 1625850774

        override fun toString(): String = "EsimsRegionsScreenViewed"

        companion object {
            @JvmField
            val instance = EsimsRegionsScreenViewed("esims_regions_screen_viewed")
        }
    }

    class NumbersCountriesScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is NumbersCountriesScreenViewed
        }

        override fun hashCode(): Int = 1392283842

        override fun toString(): String = "NumbersCountriesScreenViewed"

        companion object {
            @JvmField
            val instance = NumbersCountriesScreenViewed("numbers_countries_screen_viewed")
        }
    }

    /**
     * As with the other screen events, a differently named instance would still compare equal
     * here.
     */
    class TopUpBalanceScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is TopUpBalanceScreenViewed
        }

        override fun hashCode(): Int = 1156342820

        override fun toString(): String = "TopUpBalanceScreenViewed"

        companion object {
            @JvmField
            val instance = TopUpBalanceScreenViewed("top_up_balance_screen_viewed")
        }
    }

    class SettingsScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is SettingsScreenViewed
        }

        override fun hashCode(): Int = -1371170853

        override fun toString(): String = "SettingsScreenViewed"

        companion object {
            @JvmField
            val instance = SettingsScreenViewed("settings_screen_viewed")
        }
    }

    class SupportScreenViewed(eventName: String) : AnalyticsEvent(eventName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is SupportScreenViewed
        }

        override fun hashCode(): Int = -1777812617

        override fun toString(): String = "SupportScreenViewed"

        companion object {
            /**
             * Only this shared instance reports `"support_screen_viewed"`. Any other instance
             * reports whatever name it was constructed with.
             */
            @JvmField
            val instance = SupportScreenViewed("support_screen_viewed")
        }
    }
}
