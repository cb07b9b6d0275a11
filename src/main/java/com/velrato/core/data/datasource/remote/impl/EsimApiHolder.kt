/*
 * Holds a single ApiService instance, exposed as the api property.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService

internal class EsimApiHolder(val api: ApiService)
