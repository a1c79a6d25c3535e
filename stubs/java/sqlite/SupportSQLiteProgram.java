// Stand-in for androidx.sqlite's SupportSQLiteProgram under the name app/core uses: it is the
// served interface.
package sqlite;

public interface SupportSQLiteProgram extends androidx.sqlite.db.SupportSQLiteProgram {
}
