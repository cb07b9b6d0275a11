/*
 * Keeps the user's chosen state in SharedPreferences and the last fetched state list in memory,
 * and broadcasts each new list through a shared flow. Two preference keys hold the selection.
 */
package com.velrato.feature_second_phone.sp_states.data

import android.content.SharedPreferences
import com.velrato.feature_second_phone.sp_states.domain.SecondPhoneUsaState
import com.velrato.feature_second_phone.sp_states.domain.SpStatesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SpStatesRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
    private val appCoroutineScope: CoroutineScope
): SpStatesRepository {
    /**
     * Replays the latest list, so a collector that subscribes after an emission still receives it.
     */
    val _statesFlow: MutableSharedFlow<List<SecondPhoneUsaState>> = MutableSharedFlow(replay = 1)

    init {
        appCoroutineScope.launch {
            _statesFlow.emit(listOf())
        }
    }

    var states = listOf<SecondPhoneUsaState>()

    override fun saveSelectedState(name: String, phoneCode: String) {
        with(sharedPrefs.edit()) {
            putString(SP_STATES_FILTER_NAME, name)
            putString(SP_STATES_FILTER_PHONE_CODE, phoneCode)
            // apply commits in the background, but later reads through the same SharedPreferences
            // already see the new values.
            apply()
        }
    }

    override fun clearStates() {
        with(sharedPrefs.edit()) {
            // Putting null removes the key, so both getters return null afterwards.
            putString(SP_STATES_FILTER_NAME, null)
            putString(SP_STATES_FILTER_PHONE_CODE, null)
            apply()
        }
    }

    override fun saveStates(value: List<SecondPhoneUsaState>) {
        this.states = value
        // The field updates synchronously. emit can suspend until collectors take the value, so it
        // runs on the app scope and saveStates does not wait.
        appCoroutineScope.launch {
            _statesFlow.emit(value)
        }
    }

    override fun getSelectedStateName(): String? {
        return sharedPrefs.getString(SP_STATES_FILTER_NAME, null)
    }

    override fun getStatesFlow(): MutableSharedFlow<List<SecondPhoneUsaState>> = _statesFlow

    override fun getSelectedStateShortName(): String? {
        // Reads the value that saveSelectedState stored as phoneCode.
        return sharedPrefs.getString(SP_STATES_FILTER_PHONE_CODE, null)
    }

    companion object {
        private const val SP_STATES_FILTER_NAME = "PREF_STATE_FILTER_NAME"
        private const val SP_STATES_FILTER_PHONE_CODE = "PREF_STATE_FILTER_PHONE_CODE"
    }
}
