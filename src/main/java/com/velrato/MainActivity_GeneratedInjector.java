package com.velrato;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
