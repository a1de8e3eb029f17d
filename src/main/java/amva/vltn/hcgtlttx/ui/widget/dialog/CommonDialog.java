/*
 * Wraps an AlertDialog around a custom inflated layout with a title, content text, and cancel and
 * ok buttons. The constructor builds the dialog and looks up the views only when given a non-null
 * activity. Every setter null-checks its view and returns this, so callers chain configuration and
 * then call show. show attaches the layout and stretches the window to the display width. The ok
 * button pulses from construction until dismiss, and back-key handling through BackKeyListener is
 * installed only by enableBackKeyListener.
 */
package amva.vltn.hcgtlttx.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import amva.vltn.hcgtlttx.app.util.ViewPulseHelper;
import util.text.codec.StringDecoder;

public class CommonDialog {

    ShapeTextView topBg;
    TextView titleView,contentView;
    TextView cancelButton;
    ShapeTextView okButton;

    View rootView;
    private View middleHorizontalLine;
    private View middleVerticalLine;

    AlertDialog dialog;
    Activity activity;

    private BackKeyListener backKeyListener;

    public CommonDialog(Activity act, int layoutResID) {
        if (act != null) {
            dialog = new AlertDialog.Builder(act).create();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);

            initViews(act, layoutResID);
        }
    }

    private void initViews(Activity act, int layoutResID) {
        activity = act;
        // The layout is inflated without a parent, so the root's own layout params are not
        // applied; show sets the window width instead.
        rootView = activity.getLayoutInflater().inflate(layoutResID, null);

        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        okButton = rootView.findViewById(R.id.btn_ok);
        middleHorizontalLine = rootView.findViewById(R.id.middle_horizontal_line);
        middleVerticalLine = rootView.findViewById(R.id.middle_vertical_line);
        topBg = rootView.findViewById(R.id.sl_top_bg);

        // The pulse starts at construction, before the dialog is shown, and dismiss stops it.
        ViewPulseHelper.INSTANCE.startPulse(okButton);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (okButton != null){
            ViewPulseHelper.INSTANCE.stopPulse(okButton);
        }
    }

    public CommonDialog setBackKeyListener(BackKeyListener listener) {
        backKeyListener = listener;
        return this;
    }

    /**
     * The listener field is read when a key arrives, so setBackKeyListener may be called before or
     * after this. Back is consumed even when no listener is set, so once this is enabled back no
     * longer closes the dialog by itself. Other keys keep their default handling.
     */
    public CommonDialog enableBackKeyListener() {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (backKeyListener != null) {
                            backKeyListener.onBack();
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        return this;
    }

    public CommonDialog setCancelListener(View.OnClickListener listener) {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * The int goes to TextView.setText(int), so it is a string resource ID, as in setOkText and
     * setTitleText.
     */
    public CommonDialog setCancelText(int text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
        return this;
    }

    public CommonDialog setContent(CharSequence text) {
        if (contentView != null) {
            // LinkMovementMethod lets link spans in the text respond to taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

            ViewTreeObserver vto =contentView.getViewTreeObserver();
            // The listener is registered before setText so it runs on the layout that follows the
            // new text. It removes itself, so it runs once per setContent call.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentView.setIncludeFontPadding(false);
                    int lineHeight = contentView.getLineHeight();
                    LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+lineHeight);
                    // height fits a fixed number of lines, depending on line height
                    if (lineHeight <60){
                        contentView.getLayoutParams().height = (int)(lineHeight * 7.4f);
                    }else {
                        contentView.getLayoutParams().height = (int)(lineHeight * 6.6f);
                    }


                    contentView.requestLayout();
                }
            });

            contentView.setText(text);

        }
        return this;
    }

    public CommonDialog setOkListener(View.OnClickListener listener) {
        if (okButton != null) {
            okButton.setOnClickListener(listener);
        }
        return this;
    }

    public CommonDialog setOkText(int text) {
        if (okButton != null) {
            okButton.setText(text);
        }
        return this;
    }

    public CommonDialog setTitleText(int text) {
        if (titleView != null) {
            titleView.setText(text);
        }
        return this;
    }

    public void show() {
        // Nothing happens for a finishing activity or for a dialog already on screen, so repeated
        // show calls do nothing.
        if (dialog != null && activity != null && !activity.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
                // The content is set after show because AlertDialog installs its own content when
                // first shown; setting it afterwards replaces that.
                dialog.setContentView(rootView);

                Window ad = dialog.getWindow();
                Display display = ad.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp;
                lp = ad.getAttributes();
                // The window is forced to the full display width and centred.
                lp.width = display.getWidth();
                lp.gravity = Gravity.CENTER;

                ad.setAttributes(lp);
            }
        }
    }
    public interface BackKeyListener {
        void onBack();
    }
}
