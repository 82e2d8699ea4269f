/*
 * Fills a list of rows that each show an Arabic text and, depending on the stored "langue"
 * preference, a transliteration plus a French or English translation, and can fetch and play one
 * audio recording per row. The constructor reads the preference once and gives the MediaPlayer
 * array one slot per item, so each row index holds at most one player at a time. startDownload
 * runs DownloadFileAsync to save the file under the storage path, and a download that reports no
 * error calls play. play, pause, resume and stop all read and write that row's slot in medias.
 * Timers started by play and resume refresh the elapsed time once a second until the player is
 * gone or has stopped playing.
 */
package com.utils.dekr.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.CitadelleChildItem;
import com.utils.dekr.utils.CitadelleMediaEnum;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.StorageUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CitadelleContentListAdapter extends BaseAdapter {

    /**
     * Must be non-null when the adapter is built, because the constructor sizes medias from it.
     */
    private final List<CitadelleChildItem> items;
    private final LayoutInflater mInflater;
    private final Context context;

    private final SharedPreferences setting;

    /**
     * isArabic and isFrench are fixed for the adapter's lifetime; when neither is set, getView
     * shows the English translation.
     */
    private final boolean isArabic;

    private final boolean isFrench;
    private Typeface tfArabic;
    private Typeface tfNumber;
    private Typeface tfDefault;

    /**
     * Root under which both the downloader and play use the "dekr_citadelle" folder.
     */
    private String path;

    /**
     * Section index that, with the row position, names the audio file: section 2, row 0 gives
     * "Adkr-3-1".
     */
    private final int itemPosition;

    /**
     * One slot per row, indexed by row position; null means that row has no player.
     */
    private MediaPlayer[] medias;

    /**
     * Shared between startDownload, which creates it, and DownloadFileAsync, which shows, updates,
     * dismisses and finally nulls it.
     */
    private ProgressDialog mProgressDialog;

    public CitadelleContentListAdapter(Context context, List<CitadelleChildItem> items, int position) {
        this.items = items;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setting = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String lang = setting.getString("langue", "");
        isArabic = LanguagesEnum.ARABIC.getValue().equals(lang);
        isFrench = LanguagesEnum.FRENCH.getValue().equals(lang);
        this.itemPosition = position;
        this.context = context;
        // The array length is set from the item count at this point, and row positions index it
        // directly.
        medias = new MediaPlayer[items.size()];
        tfArabic = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.ARABICAMIRI, isArabic);
        tfNumber = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.NUMBER, isArabic);
        tfDefault = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabic);

        path = StorageUtils.getStoragePath(this.context);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CitadelleChildItem item = (CitadelleChildItem) getItem(position);
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.citadelle_content_template, parent, false);
            holder.arabic = convertView.findViewById(R.id.arabic_cit);
            holder.arabic.setTypeface(tfArabic);
            holder.trans = convertView.findViewById(R.id.trans_cit);
            holder.trans.setTypeface(tfDefault);
            holder.french = convertView.findViewById(R.id.french_cit);
            holder.french.setTypeface(tfDefault);
            holder.english = convertView.findViewById(R.id.english_cit);
            holder.english.setTypeface(tfDefault);
            holder.englishI = convertView.findViewById(R.id.english_i);
            holder.frenchI = convertView.findViewById(R.id.french_i);
            holder.transI = convertView.findViewById(R.id.translation_i);
            holder.player = convertView.findViewById(R.id.player);
            holder.play = convertView.findViewById(R.id.playpause);
            holder.stop = convertView.findViewById(R.id.stop);
            holder.progress = convertView.findViewById(R.id.mediaProgress);
            holder.time = convertView.findViewById(R.id.time);
            holder.time.setTypeface(tfNumber);
            holder.duration = convertView.findViewById(R.id.duration);
            holder.duration.setTypeface(tfNumber);
            holder.sepEn = convertView.findViewById(R.id.sep_en);
            holder.sepFr = convertView.findViewById(R.id.sep_fr);
            holder.sepTr = convertView.findViewById(R.id.sep_tr);
            holder.separator = convertView.findViewById(R.id.separator);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.arabic.setText(DekrUtils.getSymboledText(context, Html.fromHtml(item.getArabic())));
        holder.arabic.setVisibility(View.VISIBLE);
        // The last row hides its separator.
        if (position == items.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }
        // In Arabic mode only the Arabic text stays; every translation block and its separator is
        // hidden.
        if (isArabic) {
            holder.frenchI.setVisibility(View.GONE);
            holder.transI.setVisibility(View.GONE);
            holder.englishI.setVisibility(View.GONE);
            holder.sepEn.setVisibility(View.GONE);
            holder.sepFr.setVisibility(View.GONE);
            holder.sepTr.setVisibility(View.GONE);
        } else {

            // The transliteration block appears only when DekrUtils.isEmpty reports text for it.
            if (DekrUtils.isEmpty(item.getTransliteration())) {
                holder.sepTr.setVisibility(View.GONE);
                holder.transI.setVisibility(View.GONE);
            } else {
                holder.trans.setText(DekrUtils.getSymboledText(context, Html.fromHtml(item.getTransliteration())));
                holder.transI.setVisibility(View.VISIBLE);
                holder.sepTr.setVisibility(View.VISIBLE);
            }

            if (isFrench) {
                holder.frenchI.setVisibility(View.VISIBLE);
                holder.french.setText(DekrUtils.getSymboledText(context, Html.fromHtml(item.getFrench())));
                holder.englishI.setVisibility(View.GONE);
                holder.sepEn.setVisibility(View.GONE);
                holder.sepFr.setVisibility(View.VISIBLE);
            } else {
                holder.frenchI.setVisibility(View.GONE);
                holder.englishI.setVisibility(View.VISIBLE);
                holder.english.setText(DekrUtils.getSymboledText(context, Html.fromHtml(item.getEnglish())));
                holder.sepEn.setVisibility(View.VISIBLE);
                holder.sepFr.setVisibility(View.GONE);
            }
        }

        // Each bind hides the progress bar and player, so a recycled view doesn't carry another
        // row's player state.
        holder.progress.setVisibility(View.GONE);
        holder.player.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Creates a fresh player for the row, prepares it synchronously from the downloaded local
     * file, starts it, shows its duration and starts the elapsed-time timer.
     */
    private void play(final int position, final Holder holder) {
        holder.play.setImageResource(R.drawable.ic_pause_normal);
        medias[position] = new MediaPlayer();
        medias[position].setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Reads the file the downloader saved without extension, for example path +
            // "/dekr_citadelle/Adkr-3-1".
            medias[position].setDataSource(path + "/dekr_citadelle/Adkr-" + (itemPosition + 1) + "-" + (position + 1));
            medias[position].prepare();
            medias[position].start();
            holder.duration.setText(" / " + DekrUtils.formatTime(medias[position].getDuration()) + " ");
            // TimerTask runs off the UI thread, so the text update is posted to the time view.
            final Timer timer = new Timer();
            // Fires at once and then every 1000 ms; once the slot is null or the player is paused
            // or stopped, the task cancels its own timer.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (medias[position] != null && medias[position].isPlaying()) {
                            holder.time.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Playback may have ended since this update was posted.
                                    if (medias[position] != null) {
                                        holder.time.setText(DekrUtils.formatTime(medias[position].getCurrentPosition()));
                                    }
                                }
                            });
                        } else {
                            timer.cancel();
                            timer.purge();
                        }
                    } catch (Exception e) {
                    }
                }
            }, 0, 1000);
            // At the end of playback stop releases the player and empties the slot.
            medias[position].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stop(position, holder);
                }
            });
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            // Nothing plays: the player goes and the play icon comes back.
            medias[position].release();
            medias[position] = null;
            holder.play.setImageResource(R.drawable.ic_play_normal);
        }
    }

    /**
     * Keeps the player in its slot so resume continues from the same point; the running timer sees
     * isPlaying false and cancels itself.
     */
    private void pause(int position, Holder holder) {
        if (medias[position] != null) {
            holder.play.setImageResource(R.drawable.ic_play_normal);
            medias[position].pause();
        }
    }

    /**
     * Needs a new timer because the one from play or an earlier resume cancelled itself when
     * playback paused.
     */
    private void resume(final int position, final Holder holder) {
        if (medias[position] != null) {
            holder.play.setImageResource(R.drawable.ic_pause_normal);
            medias[position].start();
            final Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        if (medias[position] != null && medias[position].isPlaying()) {
                            holder.time.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (medias[position] != null) {
                                        holder.time.setText(DekrUtils.formatTime(medias[position].getCurrentPosition()));
                                    }
                                }
                            });
                        } else {
                            timer.cancel();
                            timer.purge();
                        }
                    } catch (Exception e) {
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * Does nothing when the slot is already empty; otherwise it resets the time to zero, releases
     * the player and clears the slot, so the next play builds a new one.
     */
    private void stop(int position, Holder holder) {
        if (medias[position] != null) {
            holder.time.setText(DekrUtils.formatTime(0));
            holder.play.setImageResource(R.drawable.ic_play_normal);
            medias[position].stop();
            medias[position].release();
            medias[position] = null;
        }
    }

    /**
     * Each call replaces mProgressDialog with a new horizontal, cancelable dialog; the remote name
     * uses the same Adkr-<section>-<row> pattern plus ".mp3".
     */
    private void startDownload(final int position, final Holder holder) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.download_citadelle));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);
        String result = "http://203.0.113.10:8733/share/SHARE_TOKEN/Adkr-" + (itemPosition + 1) + "-" + (position + 1) +".mp3";
        new DownloadFileAsync(position, holder).execute(result);
    }

    /**
     * Returns the live array, not a copy, so a caller's changes affect the players the adapter
     * uses.
     */
    public MediaPlayer[] getMedias() {
        return medias;
    }

    /**
     * Replaces the array that every playback method indexes by row position.
     */
    public void setMedias(MediaPlayer[] medias) {
        this.medias = medias;
    }

    /**
     * Caches one row's views so getView and the playback methods can reach them without another
     * lookup.
     */
    private static class Holder {
        TextView arabic;
        TextView trans;
        TextView french;
        TextView english;
        TextView duration;
        TextView time;
        LinearLayout transI;
        LinearLayout frenchI;
        LinearLayout englishI;
        LinearLayout player;
        ImageButton play;
        ImageButton stop;
        SeekBar progress;
        View sepEn;
        View sepFr;
        View sepTr;
        LinearLayout separator;
    }

    /**
     * Inner class, so it reaches the adapter's path, mProgressDialog and play; doInBackground
     * returns null on success or the exception text on failure.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        private int position;

        private Holder holder;

        public DownloadFileAsync(int position, Holder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog appears before the background work starts.
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {
            // Creates the folder if missing; the return value is not checked.
            File file = new File(path + "/dekr_citadelle/");
            file.mkdirs();
            int count;
            String fileName = null;

            try {
                // Handles every URL given; startDownload passes exactly one.
                for (String aurl2 : aurl) {
                    URL url = new URL(aurl2);
                    URLConnection conexion = url.openConnection();

                    conexion.setDoInput(true);
                    conexion.connect();

                    byte data[] = new byte[128];
                    // progress is estimated from the number of 128-byte chunks read
                    int chunks = 0;

                    InputStream input = new BufferedInputStream(url.openStream());
                    // Takes the text between the last "/" and the last ".": ".../Adkr-3-1.mp3"
                    // gives "Adkr-3-1", the name play reads.
                    fileName = aurl2.substring(aurl2.lastIndexOf("/") + 1, aurl2.lastIndexOf("."));
                    // The expected byte count comes from CitadelleMediaEnum by file name, not from
                    // the connection.
                    long contentLength = CitadelleMediaEnum.getSize(fileName);
                    OutputStream output = new FileOutputStream(path + "/dekr_citadelle/" + fileName);

                    while ((count = input.read(data)) != -1) {
                        chunks++;

                        // Counts reads, not bytes, so it is an estimate: with contentLength 12800,
                        // after 50 reads it publishes 128*50*100/12800 = 50.
                        publishProgress("" + (int) (128f * chunks * 100f / contentLength));
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                    // Cleared after a complete write so the catch block only deletes a file that
                    // was still being written.
                    fileName = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A partial file is not kept, and the failure is handed to onPostExecute.
                if (fileName != null) {
                    new File(path + "/dekr_citadelle/" + fileName).delete();
                }
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Parses the percentage string published by doInBackground.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            try {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                Log.e("Error", "ProgressDialog", e.fillInStackTrace());
                return;
            } catch (final Exception e) {
                Log.e("Error", "ProgressDialog", e.fillInStackTrace());
                return;
            } finally {
                mProgressDialog = null;
                // Plays only a file that arrived whole.
                if (error == null) {
                    play(position, holder);
                }
            }
        }
    }
}
