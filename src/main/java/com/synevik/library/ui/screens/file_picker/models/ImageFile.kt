/*
 * Parcelable media-file model for a picked image, holding only the id and URI it shares with every
 * MediaFile.
 */
package com.synevik.library.ui.screens.file_picker.models

import android.os.Parcelable
import com.synevik.library.utils.uri.SUri
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageFile(
    override val id: Long,
    override val uri: SUri,
) : MediaFile(id, uri), Parcelable
