/*
 * Keeps the app's settings in memory in one process-wide instance, loaded from the default shared
 * preferences at construction and written back whenever a setter changes one of them. The
 * constructor builds the fixed list of filter patterns from string and drawable resources before
 * loading values, and getFilterPattern resolves the stored pattern id against that list.
 * chosenPattern, adRecentlyShown and turnOffFilter are public in-memory fields that load and
 * commit never persist. Review prompting is a countdown held in usesToReview, decremented once per
 * use and tested by askForReview.
 */
package renrorio.screenprotector;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.Models.FilterPattern;

import java.util.ArrayList;
import java.util.List;

/**
 * Eager singleton. The constructor reads App.get(), so Data must not be touched before
 * the application context is available.
 */
public class Data {

  public static Data data = new Data();

  private SharedPreferences preferences;
  private Console console = new Console(Data.class.toString());


  private float transparencyLevel;
  /**
   * Holds the imageID of the chosen pattern, not its list index; zero stands for the no-image
   * entry.
   */
  private int pattern;
  private int overlayColor;
  private boolean noAdsPurchased;
  private int useCount;
  private int usesToReview;

  public List<FilterPattern> filterPatterns = new ArrayList<>();
  public FilterPattern chosenPattern;

  public boolean adRecentlyShown = false;

  public boolean turnOffFilter = false;


  private Data() {
    preferences = PreferenceManager.getDefaultSharedPreferences(App.get());

    generatePatternsArray();
    load();
  }

  public static Data getInstance() {
    return data;
  }

  /**
   * Each key falls back to its default when absent, so a fresh install starts at 0.5 transparency,
   * black, no pattern, a use count of zero and a review countdown of REVIEW_DEFAULT.
   */
  private void load() {
    transparencyLevel = preferences.getFloat(Constants.PREFERENCE_TRANSPARENCY_LEVEL, Constants.DEFAULT_TRANSPARENCY_LEVEL);
    pattern = preferences.getInt(Constants.PREFERENCE_PATTERN, Constants.DEFAULT_PATTERN);
    overlayColor = preferences.getInt(Constants.PREFERENCE_COLOR, Constants.DEFAULT_OVERLAY_COLOR);
    noAdsPurchased = preferences.getBoolean(Constants.PREFERENCE_NO_ADS_PURCHASED, false);
    useCount = preferences.getInt(Constants.PREFERENCE_USE_COUNT, 0);
    usesToReview = preferences.getInt(Constants.PREFERENCE_USES_TO_REVIEW, Constants.REVIEW_DEFAULT);
  }

  /**
   * Writes all six persisted values on every call, whichever one changed; apply queues each write
   * without waiting for the disk.
   */
  private void commit() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putFloat(Constants.PREFERENCE_TRANSPARENCY_LEVEL, transparencyLevel).apply();
    editor.putInt(Constants.PREFERENCE_PATTERN, pattern).apply();
    editor.putInt(Constants.PREFERENCE_COLOR, overlayColor).apply();
    editor.putBoolean(Constants.PREFERENCE_NO_ADS_PURCHASED, noAdsPurchased).apply();
    editor.putInt(Constants.PREFERENCE_USE_COUNT, useCount).apply();
    editor.putInt(Constants.PREFERENCE_USES_TO_REVIEW, usesToReview).apply();
  }


  private void generatePatternsArray() {
    // The first entry has imageID 0 and no thumbnail, matching DEFAULT_PATTERN, and it is the
    // fallback that getFilterPattern returns.
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_none), 0, 0));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_stripe_blue), R.drawable.pattern_blue_stripes, R.drawable.thumbnail_blue_stripes));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_stripe_pink), R.drawable.pattern_pink_stripes, R.drawable.thumbnail_pink_stripes));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_leopard), R.drawable.pattern_leopard, R.drawable.thumbnail_leopard));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_cloud), R.drawable.pattern_cloud, R.drawable.thumbnail_clouds));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_polkadot), R.drawable.pattern_polkadot, R.drawable.thumbnail_polkadot));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_chess), R.drawable.pattern_chess, R.drawable.thumbnail_chess));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_camouflage), R.drawable.pattern_camouflauge, R.drawable.thumbnail_camouflauge));
    filterPatterns.add(new FilterPattern(App.get().getString(R.string.pattern_chaos), R.drawable.pattern_chaos, R.drawable.thumbnail_chaos));
  }

  /*************
   Getters and setters
   *************/

  public FilterPattern getFilterPattern() {
    // Looks entries up by imageID rather than by position; a stored id that matches no entry falls
    // through to the first, no-image pattern.
    for (FilterPattern pattern : filterPatterns) {
      if (pattern.imageID == this.pattern) {
        return pattern;
      }
    }

    return filterPatterns.get(0);
  }

  public float getTransparencyLevel() {
    return transparencyLevel;
  }

  public void setTransparencyLevel(float transparencyLevel) {
    this.transparencyLevel = transparencyLevel;
    commit();
  }

  public int getOverlayColor() {
    return overlayColor;
  }

  public void setOverlayColor(int overlayColor) {
    this.overlayColor = overlayColor;
    commit();
  }

  public int getPattern() {
    return this.pattern;
  }

  public void setPattern(int pattern) {
    this.pattern = pattern;
    commit();
  }

  public boolean getNoAdsPurchased() {
    return noAdsPurchased;
  }

  public void setNoAdsPurchased(boolean noAdsPurchased) {
    this.noAdsPurchased = noAdsPurchased;
    commit();
  }

  /**
   * Persists at once; isHeavyUser compares this count against HEAVY_USER.
   */
  public void bumpUseCount() {
    useCount++;
    commit();
  }

  /**
   * Counts down by one per call, from 3 by default: after three calls it reaches REVIEW_SHOW and
   * askForReview turns true; a fourth call takes it to -1, equal to REVIEW_REMOVED, and later
   * calls leave it there.
   */
  public void reduceUsesToReview() {
    if (usesToReview != Constants.REVIEW_REMOVED) {
      usesToReview--;
      commit();
    }
  }

  public void removeUsesToReview() {
    usesToReview = Constants.REVIEW_REMOVED;
    commit();
  }

  /**
   * Restarts the countdown at REVIEW_DEFAULT, even after removeUsesToReview.
   */
  public void refreshUsesToReview() {
    console.log("REFRESH USES");
    usesToReview = Constants.REVIEW_DEFAULT;
    commit();
  }

  public int getUseCount() {
    return useCount;
  }

  public boolean askForReview() {
    return usesToReview == Constants.REVIEW_SHOW;
  }

  public int getUsesToReview() {
    return usesToReview;
  }

  public boolean isHeavyUser() {
    return useCount > Constants.HEAVY_USER;
  }
}
