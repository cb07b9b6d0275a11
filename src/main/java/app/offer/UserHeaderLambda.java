/*
 * Restart body that calls MobileDataMainScreenKt.MobileDataMainScreen again with the captured main
 * screen view model and user header view model.
 */
package app.offer;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.core.user_header.presentation.UserHeaderViewModel;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.MobileDataMainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserHeaderLambda implements Function2 {
    public final MobileDataMainViewModel viewModel;
    public final UserHeaderViewModel userHeaderViewModel;

    public UserHeaderLambda(MobileDataMainViewModel viewModel, UserHeaderViewModel userHeaderViewModel, int i) {
        this.viewModel = viewModel;
        this.userHeaderViewModel = userHeaderViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags handed on come from the constant 65 through updateChangedFlags, and the
        // incoming int is ignored.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(65);
        MobileDataMainScreenKt.MobileDataMainScreen(viewModel, userHeaderViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
