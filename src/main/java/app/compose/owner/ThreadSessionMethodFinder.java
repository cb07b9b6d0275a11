/*
 * A Function0 whose result depends on the kind fixed at construction. Kind 0 reads
 * ComposeOwnerLookup.LocalOwnerTag and returns null. Any other kind returns SQLiteDatabase's
 * getThreadSession method or null.
 */
package app.compose.owner;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import l0.H_2;

public final class ThreadSessionMethodFinder implements Function0 {
    public final int kind;

    public ThreadSessionMethodFinder(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Method method = null;
        switch (i) {
            case 0:
                H_2 composeLocal = ComposeOwnerLookup.LocalOwnerTag;
                return null;
            default:
                // Looks up the hidden SQLiteDatabase.getThreadSession method; null when it can't be reached.
                try {
                    Method method2 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // setAccessible runs before the assignment, so if it throws, the catch leaves
                    // method null rather than returning an inaccessible Method.
                    method2.setAccessible(true);
                    method = method2;
                } catch (Throwable unused) {
                }
                return method;
        }
    }
}
