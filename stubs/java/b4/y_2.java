// Stand-in for Google datatransport's SchemaManager (not served here): the event database's
// SQLiteOpenHelper.
package b4;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class y_2 extends SQLiteOpenHelper {
    public y_2(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
