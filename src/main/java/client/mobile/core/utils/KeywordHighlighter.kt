/*
 * Returns a SpannableString of text with every literal occurrence of each non-empty keyword
 * colored by the given color resource. Keywords are quoted, so regex symbols such as "." or "+"
 * match only themselves. Spans from different keywords may overlap.
 */
package client.mobile.core.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import java.util.regex.Pattern

object KeywordHighlighter {

    fun highlightKeywords(context: Context, text: String, keywords: List<String>, colorResId: Int): SpannableString {
        val spannableString = SpannableString(text)
        val color = ContextCompat.getColor(context, colorResId)
        for (keyword in keywords) {
            // Skipping empty keywords avoids a pattern that matches at every position and would
            // add zero-length spans.
            if (keyword.isNotEmpty()) {
                val pattern = Pattern.compile(Pattern.quote(keyword))
                val matcher = pattern.matcher(spannableString)
                // find resumes after the previous match, so one keyword never yields overlapping
                // spans; in "aaa", the keyword "aa" colors only the first two characters.
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannableString
    }
}
