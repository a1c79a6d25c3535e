// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: a = onInitializationComplete.
package l4;

public interface c_2 {
    void a(b_2 initializationStatus);
}
