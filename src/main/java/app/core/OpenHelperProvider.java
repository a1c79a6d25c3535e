/*
 * Exposes the SQLite open helper behind a single getter.
 */
package app.core;

import sqlite.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {

  SupportSQLiteOpenHelper getOpenHelper();
}
