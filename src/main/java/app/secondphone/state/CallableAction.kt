/*
 * Bundles several zero-argument callbacks into one Function0. The integer kind picks the work, and
 * each branch casts the untyped target to the type it needs. Most branches forward a fixed action
 * to a fragment or view model, run a wrapped function or Runnable, or hand off to HostComponent or
 * a pending value source. Kind 2 gathers resource roots for a ResourceFiles context: plain
 * directories come as they are, while each jar with a manifest is opened and its central directory
 * read into a ZipArchive.
 */
package app.secondphone.state

import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction
import errors.Throwables
import files.Buffers
import files.FilePath
import files.ZipArchive
import filters.EntryFilter
import holder.ValueSource
import host.HostComponent
import java.io.File
import java.io.IOException
import java.net.URI
import zip.ArchiveEntry
import zip.DirectoryEnd
import zip.ResourceFiles
import zip.ZipReading

class CallableAction(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kind is fixed at construction, so a target that doesn't match its kind fails with
     * ClassCastException only when invoke runs. Any kind above 5 falls to the else branch and is
     * read as a ValueSource.Pending.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as SecondPhoneStatesFragment).let { self ->
                self.viewModel.onAction(SecondPhoneAction.OnClearSearch)
                Unit
            }
            1 -> (target as QuavaVoViewModel).let { vm ->
                vm.onAction(QuavaVoActions.OnUnlimitedCoverageClick)
                Unit
            }
            2 -> loadZipEntries(target)
            3 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            4 -> HostComponent.createHelper(target as HostComponent)
            5 -> (target as Runnable).let { block ->
                block.run()
                Unit
            }
            else -> (target as ValueSource.Pending).resolve()
        }
    }

    /**
     * Returns pairs of file access and root: first one per file: directory the loader gives for
     * the empty name, then one per jar:file: manifest. Other URLs are dropped, and any read or
     * format error in an archive aborts the whole call.
     */
    private fun loadZipEntries(target: Any?): Any {
        val context = target as ResourceFiles
        val caller = context.loader
        val fileAccess = context.fileAccess
        val direct = caller.getResources("").toList()
        val directHits = direct.mapNotNull { url ->
            if (url.protocol == "file") {
                FilePath.DIRECTORY_SEPARATOR
                fileAccess to FilePath.fromFile(File(url.toURI()))
            } else null
        }
        val manifestUrls = caller.getResources("META-INF/MANIFEST.MF").toList()
        val archiveHits = manifestUrls.mapNotNull { manifest ->
            val raw = manifest.toString()
            if (!raw.startsWith("jar:file:")) return@mapNotNull null
            val bang = raw.lastIndexOf("!/")
            if (bang == -1) return@mapNotNull null
            FilePath.DIRECTORY_SEPARATOR
            // The archive URI is the text between the jar: prefix and the last !/, so
            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives file:/a/b.jar.
            val archive = FilePath.fromFile(File(URI.create(raw.substring(4, bang))))
            val filter = EntryFilter(4)
            val handle = fileAccess.openReadOnly(archive)
            val zipFs = try {
                // The fixed part of the end of central directory record is 22 bytes, so the scan
                // starts there, and a shorter file is rejected.
                var scanOffset = handle.size() - 22
                if (scanOffset < 0L) {
                    throw IOException("not a zip: size=" + handle.size())
                }
                // The record may be followed by a comment of up to 65535 bytes, so the search goes
                // back at most 65536 bytes further, clamped at 0. For a 100-byte file the scan
                // starts at 78 and fails once it passes below 0.
                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                lateinit var record: DirectoryEnd
                var commentLength = 0
                // Scan backwards for the end of central directory record
                while (true) {
                    // A new reader is opened at each candidate offset and closed in finally; on a
                    // mismatch the offset moves back one byte and the loop retries.
                    val reader = Buffers.buffered(handle.sourceAt(scanOffset))
                    var found = false
                    try {
                        if (reader.readIntLe() == 101010256) {
                            val diskNumber = reader.readShortLe().toInt() and 0xffff
                            val directoryDisk = reader.readShortLe().toInt() and 0xffff
                            val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
                            // The entries on this disk must equal the total entries, and both disk
                            // numbers must be 0; anything else is a multi-disk archive.
                            if (entryCount != (reader.readShortLe().toInt() and 0xffff).toLong() ||
                                diskNumber != 0 || directoryDisk != 0
                            ) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // Skips the directory size. The unsigned 32-bit offset is masked so it
                            // can't turn negative as a Long.
                            reader.skip(4L)
                            val directoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                            commentLength = reader.readShortLe().toInt() and 0xffff
                            record = DirectoryEnd(entryCount, commentLength, directoryOffset)
                            // Reading the comment only consumes it; just its length is kept.
                            reader.readString(commentLength.toLong())
                            found = true
                        }
                    } finally {
                        reader.close()
                    }
                    if (found) break
                    scanOffset += -1L
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }
                // A zip64 locator, when present, replaces the record
                val zip64Offset = scanOffset - 20
                // The locator sits 20 bytes before the end record. When that record starts at
                // offset 20 or less, no locator is read and the 32-bit values stand.
                if (zip64Offset > 0L) {
                    val locator = Buffers.buffered(handle.sourceAt(zip64Offset))
                    var locatorFailure: Throwable? = null
                    try {
                        if (locator.readIntLe() == 117853008) {
                            val directoryDisk = locator.readIntLe()
                            val recordOffset = locator.readLongLe()
                            if (locator.readIntLe() != 1 || directoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            val zip64Reader = Buffers.buffered(handle.sourceAt(recordOffset))
                            // Failures are held rather than thrown so the reader is closed first;
                            // a close error is added as suppressed and the first failure is
                            // rethrown. The locator and the directory reader below follow the same
                            // pattern.
                            var zip64Failure: Throwable? = null
                            try {
                                val signature = zip64Reader.readIntLe()
                                if (signature != 101075792) {
                                    throw IOException(
                                        "bad zip: expected " + ZipReading.toHex(101075792) +
                                            " but was " + ZipReading.toHex(signature)
                                    )
                                }
                                zip64Reader.skip(12L)
                                val diskNumber = zip64Reader.readIntLe()
                                val zip64DirectoryDisk = zip64Reader.readIntLe()
                                val entryCount = zip64Reader.readLongLe()
                                if (entryCount != zip64Reader.readLongLe() || diskNumber != 0 || zip64DirectoryDisk != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                zip64Reader.skip(8L)
                                val directoryOffset = zip64Reader.readLongLe()
                                // The comment length is carried over from the end record found by
                                // the scan.
                                record = DirectoryEnd(entryCount, commentLength, directoryOffset)
                            } catch (e: Throwable) {
                                zip64Failure = e
                            }
                            try {
                                zip64Reader.close()
                            } catch (e: Throwable) {
                                if (zip64Failure == null) zip64Failure = e else Throwables.addSuppressed(zip64Failure, e)
                            }
                            if (zip64Failure != null) throw zip64Failure
                        }
                    } catch (e: Throwable) {
                        locatorFailure = e
                    }
                    try {
                        locator.close()
                    } catch (e: Throwable) {
                        if (locatorFailure == null) locatorFailure = e else Throwables.addSuppressed(locatorFailure, e)
                    }
                    if (locatorFailure != null) throw locatorFailure
                }
                val entries = ArrayList<ArchiveEntry>()
                val directoryReader = Buffers.buffered(handle.sourceAt(record.directoryOffset))
                var readFailure: Throwable? = null
                try {
                    val entryCount = record.entryCount
                    for (index in 0L until entryCount) {
                        val entry = ZipReading.readEntry(directoryReader)
                        // Each local header must lie before the central directory; an offset at or
                        // past it marks the archive as corrupt.
                        if (entry.offset >= record.directoryOffset) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        if (filter.invoke(entry) as Boolean) {
                            entries.add(entry)
                        }
                    }
                } catch (e: Throwable) {
                    readFailure = e
                }
                try {
                    directoryReader.close()
                } catch (e: Throwable) {
                    if (readFailure == null) readFailure = e else Throwables.addSuppressed(readFailure, e)
                }
                if (readFailure != null) throw readFailure
                // Only entries accepted by the filter reach the index. The archive keeps the path
                // and file access, not the open handle, which is closed next.
                ZipArchive(archive, fileAccess, ZipReading.buildIndex(entries))
            } catch (e: Throwable) {
                try {
                    handle.close()
                } catch (closeError: Throwable) {
                    Throwables.addSuppressed(e, closeError)
                }
                throw e
            }
            // On success, an error from closing the handle is ignored and the archive is still
            // returned.
            try {
                handle.close()
            } catch (ignored: Throwable) {
            }
            // Archive hits pair the ZipArchive with ResourceFiles.ROOT, whereas directory hits
            // pair fileAccess with their own path.
            zipFs to ResourceFiles.ROOT
        }
        return directHits + archiveHits
    }
}
