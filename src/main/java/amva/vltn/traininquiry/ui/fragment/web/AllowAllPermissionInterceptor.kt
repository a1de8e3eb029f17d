package amva.vltn.traininquiry.ui.fragment.web

import com.just.agentweb.PermissionInterceptor

/**
 * Answers every AgentWeb permission request with true, ignoring the URL, the permission list and
 * the action it receives.
 */
class AllowAllPermissionInterceptor : PermissionInterceptor {
    override fun intercept(url: String?, permissions: Array<out String>?, action: String?): Boolean {
        // 返回true，拦截所有权限请求
        return true
    }
}
