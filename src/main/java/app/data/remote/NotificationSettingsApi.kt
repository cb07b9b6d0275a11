package app.data.remote

/** Marks the account as a review account on the backend, or not (implemented by ReviewSignalsDataSourceImpl). */
interface NotificationSettingsApi {
    suspend fun setReviewAccount(enabled: Boolean)
}
