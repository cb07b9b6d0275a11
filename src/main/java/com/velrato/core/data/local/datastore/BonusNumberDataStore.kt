/*
 * Keeps the latest bonus announcement in a preferences DataStore and exposes it as a flow.
 * recordAnnouncement stores phone, creation time and shown time together unless a newer one is
 * stored, recordBaseline writes a shown time only into an empty store, and clear wipes every key.
 */
package com.velrato.core.data.local.datastore

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.dto.BonusAnnouncementDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The preferences file this store keeps its values in. */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "bonus_number")

class BonusNumberDataStore(
    context: Application,
) {
    private val dataStore = context.dataStore

    // Emits a full announcement when phone and creation time are both stored, a shownAt-only
    // announcement when only a baseline exists, and null otherwise; a phone without a creation
    // time is ignored.
    val announcementFlow: Flow<BonusAnnouncementDto?> = dataStore.data.map { prefs ->
        val phone = prefs[lastPhoneKey]
        val createdAt = prefs[lastCreatedAtKey]
        val shownAt = prefs[lastShownAtKey]
        if (phone != null && createdAt != null) {
            BonusAnnouncementDto(phone, createdAt, shownAt)
        } else {
            shownAt?.let { BonusAnnouncementDto(phone = null, createdAt = null, shownAt = it) }
        }
    }

    suspend fun recordAnnouncement(dto: BonusAnnouncementDto) {
        // Announcements lacking a phone or creation time are dropped without writing.
        val phone = dto.phone ?: return
        val createdAt = dto.createdAt ?: return
        dataStore.edit { prefs ->
            // Never replace a stored announcement with an older one
            val existing = prefs[lastCreatedAtKey]
            // Compares strings lexically, so the order is right only when timestamps sort that
            // way; an equal creation time still overwrites.
            if (existing != null && createdAt < existing) {
                return@edit
            }

            prefs[lastPhoneKey] = phone
            prefs[lastCreatedAtKey] = createdAt
            val shownAt = dto.shownAt
            if (shownAt != null) {
                prefs[lastShownAtKey] = shownAt
            } else {
                // Clears a shown time left by an earlier announcement or baseline.
                prefs.remove(lastShownAtKey)
            }
        }
    }

    suspend fun recordBaseline(shownAt: String) {
        dataStore.edit { prefs ->
            val createdAtExists = prefs[lastCreatedAtKey] != null
            val shownAtExists = prefs[lastShownAtKey] != null
            // A baseline is written only into an empty store, never over an announcement or an
            // earlier baseline.
            if (createdAtExists || shownAtExists) return@edit

            prefs[lastShownAtKey] = shownAt
        }
    }

    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    private companion object {
        val lastPhoneKey = stringPreferencesKey("BONUS_LAST_PHONE")
        val lastCreatedAtKey = stringPreferencesKey("BONUS_LAST_CREATED_AT")
        val lastShownAtKey = stringPreferencesKey("BONUS_LAST_SHOWN_AT")
    }
}
