/*
 * Holds the settings used to open a database: helper factory, context and name, migrations,
 * executors and flags, plus type converters and auto-migration specs. Null lists become empty ones
 * and the intent is reduced to a flag; the other stored values are kept as given.
 * isMigrationAllowed is the only logic.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import migration.AutoMigrationSpec;
import sqlite.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RoomConfiguration {

  public final SupportSQLiteOpenHelper.Factory openHelperFactory;

  public final Context context;

  public final String name;

  public final RoomDatabase.MigrationContainer migrationContainer;

  public final List<RoomDatabase.Callback> migrations;

  public final boolean allowMainThreadQueries;

  public final int maxQueryCount;

  public final Executor queryExecutor;

  public final Executor transactionExecutor;

  public final boolean hasIntent;

  public final boolean allowDowngrade;

  public final boolean ephemeral;

  public final List<Object> typeConverters;

  public final List<AutoMigrationSpec> autoMigrationSpecs;

  @SuppressLint("LambdaLast")
  public RoomConfiguration(
      Context context,
      String name,
      SupportSQLiteOpenHelper.Factory openHelperFactory,
      RoomDatabase.MigrationContainer migrationContainer,
      List migrations,
      boolean allowMainThreadQueries,
      int maxQueryCount,
      Executor queryExecutor,
      Executor transactionExecutor,
      Intent intent,
      boolean allowDowngrade,
      boolean ephemeral,
      Set unusedSet,
      String unusedString,
      File unusedFile,
      Callable unusedCallable,
      List typeConverters,
      List autoMigrationSpecs) {
    this.openHelperFactory = openHelperFactory;
    this.context = context;
    this.name = name;
    this.migrationContainer = migrationContainer;
    this.migrations = migrations;
    this.allowMainThreadQueries = allowMainThreadQueries;
    this.maxQueryCount = maxQueryCount;
    this.queryExecutor = queryExecutor;
    this.transactionExecutor = transactionExecutor;
    // Only whether an intent was given is kept; the Intent itself is not stored.
    this.hasIntent = intent != null;
    this.allowDowngrade = allowDowngrade;
    this.ephemeral = ephemeral;
    // A null list becomes an empty immutable list, so readers can iterate without null checks but
    // cannot add to it.
    this.typeConverters =
        typeConverters == null ? Collections.emptyList() : typeConverters;
    this.autoMigrationSpecs = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
  }

  public boolean isMigrationAllowed(int from, int to) {
    // An ephemeral database refuses a move to a lower version; every other case returns
    // allowDowngrade regardless of direction. With from 3, to 2 and ephemeral set, the answer is
    // false; with from 2, to 3 it equals allowDowngrade.
    if ((from > to) && ephemeral) {
      return false;
    }
    return allowDowngrade;
  }
}
