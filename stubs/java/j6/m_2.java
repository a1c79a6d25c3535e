// Stand-in for the Google Maps SDK's info-window adapter wrapper under its renamed name (the Maps SDK is not served here).
package j6;

public final class m_2 {

    public m_2(a_2.a_3 adapter) {
    }
}
