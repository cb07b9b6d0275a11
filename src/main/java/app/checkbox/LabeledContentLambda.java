/*
 * Function2 that draws a phone-number card again on each call. invoke casts its first argument to
 * a Composer. It then calls PhoneNumberCard.showPhoneNumberField with the captured modifier,
 * title, subtitle, click handler and progress flag.
 */
package app.checkbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContentLambda implements Function2 {
    public final Function0 $onClick;
    public final boolean $showProgress;
    public final String $subtitle;
    public final String $title;
    public final Modifier $modifier;

    // The changed flags passed in are not kept; the call below uses fixed ones.
    public LabeledContentLambda(int changed, Modifier modifier, String title, String subtitle, Function0 onClick, boolean showProgress) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$showProgress = showProgress;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument of invoke is ignored too, so every call passes the same value
        // computed from 385.
        PhoneNumberCard.showPhoneNumberField(Le.g_2.b(385), (Composer) composer, this.$modifier, this.$title, this.$subtitle, this.$onClick, this.$showProgress);
        return Unit.INSTANCE;
    }
}
