/*
 * Zero-argument callback whose action is picked by $classId, fixed at construction, with $source
 * and $textState holding objects whose real types depend on that id. Id 0 posts
 * ChatDetailsAction.OnRecipientDone to an event handler and then calls a() on the s_2 held in
 * $textState. Any other id runs a D_2 callback that depends on a value read from an o0_2.
 */
package app.ui.compose8;

import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction;

import H0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.o0_2;

import A0.D_2;

public final class ActionRunner implements Function0 {
    /**
     * Any value other than 0 takes the default branch, so the casts there decide which objects the
     * caller must supply.
     */
    public final int $classId;
    public final Object $source;
    public final Object $textState;

    public ActionRunner(int classId, Object source, Object textState) {
        this.$classId = classId;
        this.$source = source;
        this.$textState = textState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$classId;
        Object textState = this.$textState;
        Object source = this.$source;
        switch (i) {
            case 0: {
                Function1 onEvent = (Function1) source;
                s_2 focusRequester = (s_2) textState;
                // The event is sent before a() is called on the s_2, so the handler sees the
                // action first.
                onEvent.invoke(ChatDetailsAction.OnRecipientDone.INSTANCE);
                s_2 defaultRequester = s_2.b;
                focusRequester.a();
                return Unit.INSTANCE;
            }
            default: {
                o0_2 counter = (o0_2) source;
                D_2 callback = (D_2) textState;
                // the callback only runs once the counter has reached zero
                if (counter.a.get() == 0) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
