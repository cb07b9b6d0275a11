/*
 * Holder class that cannot be instantiated; its empty companion object defines no navigation
 * actions.
 */
package com.velrato.feature_onboarding.first_choice

class FirstChoiceFragmentDirections private constructor() {
    companion object
}
