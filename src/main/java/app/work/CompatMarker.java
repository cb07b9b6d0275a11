/*
 * An empty abstract class whose lint annotation suppresses the AddedAbstractMethod check.
 */
package app.work;

import android.annotation.SuppressLint;

@SuppressLint({"AddedAbstractMethod"})
public abstract class CompatMarker {
}
