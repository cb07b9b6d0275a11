/*
 * Runs one step of the outgoing-message chain. When the message carries local URIs, it records
 * each file not yet uploaded as a pending database row and hands every URI to UploadWarden. It
 * then rebuilds the message's file list from the rows whose names match the strings the upload
 * returns. The message then passes to the next handler through the base class.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner

import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.database.models.chat.files.DFile
import com.synevik.library.utils.logger.HcLogger

import kotlinx.coroutines.flow.MutableSharedFlow

/*
    Files that are not uploaded yet are stored as pending, uploaded through the UploadWarden
    and then attached to the message before it is passed on
 */
internal class UploadFileHandler(
    private val filesDao: FilesDao,
    private val uploadWarden: UploadWarden,
    private val logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(
        model: MessageOutModel,
        flow: MutableSharedFlow<Any>,
        lifecycle: LifecycleOwner
    ): Boolean {
        val uris = model.uris

        // With no URIs the message skips the database and upload work and goes straight to the
        // base handler.
        if (uris.isEmpty()) {
            return super.handle(model, flow, lifecycle)
        }

        logger.logDebug(
            TAG,
            "Upload ${uris.size} file(s)"
        )

        val filesToAdd = uris.mapNotNull { uri ->
            val entity = filesDao.getByName(uri.uri.toString())
            // A file gets a PENDING row when it has no row yet or its row is in any status other
            // than UPLOADED, keyed by its URI string; an already uploaded file maps to null, so it
            // is left out of the insert.
            return@mapNotNull if (entity == null || entity.status != DFile.Status.UPLOADED) {
                DFile(
                    uri.uri.toString(),
                    uri.name.orEmpty(),
                    "",
                    uri.size,
                    "",
                    uri.mimeType,
                    DFile.Status.PENDING
                )
            } else {
                null
            }
        }

        filesDao.insertAll(filesToAdd)

        logger.logDebug(
            TAG,
            "Added ${filesToAdd.size} file(s) to database as pending. \n" +
                    filesToAdd.joinToString("\n") { it.toString() }
        )

        // Every URI is passed here, already uploaded ones included; each returned string is looked
        // up as a row name, and strings with no row are dropped.
        val result = uploadWarden.upload(lifecycle, uris, model.sessionId)
        val resultFiles = result
            .mapNotNull { uri ->
                return@mapNotNull filesDao.getByName(uri)?.let {
                    // The row's uri serves as the file id, its name as both name and original
                    // name, and its path as the URL.
                    MessageOutModel.File.Builder()
                        .withId(it.uri)
                        .withName(it.name)
                        .withUrl(it.path)
                        .withSize(it.size)
                        .withOriginalName(it.name)
                        .build()
                }
            }

        // Assignment replaces any files the model already held instead of appending.
        model.files = resultFiles

        return super.handle(model, flow, lifecycle)
    }

    companion object {
        private const val TAG = "UploadWarden"
    }

}
