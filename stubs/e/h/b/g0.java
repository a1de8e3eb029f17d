// Stand-in for XXPermissions under this app's shrunk name (e.h.b.g0): j = with, f/h = permission(s), i = request,
// e/d = isGranted. Hands on to e.h.b.Permissions.
package e.h.b;

import android.content.Context;
import java.util.List;

public final class g0 {

    private final Permissions request;

    private g0(Context context) {
        request = Permissions.with(context);
    }

    public static g0 j(Context context) {
        return new g0(context);
    }

    public g0 f(String permission) {
        request.permission(permission);
        return this;
    }

    public g0 h(String[] permissions) {
        request.permission(permissions);
        return this;
    }

    public void i(h callback) {
        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                callback.a(permissions, allGranted);
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                callback.b(permissions, doNotAskAgain);
            }
        });
    }

    public static boolean e(Context context, String[] permissions) {
        return Permissions.isGranted(context, permissions);
    }

    public static boolean d(Context context, String... permissions) {
        return Permissions.isGranted(context, permissions);
    }
}
