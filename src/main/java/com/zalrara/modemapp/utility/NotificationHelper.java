package com.zalrara.modemapp.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalrara.modemapp.R;

public class NotificationHelper {
    /**
     * Every post and the cancel use this one id, so each update replaces the shown notification
     * rather than adding another.
     */
    private final int NOTIFICATION_ID = 1;

    private NotificationManager mNotificationManager;
    private Notification mNotification;
    private final Context mContext;

    // Reused by every notification posted by this helper
    private PendingIntent mContentIntent;
    private CharSequence mContentTitle;

    public NotificationHelper(Context context) {
        mContext = context;
    }

    /**
     * Returns the same manager kept in the field, which later updates also use.
     */
    public NotificationManager createNotification() {
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // What time to show on the notification
        long when = System.currentTimeMillis();

        CharSequence tickerText = mContext.getString(R.string.downloading_update);
        mNotification = new Notification(android.R.drawable.stat_sys_download,
                tickerText, when);
        mContentTitle = mContext.getString(R.string.downloading);
        // Empty intent, so tapping the notification launches nothing
        Intent notificationIntent = new Intent();
        mContentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);

        // Create the notification builder
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.ic_launcher_foreground)  // Use your app's icon
                .setContentTitle(mContentTitle)
                .setContentText("0% complete")
                .setContentIntent(mContentIntent)
                .build();

        // To keep the notification visible even after the user clears all notifications
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        // Use the same notification manager instance
        mNotificationManager.notify(NOTIFICATION_ID, notification);

        return mNotificationManager;
    }

    /**
     * Call only after createNotification, which sets the manager and title read here; before that
     * the manager field is still null.
     */
    public void progressUpdate(int percentageComplete) {
        // No range check: 42 gives "42% complete", and 150 or -5 appear as given.
        String progressText = percentageComplete + "% complete";

        // Create the notification builder
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(R.drawable.ic_launcher_foreground)  // Use your app's icon
                .setContentTitle(mContentTitle)
                .setContentText(progressText)
                .setContentIntent(mContentIntent)
                .build();

        // Update the notification
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Needs createNotification to have run first, like progressUpdate.
     */
    public void completed() {
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

}
