// Stand-in for CameraX's ImageProxy (androidx.camera, not served by the registry); the stand-in camera never
// delivers one.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    void close();

    Image getImage();

    ImageInfo getImageInfo();

    interface ImageInfo {
        int getRotationDegrees();
    }
}
