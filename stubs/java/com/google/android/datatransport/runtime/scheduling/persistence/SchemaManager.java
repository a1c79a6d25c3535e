// Stand-in for Google datatransport's SchemaManager (not served here): the event database's
// SQLiteOpenHelper.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SchemaManager extends SQLiteOpenHelper {
    public SchemaManager(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
