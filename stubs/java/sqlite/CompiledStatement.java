// Stand-in for androidx.sqlite's SupportSQLiteStatement under the name app/core uses: it is the
// served interface.
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface CompiledStatement extends SupportSQLiteStatement, SupportSQLiteProgram {
}
