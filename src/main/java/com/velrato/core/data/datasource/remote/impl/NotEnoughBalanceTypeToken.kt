/*
 * Declares a TypeCapture subclass parameterized with
 * CallAccessTokensRemoteDataSourceImpl.NotEnoughBalanceJson.
 */
package com.velrato.core.data.datasource.remote.impl

import reflect.TypeCapture

class NotEnoughBalanceTypeToken : TypeCapture<CallAccessTokensRemoteDataSourceImpl.NotEnoughBalanceJson>()
