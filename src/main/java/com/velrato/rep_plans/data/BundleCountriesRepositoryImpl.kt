/*
 * Holds the country, region and global bundle lists in memory. Each list starts empty, and each
 * save replaces it wholesale with the reference passed in, without merging or copying.
 */
package com.velrato.rep_plans.data

import com.velrato.rep_plans.domain.BundleCountriesRepository
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleGlobal
import com.velrato.rep_plans.domain.BundleRegion

class BundleCountriesRepositoryImpl : BundleCountriesRepository {

    /**
     * The lists live only as long as this instance, so a new instance returns empty lists until
     * the first save.
     */
    private var countries: List<BundleCountry> = emptyList()
    private var regions: List<BundleRegion> = emptyList()
    private var globals: List<BundleGlobal> = emptyList()

    override fun saveGlobalBundles(globalBundles: List<BundleGlobal>) {
        globals = globalBundles
    }

    override fun getGlobalBundles(): List<BundleGlobal> = globals

    override fun saveRegionBundles(regionBundles: List<BundleRegion>) {
        regions = regionBundles
    }

    override fun getRegionBundles(): List<BundleRegion> = regions

    override fun getCountries(): List<BundleCountry> = countries

    override fun saveCountries(countryList: List<BundleCountry>) {
        countries = countryList
    }
}
