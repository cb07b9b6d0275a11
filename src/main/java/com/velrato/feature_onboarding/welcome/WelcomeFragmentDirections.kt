/*
 * Holder class that cannot be instantiated; its empty companion object defines no navigation
 * actions.
 */
package com.velrato.feature_onboarding.welcome

class WelcomeFragmentDirections private constructor() {
    companion object
}
