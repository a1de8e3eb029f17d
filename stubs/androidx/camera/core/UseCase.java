// Stand-in for CameraX's UseCase (androidx.camera, not served by the registry): base of Preview and ImageCapture.
package androidx.camera.core;

public abstract class UseCase {
}
