/*
 * Turns an index into an action and sends it to a stored callback: a page-selection action when
 * typeSelector is 0, and a region-click action otherwise.
 */
package app.mobiledata.ui;

import app.constants2.RegionAction;

import app.dataplan.DataPlanAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function1 {
    public final int typeSelector;
    public final Function1 callback;

    @Override
    public final Object invoke(Object index) {
        switch (typeSelector) {
            case 0: {
                DataPlanAction.OnPageSelected action = new DataPlanAction.OnPageSelected(((Number) index).intValue());
                callback.invoke(action);
                return Unit.INSTANCE;
            }
            default: {
                RegionAction.OnRegionClick action = new RegionAction.OnRegionClick(((Number) index).intValue());
                callback.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }

    public IndexCallback(Function1 callback, int typeSelector) {
        this.typeSelector = typeSelector;
        this.callback = callback;
    }
}
