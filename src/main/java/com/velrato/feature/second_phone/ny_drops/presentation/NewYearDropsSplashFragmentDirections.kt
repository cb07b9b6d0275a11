/*
 * Exposes no navigation actions; the private constructor leaves only the empty companion object.
 */
package com.velrato.feature.second_phone.ny_drops.presentation

class NewYearDropsSplashFragmentDirections private constructor() {
    companion object
}
