/*
 * No-argument callback whose mode picks one of two jobs. Mode 0 looks up the country list for a
 * platform, and every other mode passes a cache entry and false to i on an e_2 holder. holder and
 * argument are cast according to mode, so a pair built for the wrong mode throws
 * ClassCastException only when invoke runs.
 */
package app.nav;

import app.model2.CacheEntry;
import app.model3.PlatformEntry;

import androidx.navigation.compose.e_2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {
    public final int mode;
    public final Object holder;
    public final Object argument;

    public SwitchableAction(int mode, Object holder, Object argument) {
        this.mode = mode;
        this.holder = holder;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                PhoneCountriesByPlatformUseCase useCase = (PhoneCountriesByPlatformUseCase) holder;
                PlatformEntry platform = (PlatformEntry) argument;
                // This reads the flow's current value at call time, so later map updates are seen
                // without rebuilding the callback.
                Map map = (Map) useCase.repository.countriesByPlatform().flow.getValue();
                List list = (List) map.get(platform);
                // A platform missing from the map gives the shared empty list, so callers never
                // receive null.
                return list == null ? EmptyList.INSTANCE : list;
            }
            default: {
                e_2 navigator = (e_2) holder;
                CacheEntry entry = (CacheEntry) argument;
                navigator.i(entry, false);
                return Unit.INSTANCE;
            }
        }
    }
}
