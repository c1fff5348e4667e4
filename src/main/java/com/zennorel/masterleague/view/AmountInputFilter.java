/*
 * Restricts an amount field to a decimal with at most two digits after the point and no extra
 * leading zero. A rejected edit returns the replaced slice of dest, so the field stays unchanged.
 */
package com.zennorel.masterleague.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 金额输入过滤器
 * <p>
 * 最多两位小数
 */
public class AmountInputFilter implements InputFilter {

    private final String tag = "AmountFilter";

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    private static final int DECIMAL_DIGITS = 2;

    private static final String ZERO = "0";

    private static final String DECIMAL_POINT = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        // With a leading zero, a lone "0" accepts only a point, and nothing may go between that
        // zero and an existing point; blanking the source makes the checks below reject the edit.
        if (destText.startsWith(ZERO) && !TextUtils.equals(DECIMAL_POINT, source) && destText.length() == 1 ||
                destText.startsWith(ZERO) && (destText.contains(DECIMAL_POINT) && dstart <= destText.indexOf(DECIMAL_POINT) && dstart > 0 ||
                !destText.contains(DECIMAL_POINT) && dstart != 0 && destText.length() != 1)) {
            sourceText = "";
        }

        // Blocks "0" typed in front of "5", yet ".5" may still become "0.5".
        if (!TextUtils.isEmpty(destText) && dstart == 0 && TextUtils.equals(ZERO, sourceText) && !destText.startsWith(DECIMAL_POINT)) {
            sourceText = "";
        }

        if (TextUtils.isEmpty(destText) && TextUtils.equals(sourceText, DECIMAL_POINT)) {
            sourceText = "";
        }

        if (destText.startsWith(DECIMAL_POINT) && dstart != 0) {
            sourceText = "";
        }

        String result = "";

        if (!destText.contains(DECIMAL_POINT) && TextUtils.equals(DECIMAL_POINT, sourceText)) {
            // Accepts the point only when at most DECIMAL_DIGITS digits follow the cursor: "12345"
            // with the cursor at 3 gives "123.45".
            if (destText.length() - dstart <= DECIMAL_DIGITS) {
                result = sourceText;
            }
        } else if (destText.contains(DECIMAL_POINT)) {
            int index = destText.indexOf(DECIMAL_POINT);
            // "1.2" gives 3 - 1 = 2 < 3 and takes another digit; "1.23" takes input only before
            // the point.
            if (dstart <= index || destText.length() - index < DECIMAL_DIGITS + 1) {
                result = sourceText;
            }
        } else {
            String merged = destText.substring(0, dstart) + sourceText + destText.substring(dend);
            int point = merged.indexOf(DECIMAL_POINT);
            // Pasted "3.141" merges to point 1 and length 5; 5 - 1 = 4 exceeds 3, so it is
            // rejected.
            if (point < 0 || point == merged.lastIndexOf(DECIMAL_POINT) && merged.length() - point <= DECIMAL_DIGITS + 1) {
                result = sourceText;
            }
        }
        return TextUtils.isEmpty(result) ? dest.subSequence(dstart, dend) : result;
    }

}
