package app.media.decoder;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;


@Deprecated
public final class FixedSubtitleProvider implements Subtitle {

    public final List<Cue> cues;

    public FixedSubtitleProvider(List<Cue> list) {
        this.cues = list;
    }

    @Override // Subtitle
    public final int getNextEventTimeIndex(long j) {
        // The only event is at time 0: index 0 for negative times, and -1 from 0 onward.
        return j < 0 ? 0 : -1;
    }

    @Override // Subtitle
    public final List<Cue> getCues(long j) {
        // Cues apply from time 0 onward, with none before.
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // Subtitle
    public final long getEventTime(int i2) {
        // Only index 0 is valid, matching an event count of 1.
        Assertions.checkArgument(i2 == 0);
        return 0L;
    }

    @Override // Subtitle
    public final int getEventTimeCount() {
        return 1;
    }
}
