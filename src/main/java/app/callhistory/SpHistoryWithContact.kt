package app.callhistory

import calls.Call2
import app.model3.SpContact

/**
 * Pairs a call with its contact. contact is null when none is attached.
 */
internal data class SpHistoryWithContact(
    val call: Call2,
    val contact: SpContact?
)
