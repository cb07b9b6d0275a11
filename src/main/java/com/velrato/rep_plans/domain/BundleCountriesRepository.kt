/*
 * Stores and exposes three bundle catalogs: global bundles, regional bundles and countries. Each
 * is read through a property and written through its own save method.
 */
package com.velrato.rep_plans.domain

interface BundleCountriesRepository {

    fun getGlobalBundles(): List<BundleGlobal>
    fun saveGlobalBundles(bundles: List<BundleGlobal>)

    fun getRegionBundles(): List<BundleRegion>
    fun saveRegionBundles(regions: List<BundleRegion>)

    fun getCountries(): List<BundleCountry>
    fun saveCountries(countries: List<BundleCountry>)
}
