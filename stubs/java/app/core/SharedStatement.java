// Stand-in for Room's SharedSQLiteStatement (the served class keeps its statement and lock private,
// and TransactionTask reads them): one compiled statement shared by callers, taken with acquire()
// and handed back with release(); a caller that finds it taken gets a statement of its own.
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.CompiledStatement;

public abstract class SharedStatement {
    protected final RoomDatabase database;
    protected final AtomicBoolean lock = new AtomicBoolean(false);
    protected CompiledStatement cachedStatement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    protected abstract String createQuery();

    protected CompiledStatement acquire() {
        database.assertNotMainThread();
        if (lock.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = compile();
            }
            return cachedStatement;
        }
        return compile();
    }

    protected void release(CompiledStatement statement) {
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }

    private CompiledStatement compile() {
        SupportSQLiteStatement statement = database.compileStatement(createQuery());
        return (CompiledStatement) Proxy.newProxyInstance(CompiledStatement.class.getClassLoader(),
                new Class<?>[]{CompiledStatement.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(statement, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
