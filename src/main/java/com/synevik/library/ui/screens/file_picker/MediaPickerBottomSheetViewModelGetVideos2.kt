/*
 * Queries MediaStore for the 20 most recently modified images and videos on external storage and
 * turns each row into an ImageFile or VideoFile. The form of the query depends on the API level.
 * Rows are read in cursor order, so the returned list keeps the date-modified descending order.
 * Videos also get a formatted duration and a mini thumbnail, which is loaded synchronously, so
 * callers such as getMedia run this on the IO dispatcher.
 */
package com.synevik.library.ui.screens.file_picker

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.synevik.library.ui.screens.file_picker.models.ImageFile
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import com.synevik.library.ui.screens.file_picker.models.VideoFile
import com.synevik.library.utils.uri.SUri

internal inline fun MediaPickerBottomSheetViewModel.getVideos(resolver: ContentResolver): ArrayList<MediaFile> {

    val list = ArrayList<MediaFile>()

    // API 29 and up use the VOLUME_EXTERNAL constant, and older levels pass the "external" volume
    // name directly.
    val mediaCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATE_MODIFIED
    )

    // Matches rows whose media type is image or video, and the two placeholders take selectionArgs
    // in order.
    val selection =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
    val selectionArgs = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
    )

    // Only used below API 26, where LIMIT is appended to the sort clause because that query
    // overload has no separate limit argument.
    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC LIMIT 20"
    val cursor: Cursor? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Limit, sort and selection are passed as query arguments
            val bundle = bundleOf(
                ContentResolver.QUERY_ARG_LIMIT to 20,
                ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                ContentResolver.QUERY_ARG_SQL_SELECTION to selection,
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to selectionArgs
            )
            resolver.query(mediaCollection, projection, bundle, null)
        } else context.contentResolver.query(
            mediaCollection,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )

    // use closes the cursor even if a row throws, and a null cursor yields an empty list.
    cursor?.use { cursor ->

        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)

        while (cursor.moveToNext()) {

            val id = cursor.getLong(idColumn)

            // Builds the per-item URI from the collection URI and the row id, and SUri wraps it
            // together with the resolver.
            val contentUri = ContentUris.withAppendedId(
                mediaCollection,
                id
            )

            val mimeType: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)) ?: ""
            // Rows whose MIME type names neither video nor image add nothing to the list.
            if (mimeType.contains("video")) {
                val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))
                // Splits milliseconds into clock parts. For example, 3,725,000 ms gives 1 h, 2 min
                // and 5 s, shown as "01:02:05", while 75,000 ms has no hours and gives "01:15".
                val seconds = (duration / 1000).toInt() % 60
                val minutes = (duration / (1000 * 60) % 60)
                val hours = (duration / (1000 * 60 * 60) % 24)

                val result = if (hours == 0L) {
                    String.format("%02d:%02d", minutes, seconds)
                } else {
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                }

                // A failed thumbnail lookup is logged and leaves the thumbnail null, and the video
                // is still listed.
                val thumbnail: Bitmap? = try {
                    val options = BitmapFactory.Options().also {
                        // A sample size of 1 decodes without downscaling.
                        it.inSampleSize = 1
                    }
                    MediaStore.Video.Thumbnails.getThumbnail(
                        resolver,
                        id,
                        MediaStore.Images.Thumbnails.MINI_KIND,
                        options
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                list.add(
                    VideoFile(
                        id = id,
                        path = SUri(resolver, contentUri),
                        duration = result,
                        thumbnail = thumbnail
                    )
                )
            } else if (mimeType.contains("image")) {
                list.add(
                    ImageFile(
                        id = id,
                        path = SUri(resolver, contentUri)
                    )
                )
            }
        }
    }
    return list
}
