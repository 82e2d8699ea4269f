/*
 * Lets the user pick, for one prayer key passed in the intent, which adhan sound plays on each of
 * the seven weekdays, and stores each choice in the "configAdhan" preferences under the key
 * followed by the day index. populateParametersList builds one expandable group per day from those
 * preferences, with the allowed sounds as children. A tapped child at position 0 or 1 is applied
 * at once; any other child first opens a preview dialog that owns the shared mediaPlayer until one
 * of its buttons releases it. Every applied choice ends in applyForAll, which saves it for that
 * day alone or for all seven days.
 */
package com.utils.dekr.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.utils.dekr.R;
import com.utils.dekr.adapters.AdhanSettingsAdapter;
import com.utils.dekr.components.SweetAlert.SweetAlertDialog;
import com.utils.dekr.items.AdhanItem;
import com.utils.dekr.items.AdhanParameterItem;
import com.utils.dekr.utils.AdhanEnum;
import com.utils.dekr.utils.DekrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list model, the per-day checked positions and the preview player in fields so the
 * click handlers, the dialogs and the lifecycle methods all act on the same state.
 */
public class AdhanActivity extends AppCompatListActivity implements ExpandableListView.OnGroupExpandListener {
    /**
     * Holds one int per day, named keyAdhan plus the day index 0 to 6, whose value is the chosen
     * sound id.
     */
    private SharedPreferences adhan;
    private boolean isFajr, isNotif;
    private String keyAdhan;
    private String[] days, salat;
    /**
     * Prayer index from the intent, used only to pick the name shown in the apply-to-all question.
     */
    private int pos;
    private List<AdhanItem> items;
    /**
     * One entry per day group: the child position currently checked, read by the child click
     * handler to uncheck the old choice.
     */
    private List<Integer> selectedIndexes;
    /**
     * Sound id to title, filled from AdhanEnum.getListAdhan for the current fajr and notification
     * flags.
     */
    private SparseArray<String> adhanTitles;
    /**
     * Preview player created by adhanDialog; it is null whenever no dialog is open, because
     * releasePlayer clears it.
     */
    private MediaPlayer mediaPlayer;
    private ExpandableListView list;
    private AdhanSettingsAdapter adapter;
    private BaseAnimatorSet bas_in, bas_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // otherwise the request throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        DekrUtils.updateLocale(this);
        // Makes the volume keys adjust the music stream, which is the stream the preview player
        // uses.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.adhan);

        try {
            bas_in = ZoomInEnter.class.newInstance();
            bas_out = ZoomOutExit.class.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
        }

        days = getResources().getStringArray(R.array.jours);
        salat = getResources().getStringArray(R.array.salat);

