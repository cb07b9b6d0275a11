/*
 * Empty Hilt entry-point interface whose annotations mark it generated, installed into a
 * component, and tied to an originating element.
 */
package com.velrato.feature_auth.presentation.forgot;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface ForgotPasswordFragment_GeneratedInjector {
}
