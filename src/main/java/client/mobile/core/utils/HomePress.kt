/*
 * The constant names are lowercase, so name() and valueOf work with those exact lowercase strings.
 */
package client.mobile.core.utils

/**
 * 按 Home 键离开时所在的界面，回到前台时据此处理
 */
enum class HomePress {
    splash,
    login_dialog,
    permission_dialog,
    complaint_fragment
}
