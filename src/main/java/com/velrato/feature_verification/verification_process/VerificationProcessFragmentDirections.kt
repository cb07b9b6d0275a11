/*
 * Holds no navigation actions; the private constructor and empty companion prevent any instance.
 */
package com.velrato.feature_verification.verification_process

class VerificationProcessFragmentDirections private constructor() {
  companion object
}
