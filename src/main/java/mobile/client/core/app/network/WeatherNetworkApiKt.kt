/*
 * Exposes one lazily built ApiService bound to WeatherNetworkApi's client.
 */
@file:JvmName("WeatherNetworkApiKt")

package mobile.client.core.app.network

import app.config.HostConfig

val apiWeatherService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherNetworkApi.INSTANCE.getApi(ApiService::class.java, HostConfig.host("")) }

/**
 * Renamed to avoid clashing with apiWeatherService's generated JVM getter.
 */
@JvmName("getApiWeatherServiceFun")
fun getApiWeatherService(): ApiService = apiWeatherService
