package app.media.decoder;

import app.credentials.Checks;

import java.util.Collections;
import java.util.List;

import subtitle.Cue;
import subtitle.Subtitle;

@Deprecated
public final class FixedSubtitleProvider implements Subtitle {

    public final List<Cue> cues;

    public FixedSubtitleProvider(List<Cue> list) {
        this.cues = list;
    }

    @Override // subtitle.Subtitle
    public final int getNextEventTimeIndex(long j) {
        // The only event is at time 0: index 0 for negative times, and -1 from 0 onward.
        return j < 0 ? 0 : -1;
    }

    @Override // subtitle.Subtitle
    public final List<Cue> getCues(long j) {
        // Cues apply from time 0 onward, with none before.
        return j >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // subtitle.Subtitle
    public final long getEventTime(int i2) {
        // Only index 0 is valid, matching an event count of 1.
        Checks.checkArgument(i2 == 0);
        return 0L;
    }

    @Override // subtitle.Subtitle
    public final int getEventTimeCount() {
        return 1;
    }
}
