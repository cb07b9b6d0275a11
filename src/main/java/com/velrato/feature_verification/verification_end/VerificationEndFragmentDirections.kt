/*
 * Holds no navigation actions; the private constructor and empty companion prevent any instance.
 */
package com.velrato.feature_verification.verification_end

class VerificationEndFragmentDirections private constructor() {
    companion object
}
