/*
 * Click handler for the phone tooltip icon. Each call launches a coroutine in the stored scope
 * that runs a block given the TooltipState, then returns Unit without waiting for it to finish.
 */
package com.velrato.feature.second_phone.internal.ui.phone_details.ui;

import androidx.compose.material3.TooltipState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneTooltipIconClickHandler implements Function0 {
    public final CoroutineScope scope;
    public final TooltipState tooltipState;

    public PhoneTooltipIconClickHandler(CoroutineScope scope, TooltipState tooltipState) {
        this.scope = scope;
        this.tooltipState = tooltipState;
    }

    @Override
    public final Object invoke() {
        PhoneTooltipKt$PhoneTooltipIcon$2$1$1$1 block = new PhoneTooltipKt$PhoneTooltipIcon$2$1$1$1(tooltipState, null);
        // Null context and start, together with mask 3, keep the launch defaults, so the coroutine
        // inherits the scope's context.
        BuildersKt.launch$default(scope, null, null, block, 3, null);
        return Unit.INSTANCE;
    }
}
