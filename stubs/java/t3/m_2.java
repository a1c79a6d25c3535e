// Stand-in for Google datatransport's LogResponse (not served here): a = nextRequestWaitMillis.
package t3;

public final class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
