/*
 * Static text helpers: copying text to the clipboard with an optional toast, grouping and checking
 * 11-digit phone numbers, trimming prices to two decimals, and building a spanned string whose
 * paragraph gaps have a set height. None of them keep state between calls.
 */
package com.telvorix.welnotia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import java.text.DecimalFormat;

public class AppTextUtils {

    public static void copyTextToClipboard(Context context, String videoId, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The videoId argument is the text that gets copied; "text" is only the clip's label.
        ClipData clipData = ClipData.newPlainText("text", videoId);
        clipboard.setPrimaryClip(clipData);
        if (!TextUtils.isEmpty(message)) {
            ToastManager.showToast(context, message, Toast.LENGTH_SHORT);
        }
    }

    public static String formatPhoneNumber(String text) {
        // Groups the number as 3, 4 and the rest, e.g. "13812345678" becomes "138 1234 5678";
        // input shorter than 7 characters throws StringIndexOutOfBoundsException.
        return text.substring(0, 3) + " " + text.substring(3, 7) + " " + text.substring(7);
    }

    public static String getPriceWithTwoDecimal(double price) {
        // Keeps at most two fraction digits and drops trailing zeros: 12.5 gives "12.5", 3.0 gives
        // "3", 0.456 gives "0.46".
        DecimalFormat format = new DecimalFormat("##0.##");
        return format.format(price);
    }

    public static SpannableString getPureTextParagraphSpanned(String text, int spacingHeight) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int lastIndex = text.length();
        // Trailing newlines are dropped so no gap follows the last paragraph, e.g. "a\nb\n\n"
        // becomes "a\nb", then "a\n\nb" with spans on indexes 1 and 2.
        while (lastIndex > 0 && text.charAt(lastIndex - 1) == '\n') {
            lastIndex--;
        }
        String striped = text.substring(0, lastIndex);
        SpannableString spannableString = new SpannableString(striped.replace("\n", "\n\n"));
        for (int i = 0; i < spannableString.length(); i++) {
            if (spannableString.charAt(i) == '\n') {
                // The true flag means the size is in dp, so each newline, and with it each blank
                // line between paragraphs, is spacingHeight dp tall.
                spannableString.setSpan(new AbsoluteSizeSpan(spacingHeight, true),
                        i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static boolean isValidatePhoneNum(String phoneNum) {
        // matches() must cover the whole string: a "1" followed by exactly ten digits, 11 in all.
        return phoneNum.matches("1[0-9]{10}");
    }
}
