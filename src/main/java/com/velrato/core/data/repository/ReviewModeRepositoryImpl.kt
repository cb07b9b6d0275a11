/*
 * Holds a review-mode flag as a StateFlow that is loaded once from the data store at construction
 * and can later be set by callers. The init coroutine reads the stored value in the background.
 * setActive sets an override flag under the same lock, so a slow initial read cannot overwrite a
 * value the caller already chose. After updating the flow, setActive saves the value locally and
 * then sends it to the remote settings API, logging either failure without undoing the in-memory
 * change.
 */
package com.velrato.core.data.repository

import app.repository2.ActiveState
import com.velrato.core.data.local.datastore.ReviewModeDataStore
import app.data.remote.NotificationSettingsApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ReviewModeRepositoryImpl(
    appScope: CoroutineScope,
    private val local: ReviewModeDataStore,
    private val signals: NotificationSettingsApi,
) : ActiveState {

    // Once set explicitly, the stored value no longer overwrites the state.
    @Volatile private var reviewerOverride = false

    /**
     * Starts as false, so collectors see false until the stored value loads or setActive runs.
     */
    private val reviewerState = MutableStateFlow(false)

    private val isReviewer: StateFlow<Boolean> = reviewerState.asStateFlow()

    override fun getActiveFlow(): StateFlow<Boolean> = isReviewer

    init {
        appScope.launch {
            val saved = try {
                local.isReviewer()
            } catch (e: Exception) {
                Timber.d(e)
                // If the read fails, the flag keeps its current value and no retry is made.
                return@launch
            }
            // This lock pairs with the one in setActive: if setActive ran first, the override is
            // true and the stored value is dropped.
            synchronized(this@ReviewModeRepositoryImpl) {
                if (!reviewerOverride) reviewerState.value = saved
            }
        }
    }

    override suspend fun setActive(active: Boolean) {
        synchronized(this) {
            reviewerOverride = true
            reviewerState.value = active
        }
        // Each side effect has its own try, so a failed local write still lets the remote call
        // run, while cancellation is rethrown and stops both.
        try {
            local.setReviewer(active)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
        }
        try {
            signals.setReviewAccount(active)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
