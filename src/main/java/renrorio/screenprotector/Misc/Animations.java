package renrorio.screenprotector.Misc;

import android.view.View;

public class Animations {

  // Fades a view in or out over durationMs; onEnd, when given, runs once the fade has finished
  public static void fade(View view, boolean show, long durationMs, Runnable onEnd) {
    view.animate()
        .alpha(show ? 1.0f : 0.0f)
        .setDuration(durationMs)
        .withEndAction(onEnd != null ? onEnd : new Runnable() {
          @Override
          public void run() {
          }
        });
  }
}
