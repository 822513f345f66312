// Stand-in for AndroidX's NotificationCompat.Builder: the caller fills its fields, build() hands
// them on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationCompat {

    public static final class Builder {

        /** Longest title or text kept; longer ones are cut. */
        public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context mContext;
        public final String mChannelId;
        public CharSequence mContentTitle = null;
        public CharSequence mContentText = null;
        public PendingIntent mContentIntent = null;
        /** Holds what the caller sets directly, such as the small icon. */
        public final Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            mContext = context;
            mChannelId = channelId;
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public void setFlag(int mask, boolean value) {
            if (value) {
                mNotification.flags |= mask;
            } else {
                mNotification.flags &= ~mask;
            }
        }

        public Notification build() {
            // Below API 26 a notification has no channel.
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(mContext, mChannelId) : new Notification.Builder(mContext);
            // Only title, text, content intent, small icon and flags reach the result; AndroidX's
            // build carries every field that was set.
            Notification built = builder
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setContentIntent(mContentIntent)
                    .setSmallIcon(mNotification.icon)
                    .build();
            built.flags |= mNotification.flags;
            return built;
        }
    }
}
