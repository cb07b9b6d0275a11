/*
 * Immutable value describing one back-navigation step: progress, touch point, swipe edge and frame
 * time. Equality and hashing cover all five fields, and toString prints them in a fixed order.
 */
package app.backnav;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BackEvent {
  public final int swipeEdge;
  public final float progress;
  public final float touchX;
  public final float touchY;
  public final long frameTimeMillis;

  public BackEvent() {
    // The no-argument form gives zero progress, a zero touch point, swipeEdge 2 and frame time 0.
    this(0.0F, 0.0F, 0.0F, 2, 0L);
  }

  /**
   * Argument order differs from field order: swipeEdge comes fourth here.
   */
  public BackEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
    this.swipeEdge = swipeEdge;
    this.progress = progress;
    this.touchX = touchX;
    this.touchY = touchY;
    this.frameTimeMillis = frameTimeMillis;
  }

  @Override
  public final boolean equals(@Nullable final Object o) {
    if (this == o) return true;
    if (o == null || BackEvent.class != o.getClass()) return false;
    final BackEvent that = (BackEvent) o;
    // Floats are compared with !=, so two distinct events are equal only when every field matches
    // exactly.
    if (this.touchX != that.touchX || this.touchY != that.touchY || this.progress != that.progress)
      return false;
    if (this.swipeEdge != that.swipeEdge) return false;
    return this.frameTimeMillis == that.frameTimeMillis;
  }

  @Override
  public final int hashCode() {
    // Builds a rolling hash with multiplier 31. For the default event the steps give 0, 0, 0, then
    // 31*0+2 = 2, then 31*2+0 = 62.
    int result = Float.hashCode(this.touchX);
    result = 31 * result + Float.hashCode(this.touchY);
    result = 31 * result + Float.hashCode(this.progress);
    result = 31 * result + Integer.hashCode(this.swipeEdge);
    result = 31 * result + Long.hashCode(this.frameTimeMillis);
    return result;
  }

  @Override
  @NotNull
  public final String toString() {
    StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
    sb.append(this.touchX).append(", touchY=").append(this.touchY).append(", progress=")
        .append(this.progress).append(", swipeEdge=").append(this.swipeEdge)
        .append(", frameTimeMillis=").append(this.frameTimeMillis).append(')');
    return sb.toString();
  }
}
