/*
 * Runs one write per call on a shared compiled statement: the subclass binds the payload, the
 * statement executes, and it is handed back.
 */
package app.core;

import sqlite.CompiledStatement;

public abstract class TransactionTask<T> extends SharedStatement {

  public TransactionTask(RoomDatabase database) {
    super(database);
  }

  public final void execute(T payload) {
    CompiledStatement statement = acquire();
    try {
      bind(statement, payload);
      statement.execute();
    } catch (Throwable e) {
      // On failure the statement is released before the exception propagates.
      release(statement);
      throw e;
    }
    // The shared statement is handed back by clearing its lock
    if (statement == cachedStatement) {
      lock.set(false);
    }
  }

  public abstract void bind(CompiledStatement statement, T payload);
}
