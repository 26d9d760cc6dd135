/*
 * Runs without a screen of its own: it turns the filter off in the stored prefs, stops
 * FilterService and finishes at once; the OFF action on FilterService's notification opens it.
 */
package renrorio.screenprotector;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import renrorio.screenprotector.models.UserPrefs;
import renrorio.screenprotector.repos.UserPrefsManager;
import renrorio.screenprotector.services.FilterService;

public class StopServiceActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    stopFilterService();

    finish();
  }

  private void stopFilterService() {
    // The prefs say off before stopping, so home shows OFF and the next resume does not start it.
    UserPrefsManager userPrefsManager = new UserPrefsManager(getApplicationContext());
    UserPrefs prefs = userPrefsManager.getUserPrefsSync();

    try {
      // runBlocking waits for the commit to finish before stopService runs; the copy keeps every
      // field but the first, which is set to false. If commit throws, the catch skips stopService
      // as well, so the overlay stays up.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> userPrefsManager.commit(
          prefs.copy(false, prefs.getPattern(), prefs.getOpacity(), prefs.getColor(), prefs.isPremium(),
              prefs.getLaunchCount(), prefs.getSilentModeOn()), continuation));
      Intent intent = new Intent(this, FilterService.class);
      stopService(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
