// Stand-in for the Android Support Library's NotificationCompat (com.android.support:support-compat),
// which no registry serves here.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builds notifications through the platform's {@link Notification.Builder}.
 */
public class NotificationCompat {

    /**
     * Collects the notification's fields and hands them on to the platform builder.
     */
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        public Builder setStyle(Style style) {
            // In this stub a null style leaves any style set earlier in place, whereas the
            // library's builder drops its stored style when given null.
            if (style != null) {
                builder.setStyle(style.platformStyle());
            }
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    /**
     * A rich layout applied to an expanded notification.
     */
    public abstract static class Style {
        abstract Notification.Style platformStyle();
    }

    /**
     * Shows a long text when the notification is expanded.
     */
    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle() {
        }

        public BigTextStyle setBigContentTitle(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        public BigTextStyle bigText(CharSequence cs) {
            style.bigText(cs);
            return this;
        }

        @Override
        Notification.Style platformStyle() {
            return style;
        }
    }
}
