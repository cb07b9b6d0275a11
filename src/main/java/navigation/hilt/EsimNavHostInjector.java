/*
 * Entry point that the Hilt nav host fragment casts its generated component to for injection.
 */
package navigation.hilt;

import com.velrato.core.navigation.impl.host.android.EsimNavHostFragment;

public interface EsimNavHostInjector {
    void inject(EsimNavHostFragment esimNavHostFragment);
}
