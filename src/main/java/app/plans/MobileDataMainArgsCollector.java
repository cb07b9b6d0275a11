/*
 * Flow collector that stores each emitted value, cast to PlanSettingsLeftArgs, in the view model's
 * pendingPlanSettings field, so the latest emission wins; emit returns Unit at once.
 */
package app.plans;

import com.velrato.core.navigation.args.PlanSettingsLeftArgs;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;

import continuations.Continuation2;
import kotlin.Unit;
import flows.FlowCollector;

public final class MobileDataMainArgsCollector<T> implements FlowCollector {
    public final MobileDataMainViewModel viewModel;

    public MobileDataMainArgsCollector(MobileDataMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        // A value of any other type throws ClassCastException here.
        this.viewModel.pendingPlanSettings = (PlanSettingsLeftArgs) value;
        return Unit.INSTANCE;
    }
}
