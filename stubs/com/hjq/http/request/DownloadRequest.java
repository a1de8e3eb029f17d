// Stand-in for EasyHttp (com.hjq.http, not served): downloads a URL into a file with OkHttp, going on from the
// bytes already in the file when resumable transfer is on, and reports to the listener on the main thread
// (unless the lifecycle owner is destroyed by then).
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    /**
     * This stub sends every download through its own default OkHttpClient, whereas the library's
     * requests use the client given to EasyConfig, so interceptors, timeouts or a cookie jar set
     * up there do not apply here.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner lifecycleOwner;
    private HttpMethod method = HttpMethod.GET;
    private File file;
    private String url;
    private boolean resumable;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest resumableTransfer(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (RuntimeException e) {
            post(() -> listener.onDownloadFail(file, e));
            return;
        }
        if (method == HttpMethod.POST) builder.post(RequestBody.create(new byte[0], null));
        long have = resumable && file.isFile() ? file.length() : 0;
        if (have > 0) builder.header("Range", "bytes=" + have + "-");
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> listener.onDownloadFail(file, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    boolean append = r.code() == 206;
                    if (!r.isSuccessful() && !(have > 0 && r.code() == 416)) throw new IOException("HTTP " + r.code());
                    if (r.code() != 416) save(r.body(), append ? have : 0, append);
                    post(() -> listener.onDownloadSuccess(file));
                } catch (IOException | RuntimeException e) {
                    post(() -> listener.onDownloadFail(file, e));
                }
            }
        });
    }

    private void save(ResponseBody body, long done, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    post(() -> listener.onDownloadProgressChange(file, percent));
                }
            }
        }
    }

    private void post(Runnable runnable) {
        MAIN.post(() -> {
            if (listener != null && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                runnable.run();
            }
        });
    }
}
