// Stand-in for XXPermissions' OnPermissionCallback under this app's shrunk name (e.h.b.h): a = onGranted, b = onDenied.
package e.h.b;

import java.util.List;

public interface h {

    void a(List<String> permissions, boolean allGranted);

    default void b(List<String> permissions, boolean doNotAskAgain) {
    }
}
