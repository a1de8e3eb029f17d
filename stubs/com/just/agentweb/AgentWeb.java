// Stand-in for AgentWeb (Justson): a thin wrapper that puts a WebView (with a top progress bar as the
// default indicator) into the given parent, applies the app's WebViewClient and PermissionInterceptor,
// loads the url, and forwards the life-cycle calls. Only the builder chain and members the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {
    private final WebView mWebView;
    private final WebCreator mWebCreator;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        mWebView = new WebView(builder.mActivity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient());
        final ProgressBar indicator = builder.mUseIndicator ? new ProgressBar(builder.mActivity, null, android.R.attr.progressBarStyleHorizontal) : null;
        final PermissionInterceptor interceptor = builder.mPermissionInterceptor;
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (interceptor != null && interceptor.intercept(mWebView.getUrl(), request.getResources(), "onPermissionRequest")) {
                    request.deny();
                } else {
                    request.grant(request.getResources());
                }
            }
        });
        FrameLayout frame = new FrameLayout(builder.mActivity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (indicator != null) {
            indicator.setMax(100);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, (int) (2 * builder.mActivity.getResources().getDisplayMetrics().density + 0.5f)));
        }
        frame.setBackgroundColor(Color.WHITE);
        if (builder.mParent != null) {
            builder.mParent.addView(frame, builder.mLayoutParams != null ? builder.mLayoutParams : new ViewGroup.LayoutParams(-1, -1));
        }
        mWebCreator = new WebCreator(mWebView);
        mWebLifeCycle = new WebLifeCycle(mWebView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /**
     * In the library, back() first closes a full-screen video before stepping back; this stub only
     * walks the WebView's history and returns false when there is nothing to go back to.
     */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    private AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) mWebView.loadUrl(url);
        return this;
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseIndicator;
        private PermissionInterceptor mPermissionInterceptor;
        private android.webkit.WebViewClient mWebViewClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder mBuilder;

        IndicatorBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            mBuilder.mUseIndicator = true;
            return new CommonBuilder(mBuilder);
        }

        public CommonBuilder closeIndicator() {
            return new CommonBuilder(mBuilder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder mBuilder;

        CommonBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            mBuilder.mPermissionInterceptor = interceptor;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            mBuilder.mWebViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mBuilder));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean mReady;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            mReady = true;
            return this;
        }

        public AgentWeb go(String url) {
            if (!mReady) ready();
            return mAgentWeb.go(url);
        }
    }

    public static final class WebCreator {
        private final WebView mWebView;

        WebCreator(WebView webView) {
            mWebView = webView;
        }

        public WebView getWebView() {
            return mWebView;
        }
    }

    public static final class WebLifeCycle {
        private final WebView mWebView;

        WebLifeCycle(WebView webView) {
            mWebView = webView;
        }

        public void onResume() {
            mWebView.onResume();
            mWebView.resumeTimers();
        }

        public void onPause() {
            mWebView.onPause();
            mWebView.pauseTimers();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) parent.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.destroy();
        }
    }
}
