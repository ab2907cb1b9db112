/*
 * Posts a pushed message as a system notification. send registers the channel, builds a
 * notification from the message's header and text, and posts it only while the user has
 * notifications enabled. The channel is created on every call, so it exists before the first post.
 * The call never suspends and returns Unit to the caller.
 */
package app.notify2;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenlazo.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a pushed message as a system notification on the app's one channel.
 */
public final class NotificationSender implements NotificationSink {
    /**
     * The same id is used to create the channel and to build each notification, so the
     * notification lands on the channel created here.
     */
    private static final String CHANNEL_ID = "messages";

    private final Context context;
    private final NotificationManagerCompat notificationManager;

    public NotificationSender(Context context, NotificationManagerCompat notificationManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        this.context = context;
        this.notificationManager = notificationManager;
    }

    @Override
    public Object send(Notification2 notification, Continuation continuation) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        notificationManager.createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(context.getString(R.string.app_name))
                        .build());
        Notification shown = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(NotificationResources.icon)
                .setContentTitle(notification.getHeader())
                .setContentText(notification.getMessage())
                .setAutoCancel(true)
                .build();
        // When notifications are off the built notification is dropped, not queued for later.
        if (notificationManager.areNotificationsEnabled()) {
            // The id is the message's hashCode, so a later message with the same hash replaces the
            // one shown instead of adding a second.
            notificationManager.notify(notification.hashCode(), shown);
        }
        // Returns at once; the Continuation is never used.
        return Unit.INSTANCE;
    }
}
