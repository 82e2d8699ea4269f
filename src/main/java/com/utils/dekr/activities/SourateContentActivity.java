/*
 * Shows one sura's verses in a scrolling list, with a sliding audio panel that plays one locally
 * stored file per verse for a chosen reciter. onCreate reads the sura index, the saved verse and
 * the reciter from shared preferences, loads the verses from the Quran database into AyaItem rows
 * and wires the action bar, list, reciter spinner and player buttons. Pressing play compares the
 * sura's folder with the expected media size and either plays, pauses or resumes, or downloads the
 * missing files through DownloadFileAsync, whose successful end calls playSurat. playSurat chains
 * verses through the player's completion listener from currentVerset to lastVerset and highlights
 * the playing row, while stopPlaying clears that state. Leaving through back, home or settings
 * releases the player and stores the first visible row, and onDestroy also writes a history line.
 */
package com.utils.dekr.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.utils.dekr.R;
import com.utils.dekr.adapters.SourateContentListAdapter;
import com.utils.dekr.database.HistoryDataBase;
import com.utils.dekr.database.QuranDataBase;
import com.utils.dekr.items.AyaItem;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.DekrUtils.TextViewTypes;
import com.utils.dekr.utils.JuzzEnum;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.MediaInfos;
import com.utils.dekr.utils.QuranMediaEnum;
import com.utils.dekr.utils.StorageUtils;
import com.utils.dekr.utils.TranslationsEnum;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SourateContentActivity
    extends AppCompatActivity
{

    /**
     * Formats the timestamp of the history line written in onDestroy; Locale.US keeps the digits
     * and separators the same whatever the device language.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss",
        Locale.US);

    /**
     * Maps a 1-based verse number of this sura to a quarter index, read by getHizbIndex; a verse
     * with no entry gives 0, which means no marker.
     */
    private SparseIntArray rubus;

    private ListView ayaContentList;

    /**
     * One item per verse in cursor order; the player code treats list position i as verse i + 1.
     */
    private List<AyaItem> ayaItems;

    private SourateContentListAdapter ayaContentAdapter;

    private Spinner spinnerQorra;

    /**
     * Zero-based sura index from the "position" preferences; the database, media lookup and
     * displayed number all use sourate + 1.
     */
    private int sourate;

    /**
     * Zero-based list row saved in preferences, used for the first scroll and the first marker
     * check.
     */
    private int verset;

    private ArrayAdapter<String> startAdapter;

    private ArrayAdapter<String> endAdapter;

    private String[] localTitles;

    private ImageButton play;

    private ImageButton stop;

    private ImageButton adv;

    private ImageButton back;

    /**
     * Base address for the current reciter, taken from Constants.Medias.LIST by qari;
     * startDownload appends a file key and ".mp3".
     */
    private String url;

    private ImageButton repeat;

    private Spinner start;

    private Spinner end;

    private TextView endLabel;

    private TextView startLabel;

    /**
     * Last first-visible row seen by the scroll listener; starting at -1 makes the first scroll
     * callback always run the marker check.
     */
    private int firstItem = -1;

    private List<String> startIndexes;

    private List<String> endIndexes;

    /**
     * Whether the player panel is shown; it starts true because the layout shows the panel, and
     * toggle flips it.
     */
    private boolean isOpen = true;

    /**
     * Set by any touch on the player controls; once true, the three-second auto-hide in onCreate
     * leaves the panel open.
     */
    private boolean isClicked;

    /**
     * 1-based verse now playing or next to play; list rows are read at currentVerset - 1.
     */
    private int currentVerset = 1;

    /**
     * 1-based last verse of the play range, inclusive.
     */
    private int lastVerset = 1;

    /**
     * When true, the completion listener jumps back to the start verse after lastVerset instead of
     * stopping.
     */
    private boolean isRepeating;

    private final static String MP3 = ".mp3";

    private final static String SLASH = "/";

    /**
     * Preferences file "configQorra", holding the chosen reciter under "qari".
     */
    private SharedPreferences qorra;

    /**
     * Created for each download by startDownload and set back to null in onPostExecute.
     */
    private ProgressDialog mProgressDialog;

    private String[] qorraList;

    private boolean isArabic;

    /**
     * Reciter index: selects the spinner row, the base address and the folder name under
     * dekr_quran_surate.
     */
    private int qari;

    /**
     * Null when no audio is loaded; non-null while a verse plays or is paused, which the play
     * button uses to choose between playSurat, pause and resume.
     */
    private MediaPlayer mediaPlayer;

    private int totalVerses;

    private HistoryDataBase historyDataBase;

    private QuranDataBase quranDataBase;

    private String arabicTitle;

    private String phoneticTitle;

    /**
     * Expected size of each media file and the total size for this sura and reciter; refreshed
     * whenever the reciter changes.
     */
    private MediaInfos infos;

    private RelativeLayout playerContainer;

    /**
     * Storage root; verse files live in path/dekr_quran_surate/<qari>/<sura number>/.
     */
    private String path;

    /**
     * Called when the activity is first created.
     */
    @Override
    @SuppressLint("InlinedApi") protected void onCreate(final Bundle savedInstanceState)
    {
        // The action bar feature is requested before super.onCreate and setContentView, because a
        // window refuses feature requests once content is added; the keep-screen-on flag stops the
        // device sleeping while reading or listening.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DekrUtils.updateLocale(this);
        setContentView(R.layout.sourate_content);
        try
        {
            // Both storage permissions are requested when either one is missing; no result
            // callback is overridden in this class, and the empty catch lets the screen open even
            // if the request throws.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE },
                    123);
            }
        }
        catch (final Exception e)
        {
        }
        path = StorageUtils.getStoragePath(this);
        spinnerQorra = (Spinner) findViewById(R.id.qari_list);
        playerContainer = (RelativeLayout) findViewById(R.id.playerContainer);
        ayaContentList = (ListView) findViewById(R.id.sourate_content);
        if (quranDataBase == null)
        {
            quranDataBase = new QuranDataBase(this);
        }
        if (historyDataBase == null)
        {
            historyDataBase = new HistoryDataBase(this);
        }
        qorraList = getResources().getStringArray(R.array.qorra);
        qorra = getSharedPreferences("configQorra",
            Context.MODE_PRIVATE);
        // Reciter 0 is used until one has been chosen.
        qari = qorra.getInt("qari", 0);
        url = Constants.Medias.LIST[qari];
        final Editor qorraEditor = qorra.edit();
        final SharedPreferences settings = getSharedPreferences("position",
            Context.MODE_PRIVATE);
        // Both values default to 0, so a first launch opens the first sura at its top.
        sourate = settings.getInt("sourate_number",
            0);
        verset = settings.getInt("verset_number",
            0);
        // The marker table is keyed by the 1-based sura number; the check right after it shows a
        // toast when the saved row starts a juzz, hizb or quarter.
        rubus = JuzzEnum.getRubus(sourate + 1);
        getHizbIndex(verset);
        Cursor cursor = quranDataBase.getChapterById(sourate + 1);
        // The chapter row must exist: with an empty cursor the getString calls below would throw.
        cursor.moveToFirst();
        arabicTitle = cursor.getString(cursor.getColumnIndexOrThrow(Constants.Chapters.COL_NAME_ARABIC));
        phoneticTitle = cursor.getString(cursor.getColumnIndexOrThrow(Constants.Chapters.COL_NAME_TRANSLITERATION));
        cursor.close();
        final SharedPreferences translations = getSharedPreferences("LanguageTrans",
            Context.MODE_PRIVATE);
        // Transliteration is shown only when the stored value is exactly "Y"; the default "N"
        // hides it.
        final boolean showTranslateration = "Y".equals(translations.getString("translateration",
            "N"));
        final String translationLang = translations.getString("translation",
            TranslationsEnum.NOTRANSLATE.getValue());
        cursor = quranDataBase.getSura(sourate + 1,
            showTranslateration,
            translationLang);
        cursor.moveToFirst();
        // Builds the rows in cursor order; an empty cursor leaves the list empty, totalVerses 0
        // and both range spinners without items.
        ayaItems = new ArrayList<AyaItem>(0);
        while (cursor.isAfterLast() == false)
        {
            final AyaItem item = new AyaItem(cursor.getString(cursor.getColumnIndexOrThrow(Constants.QuranColumns.COL_TEXT_AR)),
                cursor.getString(cursor.getColumnIndexOrThrow(Constants.QuranColumns.COL_TEXT_TR)),
                cursor.getString(cursor.getColumnIndexOrThrow(Constants.QuranColumns.COL_TEXT_PH)),
                cursor.getInt(cursor.getColumnIndexOrThrow(Constants.QuranColumns.COL_AYA)),
                cursor.getInt(cursor.getColumnIndexOrThrow(Constants.QuranColumns.COL_SURA)));
            ayaItems.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        totalVerses = ayaItems.size();
        startIndexes = new ArrayList<String>(0);
        endIndexes = new ArrayList<String>(0);
        // Both range lists hold verse numbers "1" to totalVerses as strings, which the player code
        // parses back with Integer.parseInt.
        for (int i = 1; i <= totalVerses; i++)
        {
            startIndexes.add(String.valueOf(i));
            endIndexes.add(String.valueOf(i));
        }
        ayaContentAdapter = new SourateContentListAdapter(this, ayaItems);
        ayaContentList.setAdapter(ayaContentAdapter);
        // Scrolls so that the saved first visible row is shown again.
        ayaContentList.setSelection(verset);
        localTitles = getResources().getStringArray(R.array.quran_sourates);
        final LayoutInflater inflator = LayoutInflater.from(this);
        final View v = inflator.inflate(R.layout.sourate_action_bar,
            new LinearLayout(this),
            false);
        final ImageButton next = (ImageButton) v.findViewById(R.id.next_action_surat);
        final Editor editor = settings.edit();
        // Stores index sourate - 1 at row 0 and restarts this activity with its own intent, so
        // onCreate reloads everything from preferences; for example at index 5 this opens index 4.
        // The zero transition keeps the swap without animation.
        next.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View view)
            {
                editor.putInt("sourate_number",
                    (sourate - 1));
                editor.putInt("verset_number",
                    0);
                editor.commit();
                next.setBackgroundResource(R.color.sourate_2);
                overridePendingTransition(0,
                    0);
                finish();
                startActivity(getIntent());
            }
        });
        final ImageButton back = (ImageButton) v.findViewById(R.id.prev_action_surat);
        // Same restart as the other button but with sourate + 1; for example index 5 opens index
        // 6.
        back.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View view)
            {
                editor.putInt("sourate_number",
                    (sourate + 1));
                editor.putInt("verset_number",
                    0);
                editor.commit();
                back.setBackgroundResource(R.color.sourate_2);
                overridePendingTransition(0,
                    0);
                finish();
                startActivity(getIntent());
            }
        });
        // At index 0 the button that stores sourate - 1 is hidden, so no index -1 is ever saved;
        // at index 113 the one that stores sourate + 1 is hidden.
        if (sourate == 0)
        {
            next.setVisibility(View.INVISIBLE);
        }
        else if (sourate == 113)
        {
            back.setVisibility(View.INVISIBLE);
        }
        final Typeface tfArabic = DekrUtils.getTypeFace(this,
            TextViewTypes.QURAN,
            false);
        final Typeface tfLatin = DekrUtils.getTypeFace(this,
            TextViewTypes.LATIN,
            false);
        final LinearLayout action = (LinearLayout) v.findViewById(R.id.action_bar_title_surat);
        final TextView titleAr = (TextView) action.findViewById(R.id.title_arabic);
        titleAr.setTypeface(tfArabic);
        final TextView titleTr = (TextView) action.findViewById(R.id.title_translated);
        titleTr.setTypeface(tfLatin);
        titleAr.setText(arabicTitle + " - " + phoneticTitle);
        // The visible number is 1-based, while the localized title array is indexed by the 0-based
        // sourate.
        titleTr.setText("( " + (sourate + 1) + " ) " + localTitles[sourate]);
        final SharedPreferences settingsLang = getSharedPreferences("LanguagePref",
            Context.MODE_PRIVATE);
        final String language = settingsLang.getString("langue",
            "").toString();
        // The "langue" default is an empty string, so isArabic stays false until a language has
        // been stored; configuration uses it for the typeface and the right-to-left order of the
        // range controls.
        isArabic = LanguagesEnum.ARABIC.getValue().equals(language);
        titleTr.setVisibility(View.VISIBLE);
        // A tap on any verse row shows or hides the player panel.
        ayaContentList.setOnItemClickListener(new OnItemClickListener()
        {

            @Override
            public void onItemClick(final AdapterView<?> parent,
                final View view,
                final int position,
                final long id)
            {
                toggle();
            }
        });
        ayaContentList.setOnScrollListener(new OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(final AbsListView view,
                final int scrollState)
            {
            }

            @Override
            public void onScroll(final AbsListView view,
                final int firstVisibleItem,
                final int visibleItemCount,
                final int totalItemCount)
            {
                // The marker check runs only when the first visible row changes, so each marker
                // row gives one toast as it reaches the top, not one per scroll frame.
                if (firstVisibleItem != SourateContentActivity.this.firstItem)
                {
                    SourateContentActivity.this.firstItem = firstVisibleItem;
                    getHizbIndex(firstVisibleItem);
                }
            }
        });
        getSupportActionBar().setCustomView(v);
        // After three seconds the panel slides away unless it is already hidden or a control has
        // been touched; the Handler is made on the main thread, so the Runnable runs there too.
        new Handler()
            .postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    if (isOpen && !isClicked)
                    {
                        toggle();
                    }
                }
            },
                3000);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
            R.array.qorra,
            R.layout.qari_template);
        spinnerQorra.setAdapter(adapter);
        spinnerQorra.setSelection(qari);
        // The listener returns true and so consumes every touch: ACTION_DOWN marks the panel as
        // used, and ACTION_UP calls performClick, which opens the spinner's drop-down.
        spinnerQorra.setOnTouchListener(new OnTouchListener()
        {

            @Override
            @SuppressWarnings("deprecation") public boolean onTouch(
                final View v,
                final MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        isClicked = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        spinnerQorra.setOnItemSelectedListener(new OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(final AdapterView<?> parent,
                final View view,
                final int pos,
                final long id)
            {
                // Saving the new reciter and refreshing url and infos makes the next play press
                // check and download that reciter's folder.
                qorraEditor.putInt("qari",
                    pos);
                qorraEditor.commit();
                qari = pos;
                url = Constants.Medias.LIST[qari];
                infos = QuranMediaEnum.getSourateMedia(qari,
                    sourate + 1);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
            }
        });
        playerContainer.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                isClicked = true;
            }
        });
        // Loaded here for the first play press; the reciter listener reloads it later.
        infos = QuranMediaEnum.getSourateMedia(qari,
            sourate + 1);
        play = (ImageButton) findViewById(R.id.action_play_pause);
        stop = (ImageButton) findViewById(R.id.action_stop);
        repeat = (ImageButton) findViewById(R.id.action_repeat);
        play.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                isClicked = true;
                // The folder is complete only when its total size equals the expected size;
                // otherwise a download starts, or a toast appears when no network is available.
                final File f = new File(path + "/dekr_quran_surate/" + qari + "/" + (sourate + 1));
                if (!f.exists() || (DekrUtils.dirSize(f) != infos.getTotalSize()))
                {
                    if (!DekrUtils.haveNetworkConnection(SourateContentActivity.this))
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.internet), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        startDownload();
                    }
                }
                else
                {
                    // With all files present, a missing player starts from the start verse, a
                    // playing one pauses and a paused one resumes.
                    if (mediaPlayer == null)
                    {
                        playSurat();
                    }
                    else if (mediaPlayer.isPlaying())
                    {
                        pause();
                    }
                    else
                    {
                        resume();
                    }
                }
            }
        });
        stop.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                isClicked = true;
                stopPlaying();
            }
        });
        repeat.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                isClicked = true;
                // The new state is read by the completion listener when the current verse ends, so
                // it applies from the next verse on.
                isRepeating = !isRepeating;
                if (isRepeating)
                {
                    repeat.setBackgroundResource(R.drawable.image_button_pressed);
                }
                else
                {
                    repeat.setBackgroundResource(R.drawable.image_button_normal);
                }
            }
        });
        // Runs last because it attaches long-click listeners to play, stop and repeat, which are
        // looked up just above.
        configuration();
    }
    
    /**
     * Queues only the files that are missing or whose length differs from infos, so an interrupted
     * download fetches just what is left. DownloadFileAsync names each saved file by the address
     * text between its last slash and last dot, which must equal the key k for this check to find
     * it again. If every file matches but the folder total still differs, the list is empty, the
     * task loops zero times, returns null and playback starts.
     */
    private void startDownload()
    {
        mProgressDialog = new ProgressDialog(SourateContentActivity.this);
        // WXW and XWX are placeholders in the string resource, replaced by the sura titles and the
        // reciter name.
        mProgressDialog.setMessage(getString(R.string.download).replace("WXW",
            arabicTitle + " - " + phoneticTitle).replace("XWX",
            qorraList[qari]));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        mProgressDialog.setCancelable(false);
        final List<String> urls = new ArrayList<String>();
        for (final String k : infos.getSize()
            .keySet())
        {
            final File f = new File(path + "/dekr_quran_surate/" + qari + "/" + (sourate + 1) + "/"
                + k);
            if (!f.exists() || (f.length() != infos.getSize()
                .get(k)
                .longValue()))
            {
                urls.add(url + k + MP3);
            }
        }
        final String[] downloadUrls = urls.toArray(new String[0]);
        new DownloadFileAsync().execute(downloadUrls);
    }
    
    /**
     * Before any menu action, including ones passed to super, the player is released and the first
     * visible row is saved for the next visit.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (ayaContentList != null)
        {
            final SharedPreferences settings = getSharedPreferences("position",
                Context.MODE_PRIVATE);
            final Editor editor = settings.edit();
            editor.putInt("verset_number",
                ayaContentList.getFirstVisiblePosition());
            editor.commit();
        }

        final int itemId = item.getItemId();
        if (R.id.action_settings == itemId)
        {
            final Bundle args = new Bundle();
            // This class goes to the settings screen under the "classBack" key, and this activity
            // finishes.
            args.putSerializable("classBack",
                SourateContentActivity.class);
            final Intent i = new Intent(getApplicationContext(), LanguageTranslationSettingsActivity.class);
            i.putExtras(args);
            startActivity(i);
            finish();
        }
        else if (android.R.id.home == itemId)
        {
            // Home goes to the sura list and finishes this screen.
            final Intent i = new Intent(getApplicationContext(), SourateListActivity.class);
            startActivity(i);
            finish();
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
    
    @Override
    public boolean onKeyDown(final int keyCode,
        final KeyEvent event)
    {
        // Back key does the same release and save as the menu, then opens the sura list and
        // finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // go back to the surah list on back button press
            if (mediaPlayer != null)
            {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (ayaContentList != null)
            {
                final SharedPreferences settings = getSharedPreferences("position",
                    Context.MODE_PRIVATE);
                final Editor editor = settings.edit();
                editor.putInt("verset_number",
                    ayaContentList.getFirstVisiblePosition());
                editor.commit();
            }
            final Intent myIntent = new Intent(getApplicationContext(), SourateListActivity.class);
            startActivity(myIntent);
            finish();
        }
        return super.onKeyDown(keyCode,
            event);
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_surat,
            menu);
        return true;
    }
    
    @Override
    protected void onDestroy()
    {
        // Runs after every finish, including the restart done by the sura buttons, so each visit
        // adds one history line.
        final SharedPreferences settings = getSharedPreferences("position",
            Context.MODE_PRIVATE);
        // The reading position is saved only while the stored sura is still this one: the next
        // and previous buttons have already stored another sura at its first verse.
        if (settings.getInt("sourate_number", 0) == sourate)
        {
            final Editor editor = settings.edit();
            editor.putInt("verset_number",
                ayaContentList.getFirstVisiblePosition());
            editor.commit();
        }

        final int sura = sourate;
        final int aya = ayaContentList.getFirstVisiblePosition();
        // Text in the MM/dd/yyyy HH:mm:ss form set by df.
        final String date = df.format(new Date());
        // sura is the 0-based index of this screen's sura, and aya is the 0-based first visible row.
        historyDataBase.insertHistoryLine(sura,
            aya,
            date);
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }
    
    /**
     * Shows a toast when the given position starts a juzz, hizb or quarter.
     * 
     * @param firstVisibleItem
     */
    private void getHizbIndex(final int firstVisibleItem)
    {

        // The key is the 1-based verse of the given 0-based row. From a nonzero quarter index,
        // juzz = index / 8 + 1, hizb = index / 4 + 1 and rubu = index % 4. For example, 8 gives
        // juzzR 0 and juzz 2, so the juzz toast shows 2. 4 gives rubu 0 and the hizb toast with 2.
        // 9 gives rubu 1 and the rubu text with hizb 3.
        final int index = rubus.get(firstVisibleItem + 1);
        if (index != 0)
        {
            final int juzz = ((index / 8) + 1);
            final int hizb = ((index / 4) + 1);
            final int rubu = (index % 4);
            final int juzzR = (index % 8);
            if ((juzzR == 0) && (juzz != 1))
            {
                Toast.makeText(getApplicationContext(), getString(R.string.juzzNbr) + " " + juzz, Toast.LENGTH_SHORT).show();
            }
            else
            {
                if (rubu == 0)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.hizbNbr) + " " + hizb, Toast.LENGTH_SHORT).show();
                }
                else if (rubu == 1)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.rubu) + " " + hizb, Toast.LENGTH_SHORT).show();
                }
                else if (rubu == 2)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.nisf) + " " + hizb, Toast.LENGTH_SHORT).show();
                }
                else if (rubu == 3)
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.thalath) + " " + hizb, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    
    /**
     * View animations move only the drawing, not the layout: opening makes the panel visible first
     * and slides it up from its height to 0, while closing slides it down and collapseListener
     * sets it to GONE at the end. Without that step the panel would reappear in place once the
     * animation ends.
     */
    public void toggle()
    {
        isOpen = !isOpen;
        TranslateAnimation anim;
        if (isOpen)
        {
            playerContainer.setVisibility(View.VISIBLE);
            anim = new TranslateAnimation(0,
                0,
                playerContainer.getHeight(),
                0);
        }
        else
        {
            anim = new TranslateAnimation(0,
                0,
                0,
                playerContainer.getHeight());
            anim.setAnimationListener(collapseListener);
        }
        // 300 ms with an accelerating curve, the same for both directions.
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator(1.0f));
        playerContainer.startAnimation(anim);
    }
    
    private final Animation.AnimationListener collapseListener = new Animation.AnimationListener()
    {

        @Override
        public void onAnimationEnd(final Animation animation)
        {
            playerContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(final Animation animation)
        {
        }

        @Override
        public void onAnimationStart(final Animation animation)
        {
        }
    };
    
    /**
     * Reads the range from the spinners, then plays path/dekr_quran_surate/<qari>/<sura>/ followed
     * by DekrUtils.format of the sura number and of the verse number. prepare is synchronous, so
     * start follows at once, and the row of the playing verse is marked and scrolled into view.
     */
    private void playSurat()
    {
        currentVerset = Integer.parseInt(start.getSelectedItem()
            .toString());
        lastVerset = Integer.parseInt(end.getSelectedItem()
            .toString());
        play.setImageResource(R.drawable.ic_pause_normal);
        // A player of another reciter, still playing or paused, gives way to the new one.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(
            AudioManager.STREAM_MUSIC);
        try
        {
            mediaPlayer
                .setDataSource(path + "/dekr_quran_surate/" + qari + "/" + (sourate + 1) + SLASH
                    + DekrUtils.format(sourate + 1)
                    + DekrUtils.format(currentVerset));
            mediaPlayer.prepare();
            mediaPlayer.start();
            ayaItems.get(currentVerset - 1)
                .setSelected(true);
            ayaContentAdapter.notifyDataSetChanged();
            ayaContentList.smoothScrollToPosition(
                currentVerset - 1);
            mediaPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener()
                {

                    // Each finished verse advances currentVerset. For a range 3 to 5 with repeat
                    // on, after verse 5 ends currentVerset is 6, row 4 is unmarked and
                    // currentVerset returns to the start value 3. With repeat off, 6 exceeds 5 and
                    // stopPlaying runs.
                    public void onCompletion(final MediaPlayer mp)
                    {
                        currentVerset++;
                        if (isRepeating)
                        {
                            if (currentVerset > lastVerset)
                            {
                                ayaItems.get(lastVerset - 1)
                                    .setSelected(false);
                                ayaContentAdapter.notifyDataSetChanged();
                                currentVerset = Integer.parseInt(start.getSelectedItem()
                                    .toString());
                            }
                        }
                        try
                        {
                            if (currentVerset <= lastVerset)
                            {
                                // reset is needed before setDataSource can load the next verse
                                // into the same player.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(
                                    path + "/dekr_quran_surate/" + qari + "/" + (sourate + 1) +
                                        SLASH
                                        + DekrUtils.format(sourate + 1)
                                        + DekrUtils.format(currentVerset));
                                mediaPlayer.prepare();
                                mediaPlayer.start();
                                // Unmarks the row of the verse just finished, then marks the new
                                // one.
                                if (currentVerset - 2 >= 0)
                                {
                                    ayaItems.get(currentVerset - 2)
                                        .setSelected(false);
                                }
                                ayaItems.get(currentVerset - 1)
                                    .setSelected(true);
                                ayaContentAdapter.notifyDataSetChanged();
                                ayaContentList.smoothScrollToPosition(
                                    currentVerset - 1);
                            }
                            else
                            {
                                stopPlaying();
                            }
                        }
                        catch (final Exception e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                });
        }
        catch (IllegalArgumentException | SecurityException | IllegalStateException
            | IOException e2)
        {
            e2.printStackTrace();
            // Nothing plays: the player goes and the play icon comes back.
            mediaPlayer.release();
            mediaPlayer = null;
            play.setImageResource(R.drawable.ic_play_normal);
        }
    }
    
    /**
     * Does nothing without a player. Otherwise it releases it, restores the play icon, turns
     * repeat off and clears the marks on the last, previous and current rows. The size guard keeps
     * the current-row index inside the list. currentVerset returns to the start spinner's value,
     * ready for the next play.
     */
    private void stopPlaying()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            play.setImageResource(R.drawable.ic_play_normal);
            repeat.setBackgroundResource(R.drawable.image_button_normal);
            isRepeating = false;
            ayaItems.get(lastVerset - 1)
                .setSelected(false);
            if (currentVerset - 2 >= 0)
            {
                ayaItems.get(currentVerset - 2)
                    .setSelected(false);
            }
            if (currentVerset < ayaItems.size())
            {
                ayaItems.get(currentVerset - 1)
                    .setSelected(false);
            }
            ayaContentAdapter.notifyDataSetChanged();
            currentVerset = Integer.parseInt(start.getSelectedItem()
                .toString());
        }
    }

    /**
     * Keeps the player and its position; the play icon tells that a press will resume.
     */
    private void pause()
    {
        if (mediaPlayer != null)
        {
            play.setImageResource(R.drawable.ic_play_normal);
            mediaPlayer.pause();
        }
    }
    
    private void resume()
    {
        if (mediaPlayer != null)
        {
            play.setImageResource(R.drawable.ic_pause_normal);
            mediaPlayer.start();
        }
    }
    
    /**
     * Sets up the verse range controls and the player button listeners.
     */
    private void configuration()
    {
        // Both range adapters wrap the startIndexes and endIndexes lists directly, so changing
        // endIndexes and calling notifyDataSetChanged updates the end spinner.
        start = (Spinner) findViewById(R.id.start);
        end = (Spinner) findViewById(R.id.end);
        adv = (ImageButton) findViewById(R.id.action_advan);
        back = (ImageButton) findViewById(R.id.action_basic);
        final Typeface tf = DekrUtils.getTypeFace(getApplicationContext(),
            TextViewTypes.DEFAULT,
            isArabic);
        startLabel = (TextView) findViewById(R.id.start_index);
        startLabel.setTypeface(tf);
        endLabel = (TextView) findViewById(R.id.end_index);
        endLabel.setTypeface(tf);
        startAdapter = new ArrayAdapter<String>(this,
            R.layout.qari_template,
            startIndexes);
        start.setAdapter(startAdapter);
        endAdapter = new ArrayAdapter<String>(this,
            R.layout.qari_template,
            endIndexes);
        end.setAdapter(endAdapter);
        // Selecting the last entry makes the default range run to the end of the sura.
        end.setSelection(endIndexes.size() - 1);
        // For Arabic the labels and spinners are chained from the right edge leftward; otherwise
        // they are chained rightward from the action_basic button.
        if (isArabic)
        {
            RelativeLayout.LayoutParams param = (LayoutParams) startLabel.getLayoutParams();
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            startLabel.setLayoutParams(param);

            param = (LayoutParams) start.getLayoutParams();
            param.addRule(RelativeLayout.LEFT_OF,
                R.id.start_index);
            start.setLayoutParams(param);

            param = (LayoutParams) endLabel.getLayoutParams();
            param.addRule(RelativeLayout.LEFT_OF,
                R.id.start);
            endLabel.setLayoutParams(param);

            param = (LayoutParams) end.getLayoutParams();
            param.addRule(RelativeLayout.LEFT_OF,
                R.id.end_index);
            end.setLayoutParams(param);
        }
        else
        {
            RelativeLayout.LayoutParams param = (LayoutParams) startLabel.getLayoutParams();
            param.addRule(RelativeLayout.RIGHT_OF,
                R.id.action_basic);
            startLabel.setLayoutParams(param);

            param = (LayoutParams) start.getLayoutParams();
            param.addRule(RelativeLayout.RIGHT_OF,
                R.id.start_index);
            start.setLayoutParams(param);

            param = (LayoutParams) endLabel.getLayoutParams();
            param.addRule(RelativeLayout.RIGHT_OF,
                R.id.start);
            endLabel.setLayoutParams(param);

            param = (LayoutParams) end.getLayoutParams();
            param.addRule(RelativeLayout.RIGHT_OF,
                R.id.end_index);
            end.setLayoutParams(param);
        }

        start.setOnItemSelectedListener(new OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(final AdapterView<?> parent,
                final View view,
                final int pos,
                final long id)
            {
                // Rebuilds the end choices so they begin at the chosen start; for example with 7
                // verses, picking "3" (pos 2) leaves "3" to "7".
                currentVerset = Integer.parseInt(start.getSelectedItem()
                    .toString());
                endIndexes.clear();
                for (int i = pos + 1; i <= totalVerses; i++)
                {
                    endIndexes.add(String.valueOf(i));
                }
                endAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
            }
        });
        end.setOnItemSelectedListener(new OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(final AdapterView<?> parent,
                final View view,
                final int pos,
                final long id)
            {
                // Stores the chosen end verse for playSurat and the completion listener.
                lastVerset = Integer.parseInt(end.getSelectedItem()
                    .toString());
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
            }
        });
        // Swaps the basic controls for the range controls; the back button below swaps them back.
        // This back field is the action_basic button, not the sura button of onCreate.
        adv.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                isClicked = true;
                adv.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                stop.setVisibility(View.GONE);
                repeat.setVisibility(View.GONE);
                spinnerQorra.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                start.setVisibility(View.VISIBLE);
                startLabel.setVisibility(View.VISIBLE);
                end.setVisibility(View.VISIBLE);
                endLabel.setVisibility(View.VISIBLE);
            }
        });
        back.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                isClicked = true;
                adv.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                stop.setVisibility(View.VISIBLE);
                repeat.setVisibility(View.VISIBLE);
                spinnerQorra.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                start.setVisibility(View.GONE);
                startLabel.setVisibility(View.GONE);
                end.setVisibility(View.GONE);
                endLabel.setVisibility(View.GONE);
            }
        });
        // Each long press shows a hint and returns false, so the press is not consumed and Android
        // still delivers the normal click when it is released.
        play.setOnLongClickListener(new OnLongClickListener()
        {

            @Override
            public boolean onLongClick(final View v)
            {
                isClicked = true;
                Toast.makeText(getApplicationContext(), getString(R.string.playPause), Toast.LENGTH_LONG).show();
                return false;
            }
        });
        stop.setOnLongClickListener(new OnLongClickListener()
        {

            @Override
            public boolean onLongClick(final View v)
            {
                isClicked = true;
                Toast.makeText(getApplicationContext(), getString(R.string.stopPlay), Toast.LENGTH_LONG).show();
                return false;
            }
        });
        repeat.setOnLongClickListener(new OnLongClickListener()
        {

            @Override
            public boolean onLongClick(final View v)
            {
                isClicked = true;
                Toast.makeText(getApplicationContext(), getString(R.string.repeat), Toast.LENGTH_LONG).show();
                return false;
            }
        });
    }

    /**
     * Async Task to download file from URL
     */
    class DownloadFileAsync
        extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is up before the first
            // file starts.
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(final String... aurl)
        {
            // Progress counts finished files, not bytes: with 4 files it shows 0 during the first,
            // 25 during the second, and so on, reaching 75 at most inside the loop.
            int count;
            final long total = aurl.length;
            int cpt = 0;
            final File dir = new File(path + "/dekr_quran_surate/" + qari + "/" + (sourate + 1) +
                SLASH);
            // Creates the sura folder with any missing parents.
            dir.mkdirs();
            try
            {
                for (final String aur : aurl)
                {
                    final URL url = new URL(aur);
                    final URLConnection connection = url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    final byte data[] = new byte[1024];
                    final InputStream input = new BufferedInputStream(url.openStream());
                    // The file name is the address text between its last slash and its last dot,
                    // which is the key startDownload appended before ".mp3".
                    final OutputStream output = new FileOutputStream(
                        path + "/dekr_quran_surate/" + qari + "/" + (sourate + 1) + SLASH
                            + aur.substring(
                                aur.lastIndexOf(
                                    SLASH) + 1,
                                aur.lastIndexOf(
                                    ".")));
                    while ((count = input.read(
                        data)) != -1)
                    {
                        publishProgress(
                            "" + (int) (cpt * 100.0F / total));
                        output.write(
                            data,
                            0,
                            count);
                    }
                    cpt++;
                    output.flush();
                    output.close();
                    input.close();
                }
            }
            catch (final Exception e)
            {
                // Any exception ends the whole batch; files finished earlier stay on disk, and the
                // returned text marks the download as failed.
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(final String... progress)
        {
            // The value is the percentage sent from doInBackground, parsed back from its string
            // form to fit the dialog's default scale of 0 to 100.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(final String error)
        {
            try
            {
                // Dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached, so both catches only log the error.
                if ((mProgressDialog != null) && mProgressDialog.isShowing())
                {
                    mProgressDialog.dismiss();
                }
            }
            catch (final IllegalArgumentException e)
            {
                Log.e("Error", "ProgressDialog", e.fillInStackTrace());
            }
            catch (final Exception e)
            {
                Log.e("Error", "ProgressDialog", e.fillInStackTrace());
            }
            finally
            {
                mProgressDialog = null;
                // Playback starts only when every file arrived. After an error the next press
                // downloads the missing or partial files again.
                if (error == null)
                {
                    playSurat();
                }
            }
        }
    }

}
