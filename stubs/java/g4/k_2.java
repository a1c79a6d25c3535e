// Stand-in for Google Mobile Ads' LoadAdError: what a failed ad load reports (here always no fill).
package g4;

public class k_2 extends a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in ad load ends with. */
    public static k_2 noFill() {
        return new k_2(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
