/*
 * Presents one fixed cue list as a subtitle with a single event at time 0. Queries at negative
 * times get no cues and next-event index 0. Queries at time 0 or later get the whole list and
 * index -1, meaning no later event.
 */
package app.media.decoder;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;


@Deprecated
public final class FixedSubtitleProvider implements Subtitle {

    public final List<Cue> cues;

    public FixedSubtitleProvider(List<Cue> cues) {
        this.cues = cues;
    }

    @Override // Subtitle
    public final int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override // Subtitle
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // Subtitle
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override // Subtitle
    public final int getEventTimeCount() {
        return 1;
    }
}
