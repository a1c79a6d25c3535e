// Stand-in for androidx.sqlite's SupportSQLiteDatabase under the name app/core uses: it is the
// served interface, its compiled statements under this package's names.
package sqlite;

public interface SupportSQLiteDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
    @Override
    CompiledStatement compileStatement(String sql);
}
