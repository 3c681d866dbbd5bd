/*
 * Attaches a TextWatcher that corrects price input inside onTextChanged. Each correction calls
 * setText, which fires the watcher again, so the rules apply one per pass until the text stops
 * changing. Each correction returns early or ends the pass, and the cursor is moved to the end
 * after every rewrite.
 */
package com.cyrabex.essential.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 价格输入：最多两位小数，以 "." 开头时补 0，整数部分不以多个 0 开头
 */
public class TextEditUtil {

    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // This counts the characters after the first dot. For example, "12.345" has the
                // dot at index 2 and 6 - 1 - 2 = 3 digits after it, so it is cut to substring(0,
                // 5) = "12.34".
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                    return;
                }
                // For example, ".5" becomes "0.5", and the next pass leaves it alone because the
                // second character is '.'.
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(text.length());
                    return;
                }
                // Only one leading zero is removed per pass. For example, "007" becomes "07", and
                // the re-triggered watcher turns that into "7", while "0" and "0.5" are kept.
                if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
                    editText.setText(text.substring(1));
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
