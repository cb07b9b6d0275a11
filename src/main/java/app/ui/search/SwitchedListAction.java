/*
 * Wraps one Function0 and, for modes 0 to 2, simply runs it and returns Unit. Any other mode
 * treats the wrapped function as a producer of a List and returns that list, substituting Kotlin's
 * empty list when the call throws SSLPeerUnverifiedException.
 */
package app.ui.search;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class SwitchedListAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public SwitchedListAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list;
        Function0 action = this.action;
        switch (this.mode) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            default:
                Handshake.Companion companion = Handshake.Companion;
                try {
                    // Lets the checked exception thrown by the Kotlin call be caught here.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // The result is cast to List, so a producer returning another type throws a
                    // ClassCastException, which is not caught; any other exception also
                    // propagates.
                    list = (List) action.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = EmptyList.INSTANCE;
                }
                return list;
        }
    }
}
