/*
 * Composable lambda that draws either ChatDetailsContentKt.SectionTitle or
 * QrCodeScreenUiKt.QrCodeScreen, taking the Composer from invoke's first argument and ignoring the
 * second. Each branch passes its own constant through ChangedFlags.updateChangedFlags: 1 for the
 * title and 49 for the QR screen.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel;
import com.velrato.feature_esim_setup.esim_qr.presentation.ui.QrCodeScreenUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

/**
 * Two bodies chosen by $classId. In case 0, $viewModel holds a String and $modifier holds a TextStyle.
 * Otherwise they hold a QrCodeViewModel and a Modifier.
 */
public final class PairedContent implements Function2 {
    public final Object $modifier;
    /**
     * Zero picks SectionTitle and every other value picks QrCodeScreen, so a mismatch between the
     * id and the stored objects fails at the casts in invoke.
     */
    public final int $classId;
    public final Object $viewModel;

    public PairedContent(Object $viewModel, int i, int $classId, Object $modifier) {
        this.$classId = $classId;
        this.$viewModel = $viewModel;
        this.$modifier = $modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        switch (this.$classId) {
            case 0:
                ChatDetailsContentKt.SectionTitle((String) this.$viewModel, (TextStyle) this.$modifier, $composer, ChangedFlags.updateChangedFlags(1));
                break;
            default:
                QrCodeScreenUiKt.QrCodeScreen((QrCodeViewModel) this.$viewModel, (Modifier) this.$modifier, $composer, ChangedFlags.updateChangedFlags(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
