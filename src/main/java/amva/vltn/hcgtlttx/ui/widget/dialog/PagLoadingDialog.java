/*
 * Shows a dialog that plays a PAG animation from the app's assets and that outside touches do not
 * close. The constructor picks one of two decoded asset paths by pagType and inflates the layout.
 * show attaches the layout, loads the file and starts playback, and dismiss stops playback before
 * closing. Nothing is built when the activity is null, and show then does nothing.
 */
package amva.vltn.hcgtlttx.ui.widget.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PagLoadingDialog {


    private PAGView pagView;
    private ImageView imageView;
    private String pagPath = StringDecoder.decode("", "");

    private AlertDialog dialog;
    private Activity activity;
    private View dialogView;

    public PagLoadingDialog(Activity act, int layoutResID, int pagType) {
        if (act != null) {
            dialog = new AlertDialog.Builder(act).create();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // pagType 0 selects one asset path; any other value selects the other.
            if (pagType == 0){
                pagPath = StringDecoder.decode("", "");
            }else {
                pagPath = StringDecoder.decode("", "");
            }


            dialog.setCanceledOnTouchOutside(false);
            initViews(act, layoutResID);
        }
    }

    private void initViews(Activity act, int layoutResID) {
        activity = act;
        dialogView = activity.getLayoutInflater().inflate(layoutResID, null);
        pagView = dialogView.findViewById(R.id.pag_view);

    }

    public void dismiss() {
        if (imageView != null) {
            imageView.clearAnimation();
        }

        // Playback is stopped before the dialog itself is dismissed.
        if (pagView != null){
            pagView.stop();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null && activity != null && !activity.isFinishing()) {
            // Setup runs only for a dialog not already showing, so the file is loaded from assets
            // again each time the dialog is shown after a dismiss.
            if (!dialog.isShowing()) {
                dialog.show();
                // The inflated view replaces the content AlertDialog installs when shown, which is
                // why it follows dialog.show().
                dialog.setContentView(dialogView);
                if (pagView != null){
                    PAGFile pagFile = PAGFile.Load(activity.getAssets(),pagPath);
                    pagView.setComposition(pagFile);
                    pagView.setRepeatCount(-1);
                    pagView.play();
                }

                Window ad = dialog.getWindow();
                Display display = ad.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp;
                lp = ad.getAttributes();
                // The window is stretched to the full display width and centred, as in
                // CommonDialog.
                lp.width = display.getWidth();
                lp.gravity = Gravity.CENTER;
                ad.setAttributes(lp);
            }
        }
    }
}
