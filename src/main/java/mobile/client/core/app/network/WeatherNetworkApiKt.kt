@file:JvmName("WeatherNetworkApiKt")

package mobile.client.core.app.network

val apiWeatherService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WeatherNetworkApi.INSTANCE.getApi(ApiService::class.java, "") }

@JvmName("getApiWeatherServiceFun")
fun getApiWeatherService(): ApiService = apiWeatherService
