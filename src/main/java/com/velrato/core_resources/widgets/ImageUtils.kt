/*
 * Builds MediaStore image values for a PNG whose display name and title are both the given id.
 * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds.
 */
package com.velrato.core_resources.widgets

import android.content.ContentValues
import android.provider.MediaStore

object ImageUtils {
    fun createImageValues(id: String): ContentValues = ContentValues().apply {
        put(MediaStore.Images.ImageColumns.DISPLAY_NAME, id)
        put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        // Integer division truncates: 5500 ms becomes 5 s.
        put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        put(MediaStore.Images.ImageColumns.TITLE, id)
    }
}
