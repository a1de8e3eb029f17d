// Stand-in for CameraX's Camera (androidx.camera, not served by the registry): a camera with no device behind
// it; its controls keep the requested zoom and torch state and do nothing else.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();

    interface CameraControl {
        void enableTorch(boolean torch);

        void setZoomRatio(float ratio);
    }

    interface CameraInfo {
        LiveData<ZoomState> getZoomState();
    }

    interface ZoomState {
        float getZoomRatio();

        float getMinZoomRatio();

        float getMaxZoomRatio();
    }

    /** The camera that ProcessCameraProvider binds: no frames, no captures. */
    final class NoDevice implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(state(1f));

        private static ZoomState state(final float ratio) {
            return new ZoomState() {
                public float getZoomRatio() {
                    return ratio;
                }

                public float getMinZoomRatio() {
                    return 1f;
                }

                public float getMaxZoomRatio() {
                    return 1f;
                }
            };
        }

        public CameraControl getCameraControl() {
            return this;
        }

        public CameraInfo getCameraInfo() {
            return this;
        }

        public void enableTorch(boolean torch) {
        }

        public void setZoomRatio(float ratio) {
            zoom.setValue(state(1f));
        }

        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }
    }
}
