// Stand-in for Google Mobile Ads' FullScreenContentCallback: a = onAdDismissedFullScreenContent,
// b = onAdFailedToShowFullScreenContent, c = onAdShowedFullScreenContent.
package g4;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
