/*
 * Declares no navigation actions, and its companion object has nothing to call.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation

class QrCodeFragmentDirections {
    companion object {
    }
}
