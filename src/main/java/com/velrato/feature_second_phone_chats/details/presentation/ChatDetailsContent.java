/*
 * Supplies the chat-details screen body as a two-argument function of a composer and an int of
 * flags. When composer.t accepts the flags, it reads the fragment's view model, builds or reuses
 * two callbacks tied to the fragment, and passes them with the shared chat-details color scheme to
 * ChatDetailsScreen; otherwise it only calls composer.O().
 */
package com.velrato.feature_second_phone_chats.details.presentation;

import theme.ChatDetailsColorScheme;
import theme.ChatDetailsColorsKt;

import app.phonedial.UiStateUpdateLambda;

import androidx.compose.runtime.a_2;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatDetailsContent implements Function2 {
    public final ChatDetailsFragment fragment;

    public ChatDetailsContent(ChatDetailsFragment chatDetailsFragment) {
        this.fragment = chatDetailsFragment;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        // The first argument must be an a_2 and the second an Integer; any other type throws
        // ClassCastException here.
        a_2 composer = (a_2) arg;
        int intValue = ((Integer) flags).intValue();
        // Passes the lowest flag bit and whether the two low bits differ from 2: flags 2 gives (0,
        // false), flags 3 gives (1, true).
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            ChatDetailsColorScheme chatDetailsColorScheme = ChatDetailsColorsKt.colorScheme;
            ChatDetailsFragment chatDetailsFragment = this.fragment;
            ChatDetailsViewModel viewModel = (ChatDetailsViewModel) chatDetailsFragment.viewModel.getValue();
            // Callbacks are remembered and only recreated when the fragment instance changes.
            boolean fragmentChanged = composer.F(chatDetailsFragment);
            Object showImage = composer.D();
            Object empty = a_2.a_3.a;
            if (fragmentChanged || showImage == empty) {
                // Binds the fragment's showImage(String) method, as the descriptor names it, as
                // the one-argument callback for images.
                ChatDetailsFragment$ComposeContent$1$1$1 reference = new ChatDetailsFragment$ComposeContent$1$1$1(1,
                        chatDetailsFragment, ChatDetailsFragment.class, "showImage", "showImage(Ljava/lang/String;)V", 0);
                composer.u(reference);
                showImage = reference;
            }
            Function1 onShowImage = (Function1) showImage;
            // The second callback gets its own check, read and store, after the image callback's.
            boolean fragmentChangedAgain = composer.F(chatDetailsFragment);
            Object secondCallback = composer.D();
            if (fragmentChangedAgain || secondCallback == empty) {
                // Built from the fragment and the value 2, and stored only on this path.
                secondCallback = new UiStateUpdateLambda(chatDetailsFragment, 2);
                composer.u(secondCallback);
            }
            ChatDetailsScreenKt.ChatDetailsScreen(viewModel, onShowImage, (Function1) secondCallback, chatDetailsColorScheme, composer, 3072);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
