/*
 * Builds the welcome-dialog text as a SpannableStringBuilder in which two phrases from string
 * resources are colored and clickable. buildWelcomeText loads the full text and both phrases, and
 * buildHighlight finds each phrase with findRange and attaches a color span plus a
 * PolicyClickSpan. A click on either phrase opens WebActivity with extras chosen by the span's
 * index. The Context passed to the constructor serves both the resource lookups and the activity
 * launch.
 */
package client.mobile.core.utils;

import amva.vltn.hcgtlttx.app.util.KvStore;
import amva.vltn.traininquiry.ui.activity.WebActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.tjxrrj.hcgtlttx.R;
import com.yy.common.safe.InitModeUtil;

import util.text.codec.StringDecoder;

/**
 * 协议文字构建器
 * 构建可点击的协议文字
 */
public class PolicyTextBuilder {

    /**
     * Every PolicyClickSpan reaches this through the outer instance, so the returned text keeps
     * the Context reachable for as long as it is held.
     */
    private Context context;

    public PolicyTextBuilder(Context context) {
        this.context = context;
    }

    /**
     * 构建高亮可点击文本
     *
     * @param text  完整文本
     * @param key1  第一个关键词
     * @param key2  第二个关键词
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder buildHighlight(String text, String key1, String key2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        ForegroundColorSpan color1 = new ForegroundColorSpan(
                Color.parseColor(StringDecoder.decode("","")));
        ForegroundColorSpan color2 = new ForegroundColorSpan(
                Color.parseColor(StringDecoder.decode("","")));

        int[] range1 = findRange(text, key1);
        int[] range2 = findRange(text, key2);

        // A phrase that is missing from the text gets start -1 and stays plain, and only the first
        // occurrence of each phrase is marked.
        if (range1[0] >= 0) {
            // EXCLUSIVE_INCLUSIVE lets text inserted right after a phrase join its spans, while
            // text inserted right before it does not.
            builder.setSpan(new PolicyClickSpan(0), range1[0], range1[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(color1, range1[0], range1[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (range2[0] >= 0) {
            builder.setSpan(new PolicyClickSpan(1), range2[0], range2[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(color2, range2[0], range2[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    /**
     * 查找关键词在文本中的位置范围
     */
    private int[] findRange(String text, String keyword) {
        // For text "Read A and B" and keyword "A", start is 5 and the exclusive end is 6. A
        // missing keyword yields start -1 and an end of -1 plus its length.
        int start = text.indexOf(keyword);
        int end = start + keyword.length();
        return new int[]{start, end};
    }

    public SpannableStringBuilder buildWelcomeText() {
        String text = context.getString(R.string.dialog_welcome_info2);
        String key1 = context.getString(R.string.str_dialog_user_license);
        String key2 = context.getString(R.string.str_dialog_privacy_policy);
        return buildHighlight(text, key1, key2);
    }

    /**
     * 协议可点击Span
     */
    private class PolicyClickSpan extends ClickableSpan {
        int index;
        PolicyClickSpan(int index) { this.index = index; }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, WebActivity.class);
            // Index 0 is the first phrase and any other value the second. Each branch puts its own
            // extras, reports its own event code (1001 or 1002) and sets its own boolean in
            // KvStore.
            if (index == 0) {
                intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""));
                intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""));

                InitModeUtil.Companion.getInstanceLazy().reportTriggerEvent(1001);
                KvStore.INSTANCE.putBoolean(StringDecoder.decode("",""), true);
            } else {
                intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""));
                intent.putExtra(StringDecoder.decode("",""), StringDecoder.decode("",""));

                InitModeUtil.Companion.getInstanceLazy().reportTriggerEvent(1002);
                KvStore.INSTANCE.putBoolean(StringDecoder.decode("",""), true);
            }
            // Any exception from the launch is swallowed, so a failed start leaves the click with
            // no visible effect.
            try {
                context.startActivity(intent);
            } catch (Exception e) {}
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Because super is not called, ClickableSpan's default link coloring is skipped and
            // the ForegroundColorSpan color shows. Only the underline is turned off.
            ds.setUnderlineText(false);
        }
    }
}
