/*
 * HiltBaseFragment casts its generated component to this and passes itself to inject.
 */
package app.dispatch;

import com.velrato.app.tabs.MainTabsFragment;

public interface TabFragmentInjector {
    void inject(MainTabsFragment mainTabsFragment);
}
