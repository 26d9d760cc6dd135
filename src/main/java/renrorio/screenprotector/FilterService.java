package renrorio.screenprotector;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.Misc.Functions;

/**
 * Foreground service that draws a full-screen overlay window. Its colour, pattern and alpha follow
 * the shared preferences through a change listener.
 */
public class FilterService extends Service {

  private Console console = new Console(LOG_TAG);

  private LayoutInflater inflater;
  private WindowManager windowManager;
  private WindowManager.LayoutParams windowParams;

  private FrameLayout container;
  private RelativeLayout filter;
  private ImageView filterImage;


  private SharedPreferences preferences;

  private IBinder binder = new ServiceBinder();

  private static final String LOG_TAG = FilterService.class.toString();

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);

    // A sticky restart by the system delivers a null intent. Then nothing is set up here; only the
    // notification from onCreate is shown.
    if (intent != null) {
      String action = intent.getAction();

      if (action != null && action.equals(Constants.INTENT_ACTION)) {
        stopSelf();
        removeWindows();
      } else {
        setup();
      }
    }

    // START_STICKY asks the system to recreate the service after it is killed.
    return START_STICKY;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    enableForegroundTask();
  }

  public void remove() {
    stopSelf();
    removeWindows();
  }

  // call this every time that you want to set up your windows.
  // if your windows have already been set up, this will have no effect
  public void setup() {
    if (container == null || filter == null) {
      setupPreferences();

      inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

      int layoutParamsType = Functions.getOverlayType();
      // The overlay is not focusable and not touchable, so all input passes through to the apps
      // underneath.
      windowParams = new WindowManager.LayoutParams(
          WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.MATCH_PARENT,
          layoutParamsType,
          WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
              WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
              WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
          PixelFormat.TRANSLUCENT);

      windowParams.gravity = Gravity.START | Gravity.TOP;

      container = new FrameLayout(this);
      ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      container.setLayoutParams(containerParams);

      filter = new RelativeLayout(this);
      ViewGroup.LayoutParams relativeParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      filter.setLayoutParams(relativeParams);

      filterImage = new ImageView(this);
      ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      filterImage.setLayoutParams(imageParams);
      filterImage.setScaleType(ImageView.ScaleType.FIT_XY);
      filter.addView(filterImage);
      // The image alpha multiplies with the filter's alpha set later, e.g. 0.5 * 0.5 = 0.25.
      filterImage.setAlpha(Constants.ALPHA_FILTER_IMAGE);

      container.addView(filter);
      windowManager.addView(container, windowParams);

      filter.setAlpha(Constants.ALPHA_HIDDEN);

      addFilterWithPreferences();
    }
  }

  private void setupPreferences() {
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    preferences.registerOnSharedPreferenceChangeListener(preferencesListener);
  }

  private void addFilterWithPreferences() {
    String colorKey = Constants.PREFERENCE_COLOR;
    // Color.BLACK matches Constants.DEFAULT_OVERLAY_COLOR; keep these defaults in step.
    int overlayColor = preferences.getInt(colorKey, Color.BLACK);

    String patternKey = Constants.PREFERENCE_PATTERN;
    int patternID = preferences.getInt(patternKey, Constants.DEFAULT_PATTERN);

    String alphaKey = Constants.PREFERENCE_TRANSPARENCY_LEVEL;
    float alpha = preferences.getFloat(alphaKey, Constants.DEFAULT_TRANSPARENCY_LEVEL);

    addFilter(alpha, overlayColor, patternID);
  }


  // call this every time that you want to start up your filter, or change filter settings.
  // if the resource ID is 0 then there will be no pattern
  public void addFilter(float alpha, int overlayColor, int patternResID) {
    // No null check here, unlike the change methods, so this must only run after setup() has
    // created the views. Negative ids are treated like 0.
    if (patternResID > 0) {
      filterImage.setImageResource(patternResID);
    } else {
      filterImage.setImageDrawable(null);
    }
    filter.setBackgroundColor(overlayColor);
    filter.setAlpha(alpha);
  }

  // call this every time you want to update the alpha of your filter
  public void changeAlpha(float alpha) {
    // The change methods are no-ops until setup() has created the filter.
    if (filter != null) {
      filter.setAlpha(alpha);
    }
  }

  // call this every time you want to update the overlay color of your filter
  public void changeOverlayColor(int color) {
    if (filter != null) {
      filter.setBackgroundColor(color);
    }
  }

  // call this every time you want to update the pattern of your filter
  // this is the pattern resource, not a bitmap
  public void changePattern(int patternResID) {
    if (filter != null) {
      if (patternResID > 0) {
        filterImage.setImageResource(patternResID);
      } else {
        filterImage.setImageDrawable(null);
      }
    }
  }

  /**
   * On Android O and later the channel must exist before a notification is posted on it.
   * startForeground keeps the service from being treated as a background service.
   */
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
    // Both PendingIntents use request code 0 but target different activities, so they do not
    // replace each other.
    PendingIntent intent = PendingIntent.getActivity(this, 0,
        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    Intent stopServiceIntent = new Intent(this, StopServiceActivity.class);
    PendingIntent stopServicePendingIntent = PendingIntent.getActivity(this, 0, stopServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID);

    // The OFF action opens StopServiceActivity rather than sending INTENT_ACTION to this service.
    NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.notification_action_off, "OFF", stopServicePendingIntent).build();


    Notification notification = builder.setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.state_operating))
        .setWhen(System.currentTimeMillis())
        .setAutoCancel(false)
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSmallIcon(R.drawable.notification_icon)
        .setContentIntent(intent)
        .addAction(action)
        .build();
    // FLAG_NO_CLEAR keeps "clear all" from dismissing the notification while the filter runs.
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
   * Local binder: callers in the same process get the service instance directly. getService() is
   * package-private.
   */
  public class ServiceBinder extends Binder {
    FilterService getService() {
      return FilterService.this;
    }
  }

  @Override
  public void onDestroy() {
    // This only hides the overlay and drops the notification. The window is removed only by
    // remove() or the stop action.
    if (filter != null) {
      filter.setAlpha(Constants.ALPHA_HIDDEN);
      stopForeground(true);
    }

    if (preferences != null) {
      // Unregister so the preferences object stops calling back into a destroyed service.
      preferences.unregisterOnSharedPreferenceChangeListener(preferencesListener);
    }

    super.onDestroy();
  }


  private void removeWindows() {
    // removeView throws when the view is not attached. It is caught, so repeated stop requests do
    // not crash.
    try {
      if (container != null) {
        windowManager.removeView(container);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * SharedPreferences keeps listeners only weakly. Holding it in a field keeps it alive as long as
   * the service.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener preferencesListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      if (key.equals(Constants.PREFERENCE_COLOR)) {
        String colorKey = Constants.PREFERENCE_COLOR;
        int overlayColor = preferences.getInt(colorKey, Color.BLACK);
        changeOverlayColor(overlayColor);
      } else if (key.equals(Constants.PREFERENCE_PATTERN)) {
        String patternKey = Constants.PREFERENCE_PATTERN;
        int patternID = preferences.getInt(patternKey, Constants.DEFAULT_PATTERN);
        changePattern(patternID);
      } else if (key.equals(Constants.PREFERENCE_TRANSPARENCY_LEVEL)) {
        String alphaKey = Constants.PREFERENCE_TRANSPARENCY_LEVEL;
        float alpha = preferences.getFloat(alphaKey, Constants.DEFAULT_TRANSPARENCY_LEVEL);
        changeAlpha(alpha);
      }
    }
  };
}
