/*
 * Exposes one lazily built ApiService for the CDN host.
 */
@file:JvmName("NetworkApiKt")

package mobile.client.core.app.network

import app.config.HostConfig

val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(ApiService::class.java, HostConfig.getCdnHost()) }

/**
 * Renamed so its JVM name doesn't clash with apiService's generated getter.
 */
@JvmName("getApiServiceFun")
fun getApiService(): ApiService = apiService
