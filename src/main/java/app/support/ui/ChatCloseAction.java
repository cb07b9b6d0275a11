/*
 * Zero-argument action that sends the SupportChatAction.OnCloseClick singleton to the captured
 * SupportChatViewModel's onAction each time it runs, then returns Unit. Repeated calls send the
 * same event again.
 */
package app.support.ui;

import com.velrato.feature_support_chat.internal.presentation.SupportChatAction;
import com.velrato.feature_support_chat.internal.presentation.SupportChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatCloseAction implements Function0 {
    public final SupportChatViewModel viewModel;

    public ChatCloseAction(SupportChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.onAction(SupportChatAction.OnCloseClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
