/*
 * Orders items by the delegate comparator and breaks ties by name through
 * ComparatorUtils.compareStrings. On a tie both items are cast to NamedItem, so any other type
 * throws ClassCastException there.
 */
package app.fragments;

import app.storage.ItemComparator;

import java.util.Comparator;

import sorting.ComparatorUtils;

import unnamed.NamedItem;

public final class NameAwareComparator<T> implements Comparator<T> {
    public final ItemComparator delegate;

    public NameAwareComparator(ItemComparator delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(T a, T b) {
        int result = this.delegate.compare(a, b);
        if (result != 0) {
            return result;
        }
        return ComparatorUtils.compareStrings(((NamedItem) a).getName(), ((NamedItem) b).getName());
    }
}
