/*
 * Lists one row per reciter for the surah passed in the intent, with each row's download state.
 * For every reciter it compares the audio files that QuranMediaEnum expects with the files in the
 * local folder. It collects the URLs still to fetch and their total size, and hands the rows to
 * RecitationsAdapter. The home button and the Back key open the activity class passed in the
 * "classBack" extra.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.RecitationsAdapter;
import com.utils.dekr.items.RecitationItem;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.MediaInfos;
import com.utils.dekr.utils.QuranMediaEnum;
import com.utils.dekr.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecitationsActivity extends AppCompatListActivity {
    private MediaInfos infos;
    private int keySourate;
    private String[] qorra;
    private String title;
    private static final String MP3 = ".mp3";
    private static final String SLASH = "/";
    private String path;
    private List<RecitationItem> items;
    private String url;
    private ListView list;
    private RecitationsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        DekrUtils.updateLocale(this);
        setContentView(R.layout.recitations_qorra);
        path = StorageUtils.getStoragePath(this);
        items = new ArrayList<>(0);
        qorra = getResources().getStringArray(R.array.qorra);
        // The intent must carry extras: "sourateNumKey", "sourateTitleKey" and, for navigation, a
        // "classBack" class. getExtras returns null when no extras were set.
        keySourate = getIntent().getExtras().getInt("sourateNumKey");
        title = getIntent().getExtras().getString("sourateTitleKey");
        // Reciter index i uses Constants.Medias.LIST[i] as its base URL and the folder
        // <storage>/dekr_quran_surate/i/<surah>, so LIST needs at least as many entries as the
        // qorra array.
        for (int index = 0; index < qorra.length; index++) {
            List<String> urls = new ArrayList<>(0);
            List<String> allUrls = new ArrayList<>(0);
            url = Constants.Medias.LIST[index];
            infos = QuranMediaEnum.getSourateMedia(index,keySourate);
            File file = new File(path + "/dekr_quran_surate/" + index + SLASH + keySourate);
            Long totalSize = 0L;

            // allUrls and totalSize cover every file of the surah, whatever is stored locally.
            for (String key : infos.getSize().keySet()) {
                allUrls.add(url + key + MP3);
                totalSize = totalSize + infos.getSize().get(key);
            }
            Long size = 0L;
            // Per-file checks run only when the folder is missing or its size differs from the
            // expected total; a folder of matching size counts as complete. Example: with files a
            // (100) and b (200), a present and b missing, urls is [base+"b.mp3"], size is 200 and
            // the total is 300.
            if (!file.exists() || (DekrUtils.dirSize(file) != infos.getTotalSize())) {
                for (String key : infos.getSize().keySet()) {
                    // Local files are named by the bare key, while the remote URLs append .mp3.
                    File entryFile = new File(path + "/dekr_quran_surate/" + index + SLASH + String.valueOf(keySourate) + SLASH + key);
                    if (!entryFile.isFile() || entryFile.length() != infos.getSize().get(key).longValue()) {
                        urls.add(url + key + MP3);
                        size = size + infos.getSize().get(key);
                    }
                }
            }
            // A row counts as downloaded exactly when no URL is left to fetch.
            items.add(new RecitationItem(index, qorra[index], urls.isEmpty(), urls, allUrls, path + "/dekr_quran_surate/" + index + SLASH + keySourate, DekrUtils.formatSize(size, this), DekrUtils.formatSize(totalSize, this)));
        }
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.recitation_prefix) + " " + title);
        adapter = new RecitationsAdapter(this, items, keySourate, title);
        list = (ListView) findViewById(android.R.id.list);
        list.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();
        if (android.R.id.home == id) {
            Intent myIntent = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
            startActivity(myIntent);
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Back opens the classBack activity and finishes this one, but the event still goes to
     * super.onKeyDown and its result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // handle back button's click listener
                Intent myIntent = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
                startActivity(myIntent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
