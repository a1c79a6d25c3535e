// Stand-in for the Google Maps SDK's marker-drag listener wrapper under its renamed name (the Maps SDK is not served here).
package j6;

public final class l_2 {

    public l_2(a_2.f_2 listener) {
    }
}
