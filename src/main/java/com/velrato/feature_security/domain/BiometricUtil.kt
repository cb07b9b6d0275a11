package com.velrato.feature_security.domain

/**
 * Declares a singleton object that has no state and no members.
 */
object BiometricUtil
