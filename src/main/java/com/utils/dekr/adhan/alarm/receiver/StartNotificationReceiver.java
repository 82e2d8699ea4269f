package com.utils.dekr.adhan.alarm.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.utils.dekr.R;
import com.utils.dekr.activities.MainActivity;
import com.utils.dekr.pray.times.PrayTime;
import com.utils.dekr.utils.AdhanEnum;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;

import java.util.Calendar;

/**
 * The alert at prayer time. setNext sets one exact alarm for the next prayer; when it fires, the
 * alert chosen in configAdhan for that prayer and weekday is given (nothing, a notification with
 * a beep, or the adhan sound) and the alarm of the following prayer is set.
 */
public class StartNotificationReceiver extends BroadcastReceiver {

    /**
     * The adhan being played, kept until it ends.
     */
    private static MediaPlayer player;

    /**
     * Sets the alarm of the next prayer at the saved location, replacing the one set before.
     */
    public static void setNext(Context context) {
        new PrayTime().calculNextPrayer(context);
        SharedPreferences next = context.getSharedPreferences("configNextPrayer", Context.MODE_PRIVATE);
        String[] time = next.getString("nextVal", null).split(":");
        Calendar at = Calendar.getInstance(PrayTime.timeZone(context));
        at.add(Calendar.DATE, next.getBoolean("nextTomorrow", false) ? 1 : 0);
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        Intent intent = new Intent(context, StartNotificationReceiver.class);
        intent.putExtra(Constants.ADHAN_POS, next.getInt("nextOrder", -1));
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setExact(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A location deleted since the alarm was set leaves nothing to alert or schedule.
        if (context.getSharedPreferences("configLocation", Context.MODE_PRIVATE).getString("locationName", null) == null) {
            return;
        }
        int order = intent.getIntExtra(Constants.ADHAN_POS, -1);
        int weekday = Calendar.getInstance(PrayTime.timeZone(context)).get(Calendar.DAY_OF_WEEK) - 1;
        SharedPreferences adhan = context.getSharedPreferences("configAdhan", Context.MODE_PRIVATE);
        int id = adhan.getInt(Constants.ADHAN_KEYS[order] + weekday, AdhanEnum.NO_ADHAN.getId());
        String prayer = context.getResources().getStringArray(R.array.salat)[order];
        if (id == AdhanEnum.NOTIFIC.getId()) {
            postNotification(context, prayer, context.getString(R.string.prayer_time_notif).replace("X", prayer), id);
        } else if (id != AdhanEnum.NO_ADHAN.getId()) {
            if (adhan.getBoolean("adhanSilent", false)) {
                postNotification(context, prayer, context.getString(R.string.prayer_time_notif).replace("X", prayer), AdhanEnum.NO_ADHAN.getId());
            } else {
                playAdhan(context.getApplicationContext(), id, prayer, adhan);
            }
        }
        setNext(context);
    }

    /**
     * Plays the adhan at the chosen volume (out of 10; 0 keeps the device volume), then shows the
     * invocation when it is asked for.
     */
    private static void playAdhan(final Context context, int id, final String prayer, final SharedPreferences adhan) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, DekrUtils.getRawIdentifier(context, AdhanEnum.getRawName(id)));
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        int volume = adhan.getInt("adhanVolume", 0);
        if (volume > 0) {
            player.setVolume(volume / 10f, volume / 10f);
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                player = null;
                if (adhan.getBoolean("adhanInvoc", false)) {
                    postNotification(context, prayer, context.getString(R.string.adhan_invocation), AdhanEnum.NO_ADHAN.getId());
                }
            }
        });
        player.start();
    }

    /**
     * Posts the prayer's notification, which opens the home screen; with the sound of the
     * AdhanEnum id, if it has one.
     */
    private static void postNotification(Context context, String title, String text, int sound) {
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(open);
        if (AdhanEnum.getRawName(sound) != null) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/"
                    + DekrUtils.getRawIdentifier(context, AdhanEnum.getRawName(sound))));
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}
