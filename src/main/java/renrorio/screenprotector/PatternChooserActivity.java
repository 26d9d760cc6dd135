/*
 * Shows the filter patterns from Data in a list and saves the one the user taps. When no-ads has
 * not been purchased, a native ad is requested first, and the adapter is only built once that ad
 * loads or fails, so the list stays empty until then; otherwise the adapter is built at once
 * without an ad. Picking a pattern stores its imageID, sets Data.chosenPattern and returns
 * RESULT_OK.
 */
package renrorio.screenprotector;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import renrorio.screenprotector.Adapters.FilterRecyclerAdapter;
import renrorio.screenprotector.Adapters.FilterRecyclerDelegate;
import renrorio.screenprotector.Misc.Console;
import renrorio.screenprotector.Models.FilterPattern;

public class PatternChooserActivity extends AppCompatActivity implements View.OnClickListener,
    FilterRecyclerDelegate {

  RecyclerView recyclerView;
  FilterRecyclerAdapter adapter;
  ImageButton backButton;
  NativeAd nativeAd;
  Console console = new Console(PatternChooserActivity.class.toString());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pattern_chooser);

    backButton = findViewById(R.id.backButton);
    backButton.setOnClickListener(this);

    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));


    if (!Data.getInstance().getNoAdsPurchased()) {
      loadNativeAd();
    } else {
      setAdapter(null);
    }
  }

  private void loadNativeAd() {
    nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");

    AdListener listener = new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        // A failed load still builds the list, just without an ad, so the patterns stay reachable.
        setAdapter(null);
      }

      @Override
      public void onAdLoaded(Ad ad) {
        setAdapter(ad);
      }

      @Override
      public void onAdClicked(Ad ad) { }

      @Override
      public void onLoggingImpression(Ad ad) { }
    };

    nativeAd.setAdListener(listener);
    nativeAd.loadAd();
  }

  private void setAdapter(Ad ad) {
    // nativeAd is still null here when the no-ads path skipped loading.
    adapter = new FilterRecyclerAdapter(this, Data.getInstance().filterPatterns, ad, nativeAd);
    adapter.delegate = this;
    recyclerView.setAdapter(adapter);
  }


  @Override
  public void filterRecyclerOnPatternSelected(FilterPattern pattern) {
    Data.getInstance().setPattern(pattern.imageID);
    Data.getInstance().chosenPattern = pattern;
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void onClick(View view) {
    if (view == backButton) {
      // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller can tell a
      // back press from a choice.
      finish();
    }
  }
}
