/*
 * Replaces bracketed marker codes in text with inline drawable images. A static table, filled once
 * when the class loads, maps a literal pattern for each code such as "(X)" to a drawable id.
 * getSymboledText wraps the input in a new Spannable, and addSymbols then scans it once per
 * pattern and puts a centered ImageSpan over each match. No code is a substring of another, so the
 * HashMap's unordered iteration does not change the result.
 */
package com.utils.dekr.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.utils.dekr.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DekrBigSymsUtils {
    private static final Map<Pattern, Integer> symbols = new HashMap<>();
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
    static {
        addPattern(symbols, "(X)", R.drawable.ic_salla_allah_alayhi_wa_sallam);
        addPattern(symbols, "(A)", R.drawable.ic_sym_aza_wa_jal);
        addPattern(symbols, "(P)", R.drawable.ic_sym_alayhi_salam);
        addPattern(symbols, "(H)", R.drawable.ic_sym_radia_allah_anho);
        addPattern(symbols, "(N)", R.drawable.ic_sym_radia_allah_anha);
        addPattern(symbols, "(M)", R.drawable.ic_sym_radia_allah_anhoma);
        addPattern(symbols, "(HX)", R.drawable.ic_sym_radia_allah_anhom);
        addPattern(symbols, "(R)", R.drawable.ic_sym_rahimah_allah);
    }
    /**
     * Pattern.quote makes the parentheses match literally instead of forming a regex group.
     */
    private static void addPattern(Map<Pattern, Integer> map, String symbole, int resource) {
        map.put(Pattern.compile(Pattern.quote(symbole)), resource);
    }
    /**
     * Returns true once at least one image has been placed.
     */
    private static boolean addSymbols(Context context, Spannable spannable) {
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Integer> entry : symbols.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                boolean set = true;
                // Image spans lying wholly inside the match are removed as they are met, so
                // running again on text already processed leaves one image per match rather than
                // stacking them.
                for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                    // A span reaching past the match, such as one over chars 2 to 10 when the
                    // match covers 4 to 7, keeps its place and this match gets no image.
                    if (spannable.getSpanStart(span) < matcher.start() || spannable.getSpanEnd(span) > matcher.end()) {
                        set = false; break;
                    } else spannable.removeSpan(span);
                }
                if (set) {
                    hasChanges = true;
                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the image.
                    spannable.setSpan(new ImageSpan(context, entry.getValue(), ImageSpan.ALIGN_CENTER), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }
    public static Spannable getSymboledText(Context context, Spanned text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        addSymbols(context, spannable);
        return spannable;
    }
}
