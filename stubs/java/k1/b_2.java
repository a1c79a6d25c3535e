// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its obfuscated name (the served
// interface has other member names): v0 = getWritableDatabase.
package k1;

public interface b_2 {
    void close();

    a_2 v0();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
