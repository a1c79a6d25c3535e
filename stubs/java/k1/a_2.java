// Stand-in for androidx.sqlite's SupportSQLiteDatabase under its obfuscated name (the served
// interface has other member names): w = a query of the database. Nothing stands behind this
// interface, so the default reports it unsupported.
package k1;

public interface a_2 {
    default Object w() {
        throw new UnsupportedOperationException("no database behind " + getClass().getName());
    }
}
