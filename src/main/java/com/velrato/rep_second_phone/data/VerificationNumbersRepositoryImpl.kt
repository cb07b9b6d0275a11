/*
 * Keeps the latest verification numbers in memory and broadcasts every save to observers through a
 * SharedFlow. A save updates the in-memory snapshot at once, while the emit runs later in a
 * coroutine on the app scope. As a result, getVerificationNumbers can return the new list before
 * collectors receive it.
 */
package com.velrato.rep_second_phone.data

import com.velrato.rep_second_phone.domain.VerificationNumbersRepository
import com.velrato.rep_second_phone.domain.entity.VerificationNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class VerificationNumbersRepositoryImpl(
    private val appCoroutineScope: CoroutineScope,
) : VerificationNumbersRepository {

    /**
     * There is no replay, so a collector that subscribes after an emission misses it and should
     * read getVerificationNumbers for the current value.
     */
    private val _verificationNumbersFlow: MutableSharedFlow<List<VerificationNumber>> = MutableSharedFlow()

    private var _verificationNumbers: List<VerificationNumber> = emptyList()

    init {
        appCoroutineScope.launch {
            // With no replay, only collectors that are already subscribed when this coroutine runs
            // receive this initial empty list.
            _verificationNumbersFlow.emit(emptyList())
        }
    }

    override fun getVerificationNumbers(): List<VerificationNumber> {
        return _verificationNumbers
    }

    override fun saveVerificationNumbers(value: List<VerificationNumber>) {
        _verificationNumbers = value
        // Without a buffer, emit suspends until subscribers take the value, so it is launched
        // rather than called from this non-suspending method.
        appCoroutineScope.launch {
            _verificationNumbersFlow.emit(value)
        }
    }

    override fun observeVerificationNumbers(): SharedFlow<List<VerificationNumber>> {
        return _verificationNumbersFlow
    }
}
