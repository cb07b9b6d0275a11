/*
 * Abstract base that combines a shared-copy counter (retain, isShared, release) with per-Target
 * measurement and weights, and indexed lookup of Nc_2 items and their values; AtomicRefCount
 * implements the counter methods.
 */
package io;

import com.google.android.gms.internal.measurement.Nc_2;

import target.Target;

public abstract class RefCount {
    public abstract void retain();

    public abstract boolean isShared();

    public abstract float measure(Target target);

    public abstract boolean release();

    public abstract void setWeight(Target target, float value);

    public abstract int size();

    public abstract Nc_2 get(int index);

    public abstract Object getValue(int index);

    public abstract Object find(Nc_2 item);

    public RefCount() {
    }

    public RefCount(int i) {
    }
}
