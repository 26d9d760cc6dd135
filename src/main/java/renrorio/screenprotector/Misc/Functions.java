/*
 * Static helpers for fading panels in and out, writing colors as hex strings, creating the app's
 * notification channel and choosing the overlay window type for the running API level.
 */
package renrorio.screenprotector.Misc;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import renrorio.screenprotector.Constants;

public class Functions {

    // Hides a given layout
    public static void hideLayout(final View view) {
        // GONE is applied in the callback handed to the fade rather than immediately, so the view
        // stays in the layout while it fades.
        Animations.fade(view, false, 300, new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    // Shows a given layout
    public static void showLayout(View view) {
        // Alpha is reset to zero before the view becomes visible, so the fade starts fully
        // transparent instead of flashing at its old alpha.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        Animations.fade(view, true, 300, null);
    }

    // Converts a color in int to a hex string
    public static String convertColorToHex(int color) {
        // Drops the first two hex digits, the alpha byte; for example, 0xFF1A2B3C becomes
        // "#1a2b3c".
        return "#" + Integer.toHexString(color).substring(2);
    }

    // Creates a notification channel for Android Oreo and above
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(NotificationManager notificationManager) {
        // NotificationChannel exists only from API 26, so callers must check the version before
        // calling this.
        NotificationChannel mChannel = new NotificationChannel(Constants.NOTIFICATION_CHANNEL_ID,
            Constants.NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription(Constants.NOTIFICATION_CHANNEL_DESCRIPTION);
        notificationManager.createNotificationChannel(mChannel);
    }

    // Returns Application Overlay Type
    public static int getOverlayType() {
        // TYPE_APPLICATION_OVERLAY exists only from Oreo, so older versions get TYPE_SYSTEM_ALERT.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
}
