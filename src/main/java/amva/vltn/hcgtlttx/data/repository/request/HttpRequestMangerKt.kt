/*
 * Exposes one shared HttpRequestManger, created on first access under a lock.
 */
package amva.vltn.hcgtlttx.data.repository.request

val httpRequestCoroutine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { //懒汉单例
    HttpRequestManger() // 获取请求管理者
}
