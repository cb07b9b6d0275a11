/*
 * Iterates the SubscriptionInfo values of a ContentFooterLambda's ValueArray by position, starting
 * before the first slot. Removal detaches the current item by clearing its owner and marks its
 * slot with the DELETED sentinel instead of shifting later values.
 */
package app.util2;

import app.model2.SubscriptionInfo;

import markers.EnumCollection;

import java.util.Iterator;
import java.util.NoSuchElementException;

import collection.Sentinel;
import collection.ValueArray;

public final class ItemIterator implements Iterator, EnumCollection {
    public boolean canRemove;
    public int index;
    public final ContentFooterLambda source;

    public ItemIterator(ContentFooterLambda contentFooterLambda) {
        this.source = contentFooterLambda;
        this.index = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // With index -1 and three entries, 0 < 3 so a value exists; after three next calls index
        // is 2 and 3 < 3 fails.
        if (this.index + 1 < this.source.entries.size()) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            ValueArray valueArray = this.source.entries;
            int i = this.index + 1;
            this.index = i;
            return (SubscriptionInfo) valueArray.valueAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.canRemove) {
            ValueArray valueArray = this.source.entries;
            ((SubscriptionInfo) valueArray.valueAt(this.index)).owner = null;
            // Mark the slot as deleted instead of shifting the values
            Object[] values = valueArray.values;
            Object deleted = Sentinel.DELETED;
            // The garbage flag is set only when the slot was not already marked deleted.
            if (values[this.index] != deleted) {
                values[this.index] = deleted;
                valueArray.garbage = true;
            }
            // Stepping back and clearing canRemove means a second remove without a new next call
            // throws IllegalStateException.
            this.index--;
            this.canRemove = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
