/*
 * Groups two empty Dagger modules for VerificationCreateUserViewModel: BindsModule, installed in
 * ViewModelComponent, and KeyModule, installed in ActivityRetainedComponent; neither declares a
 * binding of its own.
 */
package com.velrato.feature_verification.verification_process.create_user;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = VerificationCreateUserViewModel.class)
public final class VerificationCreateUserViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
