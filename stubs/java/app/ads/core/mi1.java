// Stand-in for an R8-outlined integer helper (not served under this name) that text/PatternCache uses:
// a(x, m, d, c) = x * m / d + c, the initial capacity of an LRU map.
package app.ads.core;

public final class mi1 {
    private mi1() {
    }

    public static int a(int x, int multiplier, int divisor, int addend) {
        return x * multiplier / divisor + addend;
    }
}
