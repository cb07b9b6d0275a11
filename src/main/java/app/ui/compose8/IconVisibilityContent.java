/*
 * Composable lambda that shows an icon only when $showIcon is true. It builds a modifier from
 * Modifier.Companion and ChatDetailsContentKt.ExpandIconPadding through x0_2.h, draws the resource
 * behind it, and hands the result to U0_2.a.
 */
package app.ui.compose8;

import I.U0_2;
import I.x0_2;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.compose5.DrawableImagesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconVisibilityContent implements Function2 {
    public final boolean $showIcon;

    public IconVisibilityContent(boolean $showIcon) {
        this.$showIcon = $showIcon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (this.$showIcon) {
                $composer.startReplaceGroup(1118082886);
                float f = ChatDetailsContentKt.ExpandIconPadding;
                // 2131231028 is the icon's drawable resource id
                U0_2.a($composer, DrawableImagesKt.drawResourceBehind(2131231028, 6, $composer, x0_2.h(Modifier.Companion, f, 0.0F, 2)));
                $composer.endReplaceGroup();
            } else {
                // Even when hidden, it opens and closes an empty group under its own key, so
                // toggling $showIcon replaces the icon's group rather than reusing its slots.
                $composer.startReplaceGroup(1118354849);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
