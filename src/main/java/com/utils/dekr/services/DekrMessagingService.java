/*
 * Turns each accepted Firebase Cloud Messaging data message into a system notification.
 * onMessageReceived derives a topic code from the sender path, skips messages with no data or with
 * a negative code, and collects a title, a French body, an Arabic body and an extra string from
 * the data map. sendNotification puts these four strings into intent extras for
 * NotificationTopicDetailsActivity. The notification itself shows only the title and a fixed
 * prompt, so the bodies reach the user only after a tap.
 */
package com.utils.dekr.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.utils.dekr.R;
import com.utils.dekr.activities.NotificationTopicDetailsActivity;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.TopicsEnum;

import java.util.Map;

/**
 * Ce Service permet de recevoir les notifications FireBase
 */

public class DekrMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // ====:> Retrieve topic from RemoteMessage (used to know the content of the message)

        String topicName = remoteMessage.getFrom().substring(remoteMessage.getFrom().lastIndexOf("/") + 1);
        // The topic is the text after the last slash of the sender, e.g. "/topics/news" gives
        // "news"; with no slash, lastIndexOf returns -1 and the whole sender is kept. A negative
        // code from TopicsEnum stops the message in the check below.
        int topic = TopicsEnum.getTopicCode(topicName);

        // ====:> Check if message contains a data payload.

        if (null != remoteMessage.getData() && remoteMessage.getData().size() > 0 && topic >= 0 ) {

            // ====:> Get data from message

            Map<String, String> data = remoteMessage.getData();

            // title and extra stay null when their keys are absent and are passed on as null,
            // while each body falls back to the joined parts below.
            String title = null;
            String extra = null;
            String bodyFr = null;
            String bodyAr = null;

            // ====:> Get title if exists

            if(data.keySet().contains("notif_title")){
                title = data.get("notif_title");
            }

            // ====:> Get body (FR)

            if(data.keySet().contains("notif_body_fr")) {
                bodyFr = data.get("notif_body_fr");
            }
            else{
                // Fallback for a text split across keys: parts 1 to 9 are joined in order, each
                // followed by a space, and missing parts are skipped, e.g. parts 1="a" and 3="c"
                // give "a c ". With no part at all the body is the empty string, not null.
                StringBuilder bodyFrsb = new StringBuilder();
                for(int i=1; i<10; i++){
                    if(data.keySet().contains("notif_body_fr_part_"+i)) {
                        bodyFrsb.append(data.get("notif_body_fr_part_" + i)).append(" ");
                    }
                }
                bodyFr = bodyFrsb.toString();
            }

            // ====:> Get body (AR)

            if(data.keySet().contains("notif_body_ar")) {
                bodyAr = data.get("notif_body_ar");
            }
            else{
                // Same part-joining rule as the French body, applied to the Arabic keys.
                StringBuilder bodyArsb = new StringBuilder();
                for(int i=1; i<10; i++){
                    if(data.keySet().contains("notif_body_ar_part_"+i)) {
                        bodyArsb.append(data.get("notif_body_ar_part_" + i)).append(" ");
                    }
                }
                bodyAr = bodyArsb.toString();
            }

            // ====:> Get extra information if exists

            if(data.keySet().contains("notif_extra")){
                extra = data.get("notif_extra");
            }

            // ====:> Send notification

            sendNotification(title, bodyFr, bodyAr, extra);
        }
    }

    private void sendNotification(String title, String bodyFr, String bodyAr, String extra) {

        //---:> Put extra informations

        Bundle bundle = new Bundle();
        bundle.putString(Constants.Notification.COL_TITLE, title);
        bundle.putString(Constants.Notification.COL_BODY_FR, bodyFr);
        bundle.putString(Constants.Notification.COL_BODY_AR, bodyAr);
        bundle.putString(Constants.Notification.COL_EXTRA, extra);

        //---:> launch intent

        Intent intent = new Intent(this, NotificationTopicDetailsActivity.class);
        // If the details activity is already on top of its task, it is reused instead of being
        // stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
        // overwritten by each new message, in line with the single notification id used below.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Build notification

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(getString(R.string.notif_press))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());

    }

    /**
     * Only defers to the superclass, so removing the task adds no handling of its own here.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
