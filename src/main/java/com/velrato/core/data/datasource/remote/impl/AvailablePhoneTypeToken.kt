package com.velrato.core.data.datasource.remote.impl

import Bh.a_2

/**
 * As a subclass it keeps the List<AvailablePhoneJson> type argument available at runtime.
 */
internal class AvailablePhoneTypeToken:
    a_2<List<RemoteConfigDataSourceImpl.AvailablePhoneJson>>()
