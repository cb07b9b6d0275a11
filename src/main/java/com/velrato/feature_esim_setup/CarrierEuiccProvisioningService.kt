/*
 * Holds an activation code for bound clients: every bind returns the same binder, whose setter
 * writes the code onto the service and whose reader returns the last value written.
 */
package com.velrato.feature_esim_setup

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.service.euicc.ICarrierEuiccProvisioningService

class CarrierEuiccProvisioningService : Service() {
    /**
     * Empty until setActivationCode is first called; each later call overwrites it.
     */
    var activationCode = ""

    val binder: ProvisioningBinder = ProvisioningBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    inner class ProvisioningBinder : ICarrierEuiccProvisioningService.Stub() {
        init {
            // Registers this binder under the interface descriptor, so in-process lookups for that
            // descriptor get this object directly.
            attachInterface(this, "android.service.euicc.ICarrierEuiccProvisioningService")
        }

        override fun setActivationCode(activationCode: String) {
            this@CarrierEuiccProvisioningService.activationCode = activationCode
        }

        /** The code last set, which the platform reads back through getActivationCode. */
        override fun currentActivationCode(): String = this@CarrierEuiccProvisioningService.activationCode
    }
}
