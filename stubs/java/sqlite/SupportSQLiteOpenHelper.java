// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under the package name app/core uses: it
// is the served interface (its Factory is the served SupportSQLiteOpenHelper.Factory).
package sqlite;

public interface SupportSQLiteOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {
}
