// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (no ad is ever shown here, so no
// reward is ever reported).
package g4;

public interface n_2 {
}
