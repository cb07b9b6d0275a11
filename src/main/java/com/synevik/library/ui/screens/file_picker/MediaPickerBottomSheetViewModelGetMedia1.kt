/*
 * Loads recent gallery media off the main thread and reports progress through mediaEvent: a
 * Loading state first, then a Loaded list built from getVideos, or an Error state if any step
 * throws.
 */
package com.synevik.library.ui.screens.file_picker

import androidx.lifecycle.viewModelScope
import com.synevik.library.repository.models.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal inline fun MediaPickerBottomSheetViewModel.getMedia() {
    viewModelScope.launch {
        try {
            mediaEvent.k(LoadingState.Loading())

            val resolver = context.contentResolver

            val videos = withContext(Dispatchers.IO) { getVideos(resolver) }

            val result = videos.toMutableList()
            // Reorders the list by MediaStore id, largest first, replacing the date-modified order
            // that getVideos returned.
            result.sortByDescending { it.id }
            mediaEvent.k(LoadingState.Loaded(result))
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message
            mediaEvent.k(LoadingState.Error())
        }
    }
}
