/*
 * Exposes stored bonus announcements as a flow of BonusAnnouncementEntry mapped from the data
 * store's DTO. When the store emits null, the current UTC time is recorded as a baseline and that
 * null is dropped, so collectors only see entries. Saving and resetting delegate straight to the
 * data store.
 */
package com.velrato.core.data.repository

import app.dispatch2.DispatcherProvider
import app.dto.BonusAnnouncementDto
import com.velrato.core.data.local.datastore.BonusNumberDataStore
import app.model3.BonusAnnouncementEntry
import app.repository2.ItemRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BonusNumberRepositoryImpl(
    private val localDataSource: BonusNumberDataStore,
    dispatchersProvider: DispatcherProvider
) : ItemRepository {

    /**
     * flowOn applies to everything upstream, so the baseline write and the mapping run on the io
     * dispatcher.
     */
    private val lastAnnouncedFlow = localDataSource.announcementFlow
        .onEach { savedNumber ->
            // Nothing stored yet: save the current UTC time instead.
            if (savedNumber == null) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                val formattedDate = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.US
                ).apply {
                    // UTC makes the stored string independent of the device time zone.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(Date())
                localDataSource.recordBaseline(formattedDate)
            }
        }
        .filterNotNull()
        .map { BonusAnnouncementEntry(it.phone, it.createdAt, it.shownAt) }
        .flowOn(dispatchersProvider.ioDispatcher)


    override fun getItems() = lastAnnouncedFlow

    override suspend fun resetAnnouncements() {
        localDataSource.clear()
    }

    override suspend fun saveLastAnnounced(entry: BonusAnnouncementEntry) {
        val announcement = BonusAnnouncementDto(entry.phone, entry.createdAt, entry.shownAt)
        // Copies the three entry fields into the DTO unchanged.
        localDataSource.recordAnnouncement(announcement)
    }
}
