/*
 * Runs the screen overlay as a foreground service. onCreate posts the ongoing notification and
 * calls startForeground, which the startForegroundService call in start requires soon after
 * launch. Each later start command either applies the stored prefs to the injected FilterView
 * through setup or, for the stop action, stops the service and removes the view. The notification
 * body reopens MainActivity, and its OFF action opens StopServiceActivity, which turns the prefs
 * off before stopping the service.
 */
package renrorio.screenprotector.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import renrorio.screenprotector.Constants;
import renrorio.screenprotector.MainActivity;
import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.Misc.Functions;
import renrorio.screenprotector.R;
import renrorio.screenprotector.StopServiceActivity;
import renrorio.screenprotector.repos.UserPrefsManager;

/**
 * Foreground service that keeps the full-screen overlay up. Its colour, pattern and alpha follow
 * the stored prefs: ActivationChecker starts it again on every change of them.
 */
@AndroidEntryPoint
public class FilterService extends Hilt_FilterService {

  private Console console = new Console(LOG_TAG);

  @Inject
  UserPrefsManager userPrefsManager;

  @Inject
  FilterView filterView;

  private IBinder binder = new ServiceBinder();

  private static final String LOG_TAG = FilterService.class.toString();

  /**
   * Goes through startForegroundService on Android 8 and later, so onCreate must reach
   * startForeground quickly or the system treats the start as an error.
   */
  public static void start(Context context) {
    ContextCompat.startForegroundService(context, new Intent(context, FilterService.class));
  }

  public static void stop(Context context) {
    context.stopService(new Intent(context, FilterService.class));
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);

    // A null intent comes from the system recreating this sticky service; onCreate posts the
    // notification again, but the overlay is not added until a later start command.
    if (intent != null) {
      String action = intent.getAction();

      if (action != null && action.equals(Constants.INTENT_ACTION)) {
        stopSelf();
        filterView.remove();
      } else {
        setup();
      }
    }

    // START_STICKY asks the system to recreate the service after it is killed, which delivers a
    // null intent.
    return START_STICKY;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    enableForegroundTask();
  }

  public void remove() {
    stopSelf();
    filterView.remove();
  }

  // call this every time that you want to set up your windows.
  // if your windows have already been set up, this only applies the stored prefs again
  public void setup() {
    filterView.add();
    filterView.changeParams(userPrefsManager.getUserPrefsSync());
  }

  private void enableForegroundTask() {
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create the NotificationChannel
      if (notificationManager != null) {
        Functions.createNotificationChannel(notificationManager);
      }
    }

    Intent notificationIntent = new Intent(this, MainActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Android 12 and later require FLAG_IMMUTABLE on these PendingIntents; the two intents share
    // request code 0 but target different activities, so they do not replace each other.
    PendingIntent intent = PendingIntent.getActivity(this, 0,
        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    Intent stopServiceIntent = new Intent(this, StopServiceActivity.class);
    PendingIntent stopServicePendingIntent = PendingIntent.getActivity(this, 0, stopServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID);

    NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.notification_action_off, "OFF", stopServicePendingIntent).build();


    Notification notification = builder.setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.notification_description))
        .setWhen(System.currentTimeMillis())
        .setAutoCancel(false)
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentIntent(intent)
        .addAction(action)
        .build();
    // FLAG_NO_CLEAR keeps the notification from being dismissed by a clear-all.
    notification.flags |= Notification.FLAG_NO_CLEAR;

    startForeground(Constants.FOREGROUND_NOTIFICATION_ID, notification);

    if (notificationManager != null) {
      notificationManager.notify(Constants.FOREGROUND_NOTIFICATION_ID, notification);
    }
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  /**
   * Gives clients bound in the same process direct access to this service instance.
   */
  public class ServiceBinder extends Binder {
    FilterService getService() {
      return FilterService.this;
    }
  }

  @Override
  public void onDestroy() {
    // Stopping the service takes the overlay out of the window manager and drops the notification.
    filterView.remove();
    stopForeground(true);

    super.onDestroy();
  }
}
