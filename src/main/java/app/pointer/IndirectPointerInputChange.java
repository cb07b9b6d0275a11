/*
 * Records one indirect pointer's change between two samples: its id, time, packed position,
 * pressed state and pressure, plus the previous time, position and pressed state. Every field is
 * final except isConsumed, which handlers can set to mark the change as used. toString prints each
 * field, formatting the id with PointerId and both positions with OffsetMath.
 */
package app.pointer;

import strings.TextBuilders;

import geometry.OffsetMath;

import input.PointerId;

import org.jetbrains.annotations.NotNull;

public final class IndirectPointerInputChange {
    /**
     * The only mutable field; it starts false and nothing in this class sets it.
     */
    public boolean isConsumed;
    public final long id;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousPosition;
    public final boolean previousPressed;
    public final long previousUptimeMillis;
    public final long uptimeMillis;

    /**
     * Parameter order differs from the field order: previousUptimeMillis comes before
     * previousPosition and previousPressed, so mixing up the long arguments passes no type check.
     */
    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    @NotNull
    public final String toString() {
        // The final isConsumed value and the closing parenthesis are handed to TextBuilders.finish
        // rather than appended to the builder here.
        return TextBuilders.finish(new StringBuilder("IndirectPointerInputChange(id=").append((Object) PointerId.format(this.id))
                .append(", uptimeMillis=").append(this.uptimeMillis).append(", position=").append((Object) OffsetMath.format(this.position))
                .append(", pressed=").append(this.pressed).append(", pressure=").append(this.pressure).append(", previousUptimeMillis=")
                .append(this.previousUptimeMillis).append(", previousPosition=").append((Object) OffsetMath.format(this.previousPosition)).append(", previousPressed=")
                .append(this.previousPressed).append(", isConsumed="), this.isConsumed, ')');
    }
}
