/*
 * Compares two chat message entries by sortKey with the arguments swapped; both must be
 * ChatMessageEntry instances, or the cast fails.
 */
package app.messages;

import java.util.Comparator;

import app.chat.ChatMessageEntry;
import comparison.ComparatorUtils;

// Orders entries by descending sort key.
public final class ReverseBySortKeyComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compare(((ChatMessageEntry) obj2).sortKey, ((ChatMessageEntry) obj).sortKey);
    }
}
