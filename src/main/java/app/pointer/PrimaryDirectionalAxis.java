/*
 * Wraps an int axis value; two instances are equal when their values match, and toString prints a
 * longer label than the class name.
 */
package app.pointer;

import app.meta.TypeAnnotation;

@TypeAnnotation
public final class PrimaryDirectionalAxis {
    public final int value;

    public PrimaryDirectionalAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test also makes null and other types unequal without a separate null
        // check.
        return (obj instanceof PrimaryDirectionalAxis) && this.value == ((PrimaryDirectionalAxis) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ')';
    }
}
