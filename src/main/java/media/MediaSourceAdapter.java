/*
 * Exposes an OnValueChange's stream as an Android MediaDataSource, tracking the current offset so
 * reads at that offset skip the seek.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaSourceAdapter extends MediaDataSource {
    public final BundlesRepositoryImpl.OnValueChange onValueChange;
    /**
     * Set to -1 after a failed read or IOException, which makes the next readAt seek again and
     * skip the end-of-data check.
     */
    public long position;
    public MediaSourceAdapter(BundlesRepositoryImpl.OnValueChange onValueChange) {
        this.onValueChange = onValueChange;
    }
    @Override public final void close() {}
    @Override public final long getSize() {
        // -1 tells MediaDataSource the size is unknown.
        return -1L;
    }
    @Override public final int readAt(long pos, byte[] bytes, int off, int len) {
        // A zero length returns 0 without touching the stream; a negative offset reads as end of
        // stream.
        if (len == 0) return 0;
        if (pos < 0) return -1;
        try {
            if (position != pos) {
                // A position past the data still available is reported as end of stream.
                if (position >= 0 && pos >= position + onValueChange.stream.available()) {
                    return -1;
                }
                onValueChange.seek(pos);
                position = pos;
            }
            // Clamps the request to what is available: asking for 4096 bytes with 1000 available
            // reads at most 1000.
            if (len > onValueChange.stream.available()) len = onValueChange.stream.available();
            int read = onValueChange.read(bytes, off, len);
            if (read >= 0) {
                position += read;
                return read;
            }
        } catch (IOException e) {
            // Treated like a failed read below.
        }
        position = -1;
        return -1;
    }


}
