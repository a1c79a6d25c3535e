package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A dismissed ad and an ad that fails to show both run the same action, so the flow continues
 * either way. Exceptions are printed, not thrown.
 */
public class RunnableAdListener extends FullScreenContentCallback {

  public final LoadCallback runner;

  public RunnableAdListener(LoadCallback runner) {
    this.runner = runner;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    try {
      runner.action.run();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    try {
      runner.action.run();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAdShowedFullScreenContent() {}
}
