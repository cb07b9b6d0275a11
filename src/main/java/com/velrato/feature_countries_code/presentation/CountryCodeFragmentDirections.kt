/*
 * Declares a type whose companion object holds no members.
 */
package com.velrato.feature_countries_code.presentation

class CountryCodeFragmentDirections {
    companion object {

    }
}
