// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served; this app names it e.h.b):
// told which permissions were granted and which were denied (doNotAskAgain: the user refused for good).
package e.h.b;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
