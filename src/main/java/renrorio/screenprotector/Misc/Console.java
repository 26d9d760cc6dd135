package renrorio.screenprotector.Misc;

import android.util.Log;

/**
 * Writes debug lines to the log under one tag.
 */
public class Console {
  private final String tag;

  public Console(String tag) {
    this.tag = tag;
  }

  public void log(String message) {
    Log.d(tag, message);
  }
}
