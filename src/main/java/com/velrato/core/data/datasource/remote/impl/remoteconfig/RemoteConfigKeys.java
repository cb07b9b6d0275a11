/*
 * Exposes a list of strings taken once, at class load, from
 * RemoteConfigDto.Companion.getDefaultSpCountries().
 */
package com.velrato.core.data.datasource.remote.impl.remoteconfig;

import app.dto.RemoteConfigDto;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfigKeys {
    @NotNull
    public static final List<String> keys = RemoteConfigDto.Companion.getDefaultSpCountries();
}
