package com.utils.dekr.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StatFs;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.Spanned;
import android.text.format.Formatter;

import com.utils.dekr.R;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers shared by the screens: locale, action bar title, typefaces, resource lookups by name
 * and formatting.
 */
public class DekrUtils {

    /**
     * Text roles. No font file ships with the application, so each role maps to a system
     * typeface.
     */
    public enum TextViewTypes {
        DEFAULT(Typeface.DEFAULT),
        TITLE(Typeface.DEFAULT_BOLD),
        TITLEBIS(Typeface.DEFAULT_BOLD),
        LIST(Typeface.SANS_SERIF),
        LATIN(Typeface.SERIF),
        NUMBER(Typeface.MONOSPACE),
        QURAN(Typeface.SERIF),
        TRADUCTION(Typeface.SERIF),
        ARABICAMIRI(Typeface.SERIF),
        ARABICAMIRIQURAN(Typeface.SERIF),
        ARABICBIS(Typeface.SERIF),
        ARABICKUFI(Typeface.SANS_SERIF),
        NAMES(Typeface.SERIF);

        private final Typeface typeface;

        TextViewTypes(Typeface typeface) {
            this.typeface = typeface;
        }
    }

    /**
     * The typeface of a text role; Arabic text keeps the same system typeface.
     */
    public static Typeface getTypeFace(Context context, TextViewTypes type, boolean isArabic) {
        return type.typeface;
    }

    /**
     * Applies the stored application language (LanguagePref/langue) to the resources, the
     * application's too, so that it holds for the screens opened next, as on the Android versions
     * the app targets.
     */
    public static void updateLocale(Context context) {
        SharedPreferences settings = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String language = settings.getString("langue", "");
        if (!language.isEmpty()) {
            Resources res = context.getResources();
            Configuration conf = res.getConfiguration();
            conf.locale = new Locale(language);
            res.updateConfiguration(conf, res.getDisplayMetrics());
            Resources app = context.getApplicationContext().getResources();
            app.updateConfiguration(conf, app.getDisplayMetrics());
        }
    }

    /**
     * Shows the title in the action bar, with the up button.
     */
    public static void customizeActionBarTitle(Context context, ActionBar actionBar, String title) {
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public static int getStringIdentifier(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getArrayIdentifier(Context context, String name) {
        return getIdentifier(context, name, "array");
    }

    public static int getRawIdentifier(Context context, String name) {
        return getIdentifier(context, name, "raw");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Same markers and symbols as {@link DekrBigSymsUtils#getSymboledText(Context, Spanned)}.
     */
    public static Spannable getSymboledText(Context context, Spanned text) {
        return DekrBigSymsUtils.getSymboledText(context, text);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Three digits, zero padded: 2 gives "002".
     */
    public static String format(int number) {
        return String.format(Locale.US, "%03d", number);
    }

    /**
     * Minutes and seconds of a duration in milliseconds: 65000 gives "1:05".
     */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSize(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static String getAvailableSize(String path, Context context) {
        return formatSize(new StatFs(path).getAvailableBytes(), context);
    }

    public static String getTotalSize(String path, Context context) {
        return formatSize(new StatFs(path).getTotalBytes(), context);
    }

    /**
     * The bytes of every file under the directory.
     */
    public static long dirSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? dirSize(file) : file.length();
            }
        }
        return size;
    }

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whole days from one date to another; a day shortened or lengthened by a clock change counts
     * as one.
     */
    public static long daysBetween(Date from, Date to) {
        return Math.round((to.getTime() - from.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static void showPopupPromo(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.promo)
                .setPositiveButton(R.string.okey, null)
                .show();
    }
}
