/*
 * Dispatches one two-argument callback to one of three branches, chosen by index, each casting the
 * captured target to the type it needs. Case 0 and the default branch forward to composable
 * lambdas on a RenewNumberFragment or a DaysPickerDialog. Case 1 turns a running count and a
 * coroutine context element into the next count, checking the element against the captured
 * SafeCollector.
 */
package app.ui.callbacks;

import app.coroutines.CoroutineScope2;
import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import com.velrato.feature.mobile_data.api.ui.days_picker.DaysPickerDialog;
import com.velrato.feature.second_phone.api.ui.renew.RenewNumberFragment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class MultiCaseLambda implements Function2 {
    /**
     * Read on every invoke: 0 and 1 pick their cases, and any other value falls to the default
     * branch.
     */
    public final int index;
    /**
     * The runtime type must match the branch chosen by index, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public MultiCaseLambda(int unused, int index, Fragment fragment) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int which = this.index;
        Object captured = this.target;
        switch (which) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ((RenewNumberFragment) captured).onCreateView$lambda$5$lambda$4$lambda$3$lambda$2(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                // Checks that the emission context matches the collection context
                int intValue = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) captured).b.get(key);
                // Job elements are not compared by identity. The emission job is walked up through
                // CoroutineScope2 parents until it reaches the collector's job, null, or a job of
                // another kind.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        } else if (emissionJob == collectJob) {
                            break;
                        } else if (emissionJob instanceof CoroutineScope2) {
                            emissionJob = emissionJob.getParent();
                        } else {
                            break;
                        }
                    }
                    // Example: collector job J and an emission CoroutineScope2 whose parent is J
                    // end the walk at J, so count 2 becomes 3, while a plain job K stays K and
                    // throws; with no collector job the walk must reach null and the count stays
                    // unchanged.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    } else if (collectJob != null) {
                        return Integer.valueOf(intValue + 1);
                    } else {
                        return Integer.valueOf(intValue);
                    }
                } else if (element != collectElement) {
                    return Integer.MIN_VALUE;
                } else {
                    return Integer.valueOf(intValue + 1);
                }
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((DaysPickerDialog) captured).Content$lambda$1$lambda$0(ChangedFlags.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes index at 1, so invoke always runs the context check for this collector.
     */
    public MultiCaseLambda(SafeCollector collector) {
        this.index = 1;
        this.target = collector;
    }
}
