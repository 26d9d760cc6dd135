package renrorio.screenprotector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * No UI of its own: opened by the notification's OFF action, it stops the service and finishes at
 * once.
 */
public class StopServiceActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    stopFilterService();

    finish();
  }

  private void stopFilterService() {
    // The flag is set before stopping, so it stays set even if stopService throws.
    Data.getInstance().turnOffFilter = true;

    try {
      Intent intent = new Intent(this, FilterService.class);
      stopService(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
