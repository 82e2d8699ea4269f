/*
 * Holds the constants the rest of the app shares: preference store names and the entry keys kept
 * in them, keys for values passed between screens, database, table and column names, date formats,
 * and media URLs. No logic runs here except building a few arrays and URL strings when each class
 * is first loaded. Nested static classes group the names for each database or feature, and several
 * arrays list column names in the order a query would return them. Changing any string changes the
 * key or name used at run time, so data stored under the old string is no longer reached.
 */
package com.utils.dekr.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Constants {

    //Shared pref
    public static final String PREF_SHARED_SOURATES="FirstPref";
    /**
     * Holds the same string as PREF_SHARED_SOURATES, so both constants name one and the same
     * preferences store.
     */
    public static final String PREF_SHARED_FIRST="FirstPref";
    public static final String PREF_SHARED_LANGUAGE="LanguagePref";
    public static final String PREF_TRANSLATIONS_LANGUAGE="LanguageTrans";
    /**
     * Both PREF_EDITOR_SOURATES and PREF_EDITOR_FIRST are "first", so reading or writing either
     * one touches the same entry.
     */
    public static final String PREF_EDITOR_SOURATES ="first";
    public static final String PREF_EDITOR_FIRST ="first";
    public static final String PREF_EDITOR_LANGUE="langue";
    /**
     * Has its own string, separate from PREF_EDITOR_LANGUE, so a value written under this key does
     * not replace the one under that key.
     */
    public static final String PREF_EDITOR_LANGUE_TMP="langue_tmp";
    public static final String PREF_EDITOR_LANGUE_DEKR="languedkr";
    public static final String PREF_EDITOR_SECOND="second";
    public static final String PREF_EDITOR_THIRD="third";
    public static final String PREF_SHARED_QORRA="configQorra";
    public static final String PREF_EDITOR_QORRA="qari";


    /**
     * Same string as FRAGMENT_POSITION below; the two share a value but are declared apart.
     */
    public static final String PREF_SHARED_POSITION="position";

    public static final String PREF_SHARED_ACCESS="accessApp";
    public static final String PREF_EDITOR_NB_ACCESS="nbAccessApp";

    public static final String PREF_SHARED_CONF_TOPICS="topicSubscribe";
    public static final String PREF_EDITOR_FIRST_TOPICS ="topicSubscribeEdit";

    public static final String PREF_SHARED_CONF_RIYAD_SELECT="RIYAD_SEL_SHARED";
    public static final String PREF_EDITOR_LAST_RIYAD_SELECT ="LAST_RIYAD";

    public static final String PREF_SHARED_CONF_HADITH_SELECT="HAD_SEL_SHARED";
    public static final String PREF_EDITOR_LAST_HADITH_SELECT ="LAST_HAD";

    /**
     * The six last-position keys below are all different strings, so each reader keeps its own
     * saved position in the store named here.
     */
    public static final String PREF_SHARED_CONF = "RIYAD_SHARED";
    public static final String PREF_EDITOR_LAST_POSITION_SELECT = "PREF_EDITOR_LAST_SELECT";
    public static final String PREF_EDITOR_LAST_POSITION_RIYAD = "PREF_EDITOR_LAST_POSITION";
    public static final String PREF_EDITOR_LAST_POSITION_NAWAWI = "PREF_EDITOR_LAST_NAWAWI";
    public static final String PREF_EDITOR_LAST_POSITION_QUDUSI = "PREF_EDITOR_LAST_QUDUSI";
    public static final String PREF_EDITOR_LAST_POSITION_TAFSIR = "PREF_EDITOR_LAST_TAFSIR";
    public static final String PREF_EDITOR_LAST_POSITION_CITADEL = "PREF_EDITOR_LAST_CITADEL";

    public static final String PREF_SHARED_LOCATION = "configLocation";
    public static final String PREF_EDITOR_LOCATION_LATITUDE = "locationLati";
    public static final String PREF_EDITOR_LOCATION_LONGITUDE = "locationLong";
    public static final String PREF_EDITOR_LOCATION_NAME = "locationName";
    public static final String PREF_EDITOR_LOCATION_TZ = "locationTz";
    /**
     * The four TMP keys are different strings from the latitude, longitude, name and time-zone
     * keys above, so writing one set leaves the other set as it was.
     */
    public static final String PREF_EDITOR_LOCATION_TMP_LAT = "location_tmp_lat";
    public static final String PREF_EDITOR_LOCATION_TMP_LON = "location_tmp_long";
    public static final String PREF_EDITOR_LOCATION_TMP_NAME = "location_tmp_name";
    public static final String PREF_EDITOR_LOCATION_TMP_TZ = "location_tmp_tz";

    public static final String PREF_SHARED_PRAYER = "configPrayer";
    public static final String PREF_EDITOR_PRAYER_ADJ = "prayerAdj";
    public static final String PREF_EDITOR_PRAYER_ASR = "prayerAsr";
    public static final String PREF_EDITOR_PRAYER_METHOD = "prayerMethod";
    public static final String PREF_EDITOR_PRAYER_HOUR_FORMAT = "prayerHourFormat";

    /**
     * Six numbered keys, each distinct from PREF_EDITOR_PRAYER_ADJ, so that key and these six can
     * hold separate values side by side.
     */
    public static final String PREF_EDITOR_PRAYER_ADJ1 = "prayerAdj1";
    public static final String PREF_EDITOR_PRAYER_ADJ2 = "prayerAdj2";
    public static final String PREF_EDITOR_PRAYER_ADJ3 = "prayerAdj3";
    public static final String PREF_EDITOR_PRAYER_ADJ4 = "prayerAdj4";
    public static final String PREF_EDITOR_PRAYER_ADJ5 = "prayerAdj5";
    public static final String PREF_EDITOR_PRAYER_ADJ6 = "prayerAdj6";

    public static final String PREF_EDITOR_PRAYER_HIJRI_DATE = "prayerHijriDate";
    public static final String PREF_EDITOR_PRAYER_SAAT = "prayerSaat";

    public static final String KEY_TITLE_SETTINGS_PRAYER = "prayer_settings_";

    public static final String PREF_SHARED_ADHAN = "configAdhan";

    public static final String PREF_EDITOR_ADHAN_TIERS = "adhanTiers";
    public static final String PREF_EDITOR_ADHAN_SILENT = "adhanSilent";

    public static final String PREF_EDITOR_ADHAN_FAJR = "adhanFajr";
    public static final String PREF_EDITOR_ADHAN_SHURUQ = "adhanShuruq";
    public static final String PREF_EDITOR_ADHAN_DUHR = "adhanDuhr";
    public static final String PREF_EDITOR_ADHAN_ASR = "adhanAsr";
    public static final String PREF_EDITOR_ADHAN_GHOROUB = "adhanGhoroub";
    public static final String PREF_EDITOR_ADHAN_MAGHREB = "adhanMaghreb";
    public static final String PREF_EDITOR_ADHAN_ISHA = "adhanIshaa";
    /**
     * Eight keys in a fixed order: the tiers key first, then the prayer-time keys from fajr to
     * isha, so index 1 is adhanFajr and index 7 is adhanIshaa. The silent, invocation and volume
     * keys are not in this array, so a loop over it never reaches them.
     */
    public static final String[] ADHAN_KEYS = {PREF_EDITOR_ADHAN_TIERS,PREF_EDITOR_ADHAN_FAJR,PREF_EDITOR_ADHAN_SHURUQ,PREF_EDITOR_ADHAN_DUHR,PREF_EDITOR_ADHAN_ASR,PREF_EDITOR_ADHAN_GHOROUB,PREF_EDITOR_ADHAN_MAGHREB,PREF_EDITOR_ADHAN_ISHA};
    public static final String PREF_EDITOR_ADHAN_INVOC = "adhanInvoc";
    public static final String PREF_EDITOR_ADHAN_VOLUME = "adhanVolume";

    /**
     * Keys under this store keep the next-time value and its order, plus the yesterday, tomorrow
     * and last entries, each under its own string.
     */
    public static final String PREF_SHARED_NEXT_TIME= "configNextPrayer";
    public static final String PREF_EDITOR_NEXT_TIME_VAL= "nextVal";
    public static final String PREF_EDITOR_NEXT_TIME_ORDER= "nextOrder";
    public static final String PREF_EDITOR_NEXT_TIME_YESTERDAY= "nextYesterday";
    public static final String PREF_EDITOR_NEXT_TIME_TOMORROW= "nextTomorrow";
    public static final String PREF_EDITOR_NEXT_TIME_LAST= "nextLast";
    /**
     * Store name for the saved position of each section; the entry keys below all begin with
     * "position_" and are all different.
     */
    public static final String PREF_SHARED_POSITION_FRAGMENTS="position_frag";

    public static final String PREF_EDITOR_POSITION_TAWHID = "position_tawhid";
    public static final String PREF_EDITOR_POSITION_PAIX = "position_paix";
    public static final String PREF_EDITOR_POSITION_FEMME = "position_femme";
    public static final String PREF_EDITOR_POSITION_RABBANA = "position_rabbana";

    public static final String PREF_EDITOR_POSITION_BIO = "position_biographie";
    public static final String PREF_EDITOR_POSITION_SAV = "position_sav";
    public static final String PREF_EDITOR_POSITION_SAGESSE = "position_sagesse";
    public static final String PREF_EDITOR_POSITION_PILIERS = "position_piliers";
    public static final String PREF_EDITOR_POSITION_NAMES = "position_names";
    public static final String PREF_EDITOR_POSITION_ABLUTION_PRIERE = "position_ablution_priere";


    /**
     * Same string as PREF_SHARED_POSITION; this and the keys after it are plain names, each a
     * string of its own.
     */
    public static final String FRAGMENT_POSITION="position";
    public static final String FRAG_POS="fragPos";
    public static final String SOURATE_KEY="sourateNumKey";
    public static final String SOURATE_TITLE="sourateTitleKey";

    public static final String SELECTED_POS ="selectPos";
    public static final String PILIER_KEY="pilier_key";

    public static final String ADHAN_POS="adhanPos";
    public static final String NAWAWI_POS="nawawiPos";
    public static final String QUDUSI_POS="qudusiPos";
    public static final String TAFSIR_POS="tafsirPos";
    public static final String CITADEL_POS="citadelPos";
    public static final String RIYAD_POS="riyadPos";
    public static final String ADHAN_KEY="adhanKey";

    public static final String IS_NOTIF="isNotif";
    /**
     * One-letter flag values, "N" and "Y"; a check has to compare against these exact strings,
     * since lowercase or full words would not match.
     */
    public static final String NO="N";
    public static final String YES="Y";

    public static final String TYPE_ACT="typeAct";
    public static final String CLASS_BACK="classBack";

    public static final String IS_FAJR="isFajr";

    /**
     * A string of a single character, written as a Unicode escape so the source file stays plain
     * ASCII.
     */
    public final static String TICK = "\u2714";

    public final static String PREF_SETTINGS = "settings";
    public final static String PREF_DEVICES = "DevicesPref";
    public final static String PREF_DEVICE = "device";
    public final static String PREF_LANGUAGE_TR = "translation";
    public final static String PREF_LANGUAGE_PH = "translateration";
    /**
     * This key and PREF_DEVICE_TMP are separate strings from PREF_LANGUAGE_TR and PREF_DEVICE, so
     * a TMP value and its main value are stored apart.
     */
    public final static String PREF_LANGUAGE_TR_TMP = "translation_tmp";
    public final static String PREF_DEVICE_TMP = "device_tmp";
    public final static String PREF_DIRECT_QURAN = "direct";
    /**
     * A fixed count of 9, kept as a plain int.
     */
    public final static int NB_QORRA=9;


    /**
     * The same value as Android's Intent.ACTION_SEARCH, the action the platform sets on a search
     * intent.
     */
    public static final String ANDROID_INTENT_ACTION_SEARCH = "android.intent.action.SEARCH";
    public static final String QUERY = "query";
    /**
     * Both suffixes start with a space, so adding one after a time string such as "5:30" gives
     * "5:30 PM" with no more padding needed.
     */
    public static final String SUFFIX_TIME_AM = " AM";
    public static final String SUFFIX_TIME_PM = " PM";

    /**
     * A fully qualified class name kept as a plain string, so the compiler does not check it when
     * that class is renamed or moved.
     */
    public static final String QURAN_PROVIDER = "com.utils.dekr.database.QuranSuggestionsProvider";

    /**
     * Total count of verses, held as a plain int.
     */
    public static final int NB_TOTAL_VERSETS=6236;
    /**
     * Entry keys for a sura number and a verse number; each is a different string, so both can be
     * stored side by side.
     */
    public static final String  PREF_EDITOR_SOURATE_NUMBER="sourate_number";
    public static final String  PREF_EDITOR_VERSET_NUMBER="verset_number";

    public static final String  URI_SUFFIX="quran";

    /**
     * Key strings for five pillars; each is lowercase and unique within the class.
     */
    public static class PiliersIslamKey{
        public static final String SHAHADA="shahada";
        public static final String PRIERE="priere";
        public static final String ZAKAT="zakat";
        public static final String JEUNE="jeune";
        public static final String HAJJ="hajj";
    }

    /**
     * Key strings for six articles; none of them is the same as a key in PiliersIslamKey.
     */
    public static class PiliersFoiKey{
        public static final String ANGES="anges";
        public static final String LIVRES="livres";
        public static final String MESSAGERS="messagers";
        public static final String QIYAMA="qiyama";
        public static final String DESTIN="destin";
        public static final String UNICITE="unicite";
    }

    public static class DateUtils {
        /**
         * Month first with a 24-hour clock and seconds, in the US locale; parsing text back needs
         * this same pattern, or the month and day swap or parsing fails.
         */
        public static final SimpleDateFormat DF=new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        /**
         * DF_EN_CAL puts the month first and DF_FR_CAL the day first, so one string of digits read
         * with the wrong one gives a different date.
         */
        public static final SimpleDateFormat DF_EN_CAL =new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        public static final SimpleDateFormat DF_FR_CAL =new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        /**
         * Medium date with short time, laid out by each locale's own rules, so the French and US
         * forms differ in word order and month names, not only in language.
         */
        public static final DateFormat DF_FR= DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.FRANCE);
        public static final DateFormat DF_EN= DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.US);
        /**
         * EEE prints the short weekday name in the locale's language; the French form then puts
         * the day before the month and the US form the month before the day.
         */
        public static final DateFormat DF_FR_C= new SimpleDateFormat("EEE dd/MM", Locale.FRANCE);
        public static final DateFormat  DF_EN_C= new SimpleDateFormat("EEE MM/dd", Locale.US);

        /**
         * Date only, no time: MEDIUM gives an abbreviated month name and FULL adds the weekday,
         * each laid out by the locale given.
         */
        public static final DateFormat  DF_EN_M= DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
        public static final DateFormat  DF_FR_M= DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.FRANCE);
        public static final DateFormat  DF_EN_F= DateFormat.getDateInstance(DateFormat.FULL, Locale.US);
        public static final DateFormat  DF_FR_F= DateFormat.getDateInstance(DateFormat.FULL, Locale.FRANCE);

    }

    /**
     * Names for the geolocation database file, its table and its columns.
     */
    public static class Geolocation {
        public static String DB_GEO="geo.db";
        public static String TABLE_NAME="locations";
        public static String COL_NAME="name";
        public static String COL_LATITUDE="latitude";
        public static String COL_LONGITUDE="longitude";
        public static String COL_COUNTRY_NAME="country_name";
        public static String COL_COUNTRY_CODE="country_code";
        public static String COL_TIME_ZONE="timezone";
        /**
         * The order differs from the order of the fields: a query passing this array gets name at
         * index 0, country name at 1, country code at 2, latitude at 3, longitude at 4 and time
         * zone at 5.
         */
        public static String[] COLS={COL_NAME,COL_COUNTRY_NAME,COL_COUNTRY_CODE,COL_LATITUDE,COL_LONGITUDE,COL_TIME_ZONE};
    }

    /**
     * Table names for the Quran texts and translations, plus the database file name; all of them
     * live in the database named by DB_NAME_QURAN.
     */
    public static class QuranDB {
        public static String TABLE_QURAN_ARABIC = "QURAN_UTHMANI";
        public static String TABLE_QURAN_ARABIC_SIMPLE = "QURAN_SIMPLE";
        public static String TABLE_QURAN_ARABIC_FOR_SEARCH = "QURAN_SIMPLE_CLEAN";
        public static String TABLE_QURAN_TRANSLITERATION = "QURAN_EN_TRANSLITERATION";
        public static String TABLE_QURAN_FRENCH = "QURAN_FRENCH";
        public static String TABLE_QURAN_ENGLISH = "QURAN_ENGLISH";
        /**
         * Built from QuranColumns, so the index order is id, sura, aya, Arabic text,
         * transliteration, translation; reading cursor columns by position must follow this order.
         */
        public static String[] COLS={QuranColumns.COL_ID,QuranColumns.COL_SURA,QuranColumns.COL_AYA,QuranColumns.COL_TEXT_AR,QuranColumns.COL_TEXT_PH,QuranColumns.COL_TEXT_TR};

        public static final String DB_NAME_QURAN = "quran.ar.db";
    }

    public static class QuranColumns {
        public static String COL_ID="id";
        public static String COL_SURA="sura";
        public static String COL_AYA="aya";
        public static String COL_TEXT_AR="textAr";
        public static String COL_TEXT_PH="textPh";
        public static String COL_TEXT_TR="textTr";
    }

    /**
     * Column names for search results; _id is the name Android's CursorAdapter needs for its row
     * id.
     */
    public static class QuranSearch {
        public static String COL_ID = "_id";

        public static String COL_SURA = "sSura";
        public static String COL_AYA = "sAya";

        public static String COL_SURA_SUG = "sNameSug";
        public static String COL_TEXT = "sText";

        public static String COL_SURA_AR = "sNameAr";
        public static String COL_SURA_TR = "sNameTr";
        /**
         * Leaves out COL_SURA_SUG, so a query using this array does not return that column.
         */
        public static String[] COLS={QuranSearch.COL_ID,QuranSearch.COL_SURA,QuranSearch.COL_AYA,QuranSearch.COL_TEXT,QuranSearch.COL_SURA_AR,QuranSearch.COL_SURA_TR};
    }

    public static class Chapters {
        public static String TABLE_CHAPTERS = "chapters";

        public static String COL_SURA = "sura";
        public static String COL_AYAS_COUNT = "ayas_count";
        public static String COL_FIRST_AYA_ID = "first_aya_id";
        public static String COL_NAME_ARABIC = "name_arabic";
        public static String COL_NAME_TRANSLITERATION = "name_transliteration";

        public static String COL_TYPE = "type";
        public static String COL_REVELATION_ORDER = "revelation_order";
        public static String COL_RUKUS = "rukus";

        /**
         * Transliterated name comes last, at index 7, after the type, revelation order and rukus
         * columns, not beside the Arabic name at index 3.
         */
        public static String[] COLS={Chapters.COL_SURA,Chapters.COL_AYAS_COUNT,Chapters.COL_FIRST_AYA_ID,Chapters.COL_NAME_ARABIC,Chapters.COL_TYPE,Chapters.COL_REVELATION_ORDER,Chapters.COL_RUKUS,Chapters.COL_NAME_TRANSLITERATION};
    }

    /**
     * Table and column names for the JUZ table.
     */
    public static class Juz {
        public static String TABLE_JUZ = "JUZ";

        public static String COL_SURA = "SURA";
        public static String COL_AYA = "AYA";
        public static String COL_ID = "id";
    }

    /**
     * Database of two tables, one for morning and one for evening, with a key-date column and
     * numbered columns dekr_1 to dekr_29.
     */
    public static class MatinSoir {
        public static String DATABASE_NAME="MATINSOIR.DB";
        public static String TABLE_MATIN="matin";
        public static String TABLE_SOIR="soir";

        public static String COL_ID="_id";
        public static String COL_KEY_DATE="kdate";
        public static String COL_DEKR_1="dekr_1";
        public static String COL_DEKR_2="dekr_2";
        public static String COL_DEKR_3="dekr_3";
        public static String COL_DEKR_4="dekr_4";
        public static String COL_DEKR_5="dekr_5";
        public static String COL_DEKR_6="dekr_6";
        public static String COL_DEKR_7="dekr_7";
        public static String COL_DEKR_8="dekr_8";
        public static String COL_DEKR_9="dekr_9";
        public static String COL_DEKR_10="dekr_10";
        public static String COL_DEKR_11="dekr_11";
        public static String COL_DEKR_12="dekr_12";
        public static String COL_DEKR_13="dekr_13";
        public static String COL_DEKR_14="dekr_14";
        public static String COL_DEKR_15="dekr_15";
        public static String COL_DEKR_16="dekr_16";
        public static String COL_DEKR_17="dekr_17";
        public static String COL_DEKR_18="dekr_18";
        public static String COL_DEKR_19="dekr_19";
        public static String COL_DEKR_20="dekr_20";
        public static String COL_DEKR_21="dekr_21";
        public static String COL_DEKR_22="dekr_22";
        public static String COL_DEKR_23="dekr_23";
        public static String COL_DEKR_24="dekr_24";
        public static String COL_DEKR_25="dekr_25";
        public static String COL_DEKR_26="dekr_26";
        public static String COL_DEKR_27="dekr_27";
        public static String COL_DEKR_28="dekr_28";
        public static String COL_DEKR_29="dekr_29";

        /**
         * Lists dekr_1 to dekr_28 only, so dekr_29 is never part of the morning set.
         */
        public static String[] COLS_MATIN={COL_DEKR_1,COL_DEKR_2,COL_DEKR_3,COL_DEKR_4,COL_DEKR_5,COL_DEKR_6,COL_DEKR_7,COL_DEKR_8,COL_DEKR_9,COL_DEKR_10,
        COL_DEKR_11,COL_DEKR_12,COL_DEKR_13,COL_DEKR_14,COL_DEKR_15,COL_DEKR_16,COL_DEKR_17,COL_DEKR_18,COL_DEKR_19,COL_DEKR_20,
        COL_DEKR_21,COL_DEKR_22,COL_DEKR_23,COL_DEKR_24,COL_DEKR_25,COL_DEKR_26,COL_DEKR_27,COL_DEKR_28};

        /**
         * Paired by index with COLS_MATIN and kept as strings: index 9, dekr_10, has "7" and index
         * 21, dekr_22, has "10". The two arrays must keep the same length, 28.
         */
        public static String[] COLS_MATIN_VALS={"1","3","3","3","1","1","3","4","1","7",
        "3","1","1","3","3","3","1","3","1","1",
        "3","10","3","3","3","3","10","1"};

        /**
         * Lists all 29 numbered columns, dekr_1 to dekr_29.
         */
        public static String[] COLS_SOIR={COL_DEKR_1,COL_DEKR_2,COL_DEKR_3,COL_DEKR_4,COL_DEKR_5,COL_DEKR_6,COL_DEKR_7,COL_DEKR_8,COL_DEKR_9,COL_DEKR_10,
        COL_DEKR_11,COL_DEKR_12,COL_DEKR_13,COL_DEKR_14,COL_DEKR_15,COL_DEKR_16,COL_DEKR_17,COL_DEKR_18,COL_DEKR_19,COL_DEKR_20,
        COL_DEKR_21,COL_DEKR_22,COL_DEKR_23,COL_DEKR_24,COL_DEKR_25,COL_DEKR_26,COL_DEKR_27,COL_DEKR_28,COL_DEKR_29};

        /**
         * Twenty-nine values paired by index with COLS_SOIR: a leading "1" and then the 28 morning
         * values in the same order, so dekr_11 at index 10 gets "7", as dekr_10 does in the
         * morning list.
         */
        public static String[] COLS_SOIR_VALS={"1","1","3","3","3","1","1","3","4","1","7",
                "3","1","1","3","3","3","1","3","1","1",
                "3","10","3","3","3","3","10","1"};
    }

    /**
     * History database for sura and aya pairs with a date; COLS holds all four columns in the
     * order they are declared.
     */
    public static class History {
        public static String DATABASE_NAME="HISTORYQURAN.DB";
        public static String TABLE_HISTORY="history";
        public static String COL_ID="_id";
        public static String COL_SURA="sura";
        public static String COL_AYA="aya";
        public static String COL_DATE="date";
        public static String[] COLS={COL_ID,COL_SURA,COL_AYA,COL_DATE};
    }

    /**
     * Notification columns keep French and Arabic bodies apart, and keep the receive and read
     * moments each as separate date and time columns; there is no COLS array here.
     */
    public static class Notification {
        public static String DATABASE_NAME="NOTIFICATION.DB";
        public static String TABLE_NOTIFICATION="notification";
        public static String COL_ID="_id";
        public static String COL_TOPIC="topic";
        public static String COL_TITLE="title";
        public static String COL_BODY_FR="body_fr";
        public static String COL_BODY_AR="body_ar";
        public static String COL_EXTRA="extra";
        public static String COL_STATUS="status";
        public static String COL_DATE_RECEP="date_recep";
        public static String COL_TIME_RECEP="time_recep";
        public static String COL_DATE_READ="date_read";
        public static String COL_TIME_READ="time_read";
    }

    public static class Medias {
        /**
         * The media server, "host:port": the system property dekr.media.host when set.
         */
        public static final String HOST = System.getProperty("dekr.media.host", "203.0.113.10:8733");
        /**
         * Each URL is built from HOST once, when Medias is first loaded, so the system property
         * must be set before that; setting it later has no effect on these strings.
         */
        public static final String QARI_0="http://" + HOST + "/share/SHARE_TOKEN_QARI_0/";
        public static final String QARI_1="http://" + HOST + "/share/SHARE_TOKEN_QARI_1/";
        public static final String QARI_2="http://" + HOST + "/share/SHARE_TOKEN_QARI_2/";
        public static final String QARI_3="http://" + HOST + "/share/SHARE_TOKEN_QARI_3/";
        public static final String QARI_4="http://" + HOST + "/share/SHARE_TOKEN_QARI_4/";
        public static final String QARI_5="http://" + HOST + "/share/SHARE_TOKEN_QARI_5/";
        public static final String QARI_6="http://" + HOST + "/share/SHARE_TOKEN_QARI_6/";
        public static final String QARI_7="http://" + HOST + "/share/SHARE_TOKEN_QARI_7/";
        public static final String QARI_8="http://" + HOST + "/share/SHARE_TOKEN_QARI_8/";
        public static final String QARI_9="http://" + HOST + "/share/SHARE_TOKEN_QARI_9/";

        /**
         * Built the same way as the QARI URLs but kept out of LIST.
         */
        public static final String CITADELLE="http://" + HOST + "/share/SHARE_TOKEN_CITADELLE/";

        /**
         * Both paths begin and end with a slash.
         */
        public static final String PATH_QURAN = "/dekr_quran_surate/";
        public static final String PATH_CITADELLE = "/dekr_citadelle/";
        /**
         * Ten base URLs, with LIST[n] equal to QARI_n for n from 0 to 9; any index outside 0 to 9
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final String[] LIST = {QARI_0,QARI_1,QARI_2,QARI_3,QARI_4,QARI_5,QARI_6,QARI_7,QARI_8,QARI_9};

    }
}
