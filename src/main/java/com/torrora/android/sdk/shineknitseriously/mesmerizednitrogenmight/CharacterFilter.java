/*
 * Input filter that drops spaces, control characters and anything outside ASCII from each
 * insertion.
 */
package com.torrora.android.sdk.shineknitseriously.mesmerizednitrogenmight;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps only what emails and passwords are typed with: printable ASCII, no spaces.
 */
public class CharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // The kept range is 33 to 126. Typing "a b" keeps "ab"; the space (32) and anything
            // above 126, such as é, are dropped.
            if (c > ' ' && c < 127) {
                kept.append(c);
            }
        }
        // null keeps the input as typed; otherwise the filtered text replaces it.
        return kept.length() == end - start ? null : kept;
    }
}
