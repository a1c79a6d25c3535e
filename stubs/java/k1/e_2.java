// Stand-in for androidx.sqlite's SupportSQLiteStatement under its obfuscated name (the served
// interface has other member names): H = executeUpdateDelete. Nothing stands behind this
// interface, so the default reports it unsupported.
package k1;

public interface e_2 {
    default int H() {
        throw new UnsupportedOperationException("no statement behind " + getClass().getName());
    }
}
