package com.velrato.core.data.datasource.remote.impl

import Bh.a_2

/**
 * As a subclass it keeps the List<AvailableProfilesJson> type argument available at runtime.
 */
internal class AvailableProfilesTypeToken:
    a_2<List<RemoteConfigDataSourceImpl.AvailableProfilesJson>>()