        //preferences
        adhan = getSharedPreferences("configAdhan", MODE_PRIVATE);
        // The starting intent must carry isFajr, isNotif, adhanKey, adhanPos and classBack; if
        // getExtras() returns null these reads throw.
        isFajr = getIntent().getExtras().getBoolean("isFajr");
        isNotif = getIntent().getExtras().getBoolean("isNotif");
        keyAdhan = getIntent().getExtras().getString("adhanKey");
        pos = getIntent().getExtras().getInt("adhanPos");

        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(DekrUtils.getStringIdentifier(this, keyAdhan)));
        populateParametersList();
        adapter = new AdhanSettingsAdapter(this, items);
        list = (ExpandableListView) findViewById(android.R.id.list);
        list.setGroupIndicator(null);
        list.setAdapter(adapter);
        // Handles expand and collapse itself so it can swap the arrow icon in the same step;
        // returning true stops the list from toggling the group a second time.
        list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                ImageView im = (ImageView) v.findViewById(R.id.settingsIndicator);
                if (parent.isGroupExpanded(groupPosition)) {
                    im.setImageResource(R.drawable.ic_action_navigation_expand_more);
                    parent.collapseGroup(groupPosition);
                } else {
                    im.setImageResource(R.drawable.ic_action_navigation_expand_less);
                    parent.expandGroup(groupPosition);
                }
                parent.refreshDrawableState();
                return true;
            }
        });
        list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        final int groupPosition,
                                        final int childPosition, long id) {
                final AdhanParameterItem child;
                int lastIndex = selectedIndexes.get(groupPosition);
                // Children 0 and 1 are applied directly without a preview; for example, with child
                // 3 checked, tapping child 1 unchecks child 3, checks child 1 and asks whether to
                // apply it to all days. Tapping the child that is already checked does nothing.
                if (lastIndex != childPosition && (childPosition == 0 || childPosition == 1)) {
                    items.get(groupPosition).getParameters()
                            .get(lastIndex).setChecked(false);
                    child = items.get(groupPosition).getParameters()
                            .get(childPosition);
                    items.get(groupPosition).setDescription(getResources().getString(DekrUtils.getStringIdentifier(getApplicationContext(), "adhan_" + child.getId())));
                    child.setChecked(true);
                    selectedIndexes.set(groupPosition, childPosition);
                    adapter.notifyDataSetChanged();
                    applyForAll(keyAdhan, groupPosition, child.getId());
                } else if (lastIndex != childPosition) {
                    adhanDialog(AdhanActivity.this, groupPosition, childPosition, lastIndex);
                }
                return true;
            }
        });
    }

    /**
     * Rebuilds the model in place so that the adapter, which holds this same items list, sees the
     * new contents.
     */
    private void populateParametersList() {
        if (selectedIndexes == null) {
            selectedIndexes = new ArrayList<>(0);
        } else {
            selectedIndexes.clear();
        }

        if (adhanTitles == null) {
            adhanTitles = new SparseArray<>(0);
        } else {
            adhanTitles.clear();
        }

        if (items == null) {
            items = new ArrayList<>(0);
        } else {
            items.clear();
        }
        final List<AdhanEnum> values = AdhanEnum.getListAdhan(isFajr, isNotif);
        for (AdhanEnum e : values) {
            // SparseArray keeps its keys sorted ascending, so children appear in sound-id order,
            // not in the order getListAdhan returns.
            adhanTitles.put(e.getId(), getResources().getString(DekrUtils.getStringIdentifier(this, "adhan_" + e.getId())));
        }
        int selectedIndex, index;
        boolean selected;
        for (int i = 0; i < 7; i++) {
            List<AdhanParameterItem> childs = new ArrayList<>(0);
            // Returns -1 when nothing was saved for that day; then no child is checked and no
            // entry is added to selectedIndexes for that day.
            selectedIndex = adhan.getInt(keyAdhan + i, -1);
            for (index = 0; index < adhanTitles.size(); index++) {
                // A day's position enters selectedIndexes only when its stored id matches a listed
                // sound, so selectedIndexes.get(day) in the click handler relies on every day
                // having such a match.
                selected = (adhanTitles.keyAt(index) == selectedIndex);
                if (selected) {
                    selectedIndexes.add(index);
                }
                childs.add(new AdhanParameterItem(adhanTitles.get(adhanTitles.keyAt(index)), selected, adhanTitles.keyAt(index)));
            }
            // The group subtitle is the title of the stored sound id, looked up by the resource
            // name "adhan_" followed by that id.
            items.add(new AdhanItem(getString(R.string.notification_day) + " " + days[i],
                    getResources().getString(DekrUtils.getStringIdentifier(this, "adhan_" + selectedIndex)), childs));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        boolean ret;
        // The action bar home button stops any preview and opens the screen class passed as
        // classBack, rather than relying on the back stack.
        if (android.R.id.home == itemId) {
            //Stop adhan if playing
            try {
                // A player released from the dialog is cleared from this field.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
            } catch (IllegalStateException ise) {
            }
            //return to the calling screen
            Intent i = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
            startActivity(i);
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    protected void onDestroy() {
        //Stop adhan if playing
        try {
            // isPlaying can throw IllegalStateException on a player in a bad state, so stopping is
            // guarded before the release below.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        // Releasing here frees the player if the activity is destroyed while a preview dialog is
        // still open.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Resets and releases the player, then nulls the field, so every later null check treats it as
     * gone and a second call does nothing.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys fall through to super after this, so the system still changes the
            // volume.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
            } catch (IllegalStateException ise) {
            }
            // Assumes exactly seven day groups, matching the seven groups built in
            // populateParametersList.
            boolean collapsed = false;
            for (int i = 0; i < 7; i++) {
                if (list.isGroupExpanded(i)) {
                    list.collapseGroup(i);
                    collapsed = true;
                }
            }
            if (collapsed) {
                // Returns before reaching super.onKeyDown or the navigation below, so a back press
                // with an open group only collapses it.
                return false;
            }
            // With no group open, back leaves for the classBack screen instead of the previous
            // activity.
            Intent i = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
            startActivity(i);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every group other than the one just expanded, so at most one day stays open.
        final int len = adapter.getGroupCount();
        for (int i = 0; i < len; i++) {
            if (i != groupPosition) {
                list.collapseGroup(i);
            }
        }
    }

    private void adhanDialog(final Context context, final int groupPosition, final int childPosition, final int lastPosition) {
        final NormalDialog dialog = new NormalDialog(context);
        final AdhanParameterItem child = items.get(groupPosition).getParameters().get(childPosition);
        // The sound id is turned into a raw resource name by AdhanEnum.getRawName and then into a
        // resource id for MediaPlayer.create.
        final int alarm = DekrUtils.getRawIdentifier(context, AdhanEnum.getRawName(child.getId()));
        mediaPlayer = MediaPlayer.create(context, alarm);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        dialog.title(getString(R.string.adhan_title_popup)).content(getString(R.string.adhan_content_popup)
                .replace("(X)", child.getTitle())).style(NormalDialog.STYLE_TWO).btnNum(3).btnText(getString(R.string.adhan_play)
                , getString(R.string.adhan_cancel), getString(R.string.adhan_select)).showAnim(bas_in).dismissAnim(bas_out)
                .show();

        // Listener order follows the button labels: play or pause, cancel, select.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mediaPlayer.setScreenOnWhilePlaying(true);//keep the screen on during playback
                        // When playback ends on its own, the first button reads play again, so the
                        // next press restarts playback.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                dialog.btnText(getString(R.string.adhan_play)
                                        , getString(R.string.adhan_cancel), getString(R.string.adhan_select));
                            }
                        });
                        // The first button toggles playback: pause when playing, start otherwise.
                        // start failures are swallowed, leaving the labels unchanged.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            dialog.btnText(getString(R.string.adhan_play)
                                    , getString(R.string.adhan_cancel), getString(R.string.adhan_select));
                            dialog.invalidateOptionsMenu();
                            mediaPlayer.pause();

                        } else {
                            try {
                                mediaPlayer.start();
                                dialog.btnText(getString(R.string.adhan_stop)
                                        , getString(R.string.adhan_cancel), getString(R.string.adhan_select));
                                dialog.invalidateOptionsMenu();
                            } catch (IllegalStateException ignored) {
                            }
                        }
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The cancel button only releases the player and closes, with no change to
                        // the model or the preferences.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            dialog.btnText(getString(R.string.adhan_play)
                                    , getString(R.string.adhan_cancel), getString(R.string.adhan_select));
                            dialog.invalidateOptionsMenu();
                        }
                        // The dialog's player is released however the dialog closes, played,
                        // paused or never started.
                        releasePlayer();
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        //Stop adhan if playing
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            dialog.btnText(getString(R.string.adhan_play)
                                    , getString(R.string.adhan_cancel), getString(R.string.adhan_select));
                            dialog.invalidateOptionsMenu();
                        }
                        releasePlayer();
                        // Applies the previewed sound the same way a direct tap on child 0 or 1
                        // does; the adapter refresh happens later in applyForAll's handlers.
                        items.get(groupPosition).getParameters().get(lastPosition).setChecked(false);
                        items.get(groupPosition).setDescription(getResources().getString(DekrUtils.getStringIdentifier(getApplicationContext(), "adhan_" + child.getId())));
                        child.setChecked(true);
                        selectedIndexes.set(groupPosition, childPosition);
                        applyForAll(keyAdhan, groupPosition, child.getId());
                        dialog.dismiss();
                    }
                }
        );

        // Consuming every key, back included, together with no cancel on outside touch, means the
        // dialog closes only through the cancel or select button, and both of these release the
        // player.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Both answers write the preferences with commit and then turn the same dialog into a result
     * message with no further actions.
     */
    private void applyForAll(final String key, final int groupPosition, final int id) {
        // The prayer name is taken from salat with index 5 skipped: pos 4 reads salat[4], and pos
        // 5 reads salat[6].
        SweetAlertDialog sDialog = new SweetAlertDialog(AdhanActivity.this, SweetAlertDialog.NORMAL_TYPE);
        sDialog.setTitleText(getString(R.string.apply_all_ques))
                .setContentText(getString(R.string.apply_all_conf).replace("X", salat[pos > 4 ? pos + 1 : pos]))
                .setCancelText(getString(R.string.apply_no_cancel))
                .setConfirmText(getString(R.string.apply_yes_do))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        SharedPreferences.Editor edit = adhan.edit();
                        // The cancel answer saves only the tapped day, e.g. day 2 writes keyAdhan
                        // followed by "2".
                        edit.putInt(key + groupPosition, id);
                        edit.commit();
                        adapter.notifyDataSetChanged();
                        sDialog.setTitleText(getString(R.string.applied_cancel))
                                .setContentText(getString(R.string.applied_one))
                                .setConfirmText(getString(R.string.okey))
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        SharedPreferences.Editor edit = adhan.edit();
                        // The confirm answer writes the same id under all seven day keys, then
                        // syncs every group's subtitle and check marks to match.
                        for (int i = 0; i < 7; i++)
                            edit.putInt(key + i, id);
                        edit.commit();
                        for (AdhanItem item : items) {
                            item.setDescription(getResources().getString(DekrUtils.getStringIdentifier(getApplicationContext(), "adhan_" + id)));
                            for (AdhanParameterItem child : item.getParameters()) {
                                // Rechecks every day by sound id, so each group ends with only the
                                // matching child checked, and its selected index follows.
                                if (child.getId() == id) {
                                    child.setChecked(true);
                                    selectedIndexes.set(items.indexOf(item), item.getParameters().indexOf(child));
                                } else {
                                    child.setChecked(false);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        sDialog.setTitleText(getString(R.string.applied))
                                .setContentText(getString(R.string.applied_all))
                                .setConfirmText(getString(R.string.okey))
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                })
                .show();
    }
}
