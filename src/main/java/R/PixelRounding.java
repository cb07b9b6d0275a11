/*
 * Rounds a float up and returns it as an int. For example, 2.1 gives 3 and -2.5 gives -2.
 */
package R;

public final class PixelRounding {
   public static final int ceilToInt(float value) {
      return Math.round((float)Math.ceil(value));
   }
}
