/*
 * Gives custom frame layouts one inflation path. Each constructor inflates getLayoutId() into this
 * view and then hands the result to onViewInflated. Subclasses therefore receive their child views
 * before their own constructor body runs.
 */
package amva.vltn.hcgtlttx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, inflate attaches the layout's children and returns this layout
        // itself. The MATCH_PARENT × WRAP_CONTENT params below therefore apply to this view, and
        // onViewInflated receives it as well.
        View view = inflate(getContext(), getLayoutId(), this);
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        // Runs inside the superclass constructor, before any subclass field initializer, so
        // overrides must not depend on subclass state.
        onViewInflated(view);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected abstract void onViewInflated(View view);

    protected abstract int getLayoutId();
}
