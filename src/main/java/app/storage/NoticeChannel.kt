/*
 * Passes notices from setListener to collectors of getSessionFlow through a buffered channel.
 * receiveAsFlow hands each notice to only one collector.
 */
package app.storage

import app.model3.AppNoticeEntry
import app.repository2.SessionFlowSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class NoticeChannel : SessionFlowSource {

    private val channel = Channel<AppNoticeEntry>(Channel.BUFFERED)
    private val noticeFlow = channel.receiveAsFlow()

    override fun getSessionFlow(): Flow<AppNoticeEntry> = noticeFlow

    override fun setListener(notice: AppNoticeEntry) {
        // trySend never suspends; when the buffer is full, the notice is dropped and the result is
        // ignored.
        channel.trySend(notice)
    }
}
