/*
 * Pairs one history call with its contact, which is null when none.
 */
package app.callhistory

import com.velrato.feature_second_phone_history.domain.SpHistoryCall
import app.model3.SpContact

internal data class SpHistoryWithContact(
    val call: SpHistoryCall,
    val contact: SpContact?
)
