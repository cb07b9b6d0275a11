/*
 * Picks an ordering by kind. Kind 0 sorts CueEntry.Entry values by order, descending, because o2
 * is compared first. Any other kind orders lists by their first Selection.Candidate.
 */
package app.media.decoder;

import java.util.Comparator;
import java.util.List;

import selection.Selection;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                return Integer.compare(((CueEntry.Entry) o2).order, ((CueEntry.Entry) o1).order);
            default:
                return ((Selection.Candidate) ((List) o1).get(0)).compareTo((Selection.Candidate) ((List) o2).get(0));
        }
    }
}
