package renrorio.screenprotector.services;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import renrorio.screenprotector.Constants;
import renrorio.screenprotector.Misc.Functions;
import renrorio.screenprotector.models.UserPrefs;

/**
 * The one full-screen overlay window, drawn over every app with the filter's colour, alpha and
 * pattern image.
 */
public class FilterView {

  private final Context context;

  private WindowManager windowManager;
  private WindowManager.LayoutParams windowParams;

  private FrameLayout container;
  private RelativeLayout filter;
  private ImageView filterImage;

  public FilterView(Context context) {
    this.context = context;
  }

  // call this every time that you want to set up your windows.
  // if your windows have already been set up, this will have no effect
  public void add() {
    if (container == null || filter == null) {
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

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

      container = new FrameLayout(context);
      ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      container.setLayoutParams(containerParams);

      filter = new RelativeLayout(context);
      ViewGroup.LayoutParams relativeParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      filter.setLayoutParams(relativeParams);

      filterImage = new ImageView(context);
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
    }
  }

  public void changeParams(UserPrefs userPrefs) {
    addFilter(userPrefs.getOpacity(), userPrefs.getColor(), userPrefs.getPattern().getImageId());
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

  public void remove() {
    removeWindows();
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
    // Forgotten once removed, so the next add() builds the window again.
    container = null;
    filter = null;
  }
}
