/*
 * Models a dimension as either a positive pixel count or the single original-size marker.
 */
package layout.size;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Dimension {

  /**
   * Represents a dimension in pixels.
   */
  public static final class PxDimension extends Dimension {
    public final int px;

    public PxDimension(int px) {
      // Zero and negative values throw, so every PxDimension holds at least 1.
      if (px <= 0) {
        throw new IllegalArgumentException("px must be > 0.");
      }

      this.px = px;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      // Two pixel dimensions are equal when their px match, e.g. new PxDimension(48) equals
      // another PxDimension(48).
      return this == other || (other instanceof PxDimension) && this.px == ((PxDimension) other).px;
    }

    @Override
    public int hashCode() {
      // Returns px itself, which stays consistent with equals.
      return px;
    }

    @Override
    public @NotNull String toString() {
      // Prints the bare number, e.g. "48".
      return String.valueOf(px);
    }
  }

  /**
   * Represents the original dimension.
   */
  public static final class OriginalDimension extends Dimension {

    /**
     * Shared instance. OriginalDimension overrides no equals, so instances compare by identity.
     */
    public static final @NotNull OriginalDimension instance = new OriginalDimension();

    @Override
    public @NotNull String toString() {
      return "Dimension.Original";
    }
  }
}
