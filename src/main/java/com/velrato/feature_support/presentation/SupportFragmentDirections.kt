/*
 * Declares no navigation actions from the support screen, and the private constructor blocks
 * instances.
 */
package com.velrato.feature_support.presentation

class SupportFragmentDirections private constructor() {
    companion object {

    }
}
