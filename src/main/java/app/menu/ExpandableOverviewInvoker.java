/*
 * Replays ExpandablePaymentOverviewKt.ExpandablePaymentOverview with a stored action type and
 * expanded value through the Function2 interface. The flags do not come from the instance. invoke
 * always passes ChangedFlags.updateChangedFlags(49), and the Integer argument is ignored.
 */
package app.menu;

import com.renbero.msdk.ui.SDKActionType;
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ExpandableOverviewInvoker
    implements Function2 {
      public final SDKActionType actionType;
      public final boolean expanded;

      public ExpandableOverviewInvoker(SDKActionType actionType, boolean expanded, int changed) {
            this.actionType = actionType;
            this.expanded = expanded;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
         androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
         ((Integer)intValue).intValue();

         int changed = ChangedFlags.updateChangedFlags(49);
         ExpandablePaymentOverviewKt.ExpandablePaymentOverview(actionType, expanded, composer1, changed);
         return Unit.INSTANCE;
      }
};
