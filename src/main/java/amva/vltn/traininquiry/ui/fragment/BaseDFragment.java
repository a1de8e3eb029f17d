/*
 * Wraps DialogFragment with guarded show and dismiss operations. showSafely rejects unusable
 * activities and passes the activity's FragmentManager to showInternal. showInternal refuses to
 * show when this fragment or its tag is already present, or when the manager is destroyed or has
 * saved state. Otherwise it removes this fragment, sets two private DialogFragment fields by
 * reflection, and adds the fragment with its tag. Both commits allow state loss. The dismiss
 * overrides act only while the dialog is showing. onAttachCompat gives subclasses a single attach
 * hook whatever the SDK level.
 */
package amva.vltn.traininquiry.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yoyo.common.utils.YLog;

import util.text.codec.StringDecoder;

import java.lang.reflect.Field;

public class BaseDFragment extends DialogFragment {

    // whether the dialog is currently showing
    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * A null, finishing or destroyed activity only logs the tag and returns, since committing a
     * fragment there would fail.
     */
    public void showSafely(AppCompatActivity activity, String tag) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            YLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        showInternal(fragmentManager, tag);
    }

    @Override
    public void dismiss() {
        // When there is no dialog or it is hidden, the call is ignored instead of reaching
        // DialogFragment's dismissal.
        if (isDialogShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    public void showInternal(FragmentManager fragmentManager, String tag) {
        // Each guard logs the tag and returns without touching the fragment manager, so a second
        // call while showing is harmless.
        if (isAdded() || isVisible() || isRemoving()) {
            YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        if (fragmentManager == null) {
            YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        // A fragment already registered under the same tag blocks the show, which prevents two
        // copies of the dialog.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        if (fragmentManager.isDestroyed()) {
            YLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        if (fragmentManager.isStateSaved()) {
            YLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag);
            return;
        }
        try {
            // Removing first clears any stale registration of this instance before it is added
            // again. A failure is logged and the show continues.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception e) {
            YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag, e);
        }
        try {
            // Each reflective write targets a private DialogFragment field looked up by name. A
            // missing or inaccessible field is only logged, and the add below still runs.
            Field dismissedField = DialogFragment.class.getDeclaredField(StringDecoder.decode("", ""));
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        try {
            Field shownField = DialogFragment.class.getDeclaredField(StringDecoder.decode("", ""));
            shownField.setAccessible(true);
            shownField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        try {
            // The add uses commitAllowingStateLoss, but the isStateSaved guard above has already
            // rejected the saved-state case.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            YLog.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
    }

    @Override
    public boolean getShowsDialog() {
        return super.getShowsDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog only exists once the fragment has built it, so the show listener is attached
        // here rather than in onAttach.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (showListener != null) {
                    showListener.onShow();
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Context variant handles API 23 and above, and the Activity variant handles older
        // levels. The two SDK checks split on the same boundary, so onAttachCompat runs once per
        // attach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onAttachCompat(context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachCompat(activity);
        }
    }

    /**
     * Called once on attach, from whichever onAttach variant fits the SDK level.
     */
    protected void onAttachCompat(Context context) {
    }


    private OnShowCallback showListener;

    public interface OnShowCallback {
        void onShow();
    }
}
