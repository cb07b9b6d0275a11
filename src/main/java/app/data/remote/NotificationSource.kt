package app.data.remote

interface NotificationSource {
    /**
     * Takes both the current and the previous instance id, plus a force flag.
     */
    suspend fun updateNotifications(firebaseInstanceId: String, oldFirebaseInstanceId: String, force: Boolean): Unit
}
