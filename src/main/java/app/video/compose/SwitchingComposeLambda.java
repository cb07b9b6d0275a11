/*
 * One class serves two composable call sites, and which one depends on the constructor used. Mode
 * 0 renders VideoPlayerScreen and mode 1 renders PhoneContactsScreenKt2.ContactRow. content,
 * callback and modifier carry loose types because their roles change with the mode, and invoke()
 * casts them back in each branch.
 */
package app.video.compose;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import contact.fragment.PhoneUiState;

import contacts.ui.PhoneContactsScreenKt2;

import com.velrato.feature_esim_setup.video_player.ui.VideoPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposeLambda implements Function2 {
    /**
     * The constructors only ever set 0 or 1. invoke() sends every value other than 0 to the
     * contact-row branch.
     */
    public final int mode;
    public final int index;
    public final Object content;
    public final Function0 callback;
    public final Object modifier;

    public SwitchingComposeLambda(int mode, String content, Function0 callback, Modifier modifier, int extra) {
        // The int parameter named mode is stored in index, not in mode. This constructor always
        // selects mode 0.
        this.mode = 0;
        this.index = mode;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.mode) {
            case 0: {
                String value = (String) this.content;
                Modifier mod = (Modifier) this.modifier;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // 3072 | 1 is 3073, a fixed value; no flags are captured for this mode.
                int encodedFlags = ChangedFlags.updateChangedFlags(3072 | 1);
                VideoPlayerScreenKt.VideoPlayerScreen(this.index, value, this.callback, mod, composer, encodedFlags);
                return Unit.INSTANCE;
            }
            default: {
                PhoneUiState state = (PhoneUiState) this.content;
                Function1 callback1 = (Function1) this.modifier;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int encodedFlags = ChangedFlags.updateChangedFlags(1);
                PhoneContactsScreenKt2.ContactRow(state, this.index, callback1, this.callback, composer, encodedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public SwitchingComposeLambda(PhoneUiState content, int index, Function1 callback, Function0 modifier, int extra) {
        this.mode = 1;
        this.content = content;
        this.index = index;
        // In mode 1 the fields swap roles. modifier holds the Function1, and callback holds the
        // Function0 parameter named modifier, which matches the casts in the default branch.
        this.modifier = callback;
        this.callback = modifier;
    }
}
