/*
 * Models the row kinds of the region list: a row wrapping one BundleRegion, and a title row that
 * carries no data.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region.data

import com.velrato.rep_plans.domain.BundleRegion

sealed class RegionBundleUI {
    class RegionUI(val bundleRegion: BundleRegion) : RegionBundleUI() {
        /**
         * Equality and hash depend only on the wrapped region, so two wrappers of equal regions
         * count as the same row.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegionUI) return false

            if (bundleRegion != other.bundleRegion) return false

            return true
        }

        override fun hashCode(): Int {
            return bundleRegion.hashCode()
        }

        override fun toString(): String {
            return "RegionUI(bundleRegion=$bundleRegion)"
        }
    }

    class TitleUI : RegionBundleUI() {
        /**
         * Every TitleUI equals every other and all share hash 0, so title rows are
         * interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TitleUI) return false

            return true
        }

        override fun hashCode(): Int {
            return 0.hashCode()
        }

        override fun toString(): String {
            return "TitleUI(textId=0)"
        }
    }
}
