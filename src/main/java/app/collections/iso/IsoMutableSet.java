/*
 * Adds the Set interface to stately's IsoMutableCollection, passing the given StateHolder straight
 * to the inherited constructor.
 */
package app.collections.iso;

import app.result.StateHolder;

import bm.e_2;

import co.touchlab.stately.collections.IsoMutableCollection;

import java.util.Set;

public final class IsoMutableSet<T> extends IsoMutableCollection<T> implements Set<T>, e_2 {
    public IsoMutableSet(StateHolder stateHolder) {
        super(stateHolder);
    }
}
