// Stand-in for XXPermissions' OnPermissionCallback under another name this app uses: same as e.h.b.PermissionCallback.
package ext.perm.core;

public interface PermissionCallback extends e.h.b.PermissionCallback {
}
