/*
 * Holds one Boolean flag that starts as false, and every injection point shares it because the
 * class is a Singleton.
 */
package com.velrato.feature_esim_setup.mobile_data.domain

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class ExpiredPlansTabTrackerUseCase @Inject constructor() {
    private val mutableSelected = MutableStateFlow(false)
    /**
     * Exposing it as a read-only StateFlow means only this class can change the value.
     */
    val selected: StateFlow<Boolean> = mutableSelected

    /** Records that the expired-plans tab has been opened; the flag stays true from then on. */
    fun select() {
        mutableSelected.value = true
    }
}
