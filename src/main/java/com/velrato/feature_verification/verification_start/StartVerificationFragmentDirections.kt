/*
 * Defines no navigation actions; the private constructor prevents instances.
 */
package com.velrato.feature_verification.verification_start

class StartVerificationFragmentDirections private constructor() {
    companion object
}
