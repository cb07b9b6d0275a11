/*
 * An empty holder with a private constructor that offers no navigation actions.
 */
package com.velrato.feature_buy_mobile_data.presentation

class QuavaVoFragmentDirections private constructor() {
    companion object
}
