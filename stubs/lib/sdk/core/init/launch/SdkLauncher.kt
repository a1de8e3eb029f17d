// Stand-in for the launcher of the third-party SDKs (ads, analytics, attribution): none is bundled, so there is
// nothing to start.
package lib.sdk.core.init.launch

object SdkLauncher {
    fun launch() {
    }
}
