/*
 * Shares an image, a file or a text to a WeChat chat through the WeChat open SDK. Each share
 * method first checks that a package named by a decoded string is installed and shows a toast if
 * it is not. It then wraps its content in a WXMediaMessage and puts that in a SendMessageToWX.Req
 * with a transaction id from buildTransactionId and the session scene. The request goes out
 * through an IWXAPI created from the wx_app_id resource. shareFile also turns the file into a URI
 * string with getFileUri, which is static so other callers can use it too.
 */
package client.mobile.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tjxrrj.hcgtlttx.R;
import com.yoyo.common.utils.YLog;

import util.text.codec.StringDecoder;

import java.io.File;

/**
 * 微信分享工具类
 * 用于分享图片、文件、文字到微信
 */
public class WeChatShareUtil {
    private static final String logTag = StringDecoder.decode("","");

    /**
     * 构建唯一transaction ID
     *
     * @param type 前缀
     * @return transaction ID
     */
    private String buildTransactionId(String type) {
        // The id is the prefix followed by the current time in milliseconds, or the time alone
        // when the prefix is null. Two calls with the same prefix in the same millisecond get the
        // same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 获取文件的Uri字符串
     *
     * @param context  上下文
     * @param filePath 文件
     * @return 文件Uri字符串，文件检查不通过时返回null
     */
    public static String getFileUri(Context context, File filePath) {
        // A missing file returns null, and shareFile checks for that before it builds a message.
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
            return null;
        }
        String uriString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a content URI from FileProvider is used. Its authority is the app's
            // package name plus a decoded suffix, and it must match a declared provider, or
            // getUriForFile throws IllegalArgumentException, which is not caught here.
            Uri uriForFile = FileProvider.getUriForFile(context, com.blankj.utilcode.util.Utils.getApp().getPackageName() + StringDecoder.decode("",""), filePath);
            // Read access to the URI is granted to the package named by the decoded string, so
            // that app can open the file.
            context.grantUriPermission(StringDecoder.decode("",""), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriString = uriForFile.toString();
        } else {
            // Before API 24 a plain file URI is returned and no permission is granted.
            uriString = Uri.fromFile(filePath).toString();
        }
        return uriString;
    }

    /**
     * 分享图片到微信
     *
     * @param mActivity 当前Activity
     * @param image     要分享的图片
     */
    public void shareImage(Activity mActivity, Bitmap image) {
        if (!AppUtils.isAppInstalled(StringDecoder.decode("",""))) {
            ToastUtils.showLong(StringDecoder.decode("",""));
            return;
        }
        WXImageObject imgObj = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "";
        msg.description = "";
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId(StringDecoder.decode("",""));
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // A new IWXAPI is created on each share, and the boolean returned by sendReq is discarded.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mActivity.getString(R.string.wx_app_id), false);
        api.sendReq(req);
    }

    /**
     * 分享文件到微信
     *
     * @param mActivity 当前Activity
     * @param filePath  要分享的文件
     */
    public void shareFile(Activity mActivity, File filePath) {
        if (!AppUtils.isAppInstalled(StringDecoder.decode("",""))) {
            ToastUtils.showLong(StringDecoder.decode("",""));
            return;
        }
        String fileUri = getFileUri(mActivity, filePath);
        if (fileUri == null) {
            YLog.i(logTag, StringDecoder.decode("",""));
            return;
        }
        WXFileObject fileObj = new WXFileObject();
        fileObj.filePath = fileUri;
        WXMediaMessage msg = new WXMediaMessage(fileObj);
        // The file's own name becomes the message title.
        msg.title = filePath.getName();
        msg.description = StringDecoder.decode("","");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId(StringDecoder.decode("",""));
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        String wxAppId = mActivity.getString(R.string.wx_app_id);
        YLog.i(logTag, StringDecoder.decode("","") + wxAppId);
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId, false);
        api.sendReq(req);
    }

    /**
     * 分享文字到微信
     *
     * @param mActivity 当前Activity
     * @param text      要分享的文字内容
     */
    public void shareText(Activity mActivity, String text) {
        if (!AppUtils.isAppInstalled(StringDecoder.decode("",""))) {
            ToastUtils.showLong(StringDecoder.decode("",""));
            return;
        }

        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        // The same text goes both into the text object and into the message description.
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId(StringDecoder.decode("",""));
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mActivity.getString(R.string.wx_app_id), false);
        api.sendReq(req);
    }
}
