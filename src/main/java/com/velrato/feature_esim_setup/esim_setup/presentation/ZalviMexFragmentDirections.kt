/*
 * Declares no navigation actions, and its companion object is empty.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

class ZalviMexFragmentDirections {
    companion object {
    }
}
