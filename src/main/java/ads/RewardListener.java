package ads;

import g4.n_2;

/**
 * Keeps the load callback that created it.
 */
public class RewardListener implements n_2 {

  public final v4.b_2 adListener;

  public RewardListener(v4.b_2 adListener) {
    this.adListener = adListener;
  }

}
