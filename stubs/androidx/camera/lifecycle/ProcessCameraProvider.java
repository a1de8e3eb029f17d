// Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served by the registry): binds use cases
// to a camera with no device behind it (Camera.NoDevice).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * bindToLifecycle ignores its arguments and returns a new deviceless camera, where CameraX binds
 * the use cases; unbindAll does nothing.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<ProcessCameraProvider>() {
            @Override
            public Object attachCompleter(CallbackToFutureAdapter.Completer<ProcessCameraProvider> completer) {
                completer.set(INSTANCE);
                return "ProcessCameraProvider";
            }
        });
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return new Camera.NoDevice();
    }

    public void unbindAll() {
    }
}
