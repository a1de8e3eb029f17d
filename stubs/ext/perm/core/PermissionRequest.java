// Stand-in for XXPermissions under another name this app uses: hands on to e.h.b.Permissions.
package ext.perm.core;

import android.content.Context;
import e.h.b.Permissions;

public final class PermissionRequest {

    private PermissionRequest() {
    }

    public static Permissions with(Context context) {
        return Permissions.with(context);
    }
}
