/*
 * Orders second-phone country entries for one requested NumberFunction. Preferred entries come
 * first. Next come entries with the matching capability: SMS for NumberFunction.SMS, or CALLS for
 * NumberFunction.Calls. All others come last. Each argument gets the same three-level rank, and
 * the two ranks go to ComparatorUtils.compareValues.
 */
package app.onboarding2;

import app.comparisons.ComparatorUtils;

import com.velrato.core.domain.entry.SecondPhoneCountryEntry;
import com.velrato.feature.adaptive_onboarding.data.NumberFunction;

import java.util.Comparator;
import java.util.List;

/**
 * Raw Comparator: arguments that are not SecondPhoneCountryEntry make compare throw
 * ClassCastException.
 */
public final class CapabilityComparator<T> implements Comparator {
    public final NumberFunction numberFunction;
    public CapabilityComparator(NumberFunction numberFunction) {
        this.numberFunction = numberFunction;
    }
    @Override
    public int compare(Object a, Object b) {
        // Rank 0: preferred entry, rank 1: supports the requested function, rank 2: anything else
        int secondRank = 2;
        boolean firstPreferred = ((SecondPhoneCountryEntry)a).isPreferred();
        List<SecondPhoneCountryEntry.Capability> firstCapabilities = ((SecondPhoneCountryEntry)a).getCapabilities();
        NumberFunction function = this.numberFunction;
        // Preference outranks capability, so a preferred entry with no capabilities still ranks 0.
        // An SMS-only entry ranks 2 when the function is Calls.
        Integer firstRank = firstPreferred ? 0
                : firstCapabilities.contains(SecondPhoneCountryEntry.Capability.SMS) && function == NumberFunction.SMS
                || firstCapabilities.contains(SecondPhoneCountryEntry.Capability.CALLS) && function == NumberFunction.Calls ? 1 : 2;
        boolean secondPreferred = ((SecondPhoneCountryEntry)b).isPreferred();
        List<SecondPhoneCountryEntry.Capability> secondCapabilities = ((SecondPhoneCountryEntry)b).getCapabilities();
        if (secondPreferred) {
            secondRank = 0;
        } else if (secondCapabilities.contains(SecondPhoneCountryEntry.Capability.SMS) && function == NumberFunction.SMS
                || secondCapabilities.contains(SecondPhoneCountryEntry.Capability.CALLS) && function == NumberFunction.Calls) {
            secondRank = 1;
        }
        // Example: a has CALLS, b is preferred, and the function is Calls, giving compareValues(1,
        // 0). Equal ranks such as 2 and 2 leave their relative order to the caller's sort.
        return ComparatorUtils.compareValues(firstRank, Integer.valueOf(secondRank));
    }
}
