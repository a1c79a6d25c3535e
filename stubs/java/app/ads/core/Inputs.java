// Stand-in for the Google Mobile Ads SDK's internal Dagger factory base (not served here): keeps
// what it is given; get() hands back the first input, unwrapped when it is a provider.
package app.ads.core;

public class Inputs<T> implements InstanceProvider<T> {
    public final Object[] in;
    public Inputs(Object... in) { this.in = in; }
    public T get() {
        Object v = in.length > 0 ? in[0] : null;
        return (T) (v instanceof Provider ? ((Provider<?>) v).get() : v);
    }
}
