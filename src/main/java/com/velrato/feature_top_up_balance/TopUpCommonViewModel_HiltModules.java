/*
 * Groups two empty Hilt modules for TopUpCommonViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in SingletonComponent, so each of those graphs gets a module
 * for this ViewModel.
 */
package com.velrato.feature_top_up_balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = TopUpCommonViewModel.class
)
public final class TopUpCommonViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }
}
