/*
 * Wraps an Android KeyEvent so that equality, hashing and the text form all follow the wrapped
 * event; two wrappers are equal exactly when their events are equal.
 */
package app.input.key

import android.view.KeyEvent
import app.meta.TypeAnnotation

@TypeAnnotation
public class KeyEventWrapper(public val keyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        if (other !is KeyEventWrapper) return false
        return keyEvent == other.keyEvent
    }

    override fun hashCode(): Int {
        return keyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$keyEvent)"
    }

}
