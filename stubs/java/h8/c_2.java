// Stand-in for Firebase components' OptionalProvider placeholder (not served here): no value yet,
// so handlers wait.
package h8;

public class c_2 implements b_2 {
    @Override
    public void e(a_2 handler) {
    }
}
