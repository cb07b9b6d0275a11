/*
 * Adapts a bound view-model reference to a one-argument function, so each DataPlanAction passed to
 * invoke goes to the receiver's onAction.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui

import app.dataplan.DataPlanAction
import app.dataplan.DataPlanViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class PlanTypeSelectScreenFunctionRef(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<DataPlanAction, Unit> {
    /**
     * The cast throws if the receiver is not a DataPlanViewModel.
     */
    override fun invoke(action: DataPlanAction) {
        (this.receiver as DataPlanViewModel).onAction(action)
    }
}
