/*
 * Renders the IxviNix screen from its fragment. When the composer says the group must run, it
 * reads the fragment's view model and passes it, the default color scheme and the stored spacing
 * to IxviNixScreen. Otherwise it skips to the group end.
 */
package app.ixvinix.ui;

import androidx.compose.runtime.Composer;

import app.ui.compose3.SizeModifiers;

import com.velrato.feature.mobile_data.api.ui.reactivate_plan.IxviNixFragment;
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixViewModel;
import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.ui.IxviNixScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose body for IxviNixFragment. The spacing given at construction goes unchanged to the
 * screen.
 */
public final class IxviNixContentLambda implements Function2 {
    public final IxviNixFragment fragment;
    public final float spacing;

    public IxviNixContentLambda(IxviNixFragment ixviNixFragment, float spacing) {
        this.fragment = ixviNixFragment;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        int intValue = (Integer) obj2;
        // With flags 2, (2 & 3) == 2 makes the first argument false, which lets the composer skip.
        // With flags 0 or 3 it is true. Bit 0 is passed separately as the second argument.
        if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            IxviNixScreenContentKt.IxviNixScreen((IxviNixViewModel) this.fragment.viewModel.getValue(), SizeModifiers.defaultColorScheme, this.spacing, it, 48);
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
