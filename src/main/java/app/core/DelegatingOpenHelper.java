/*
 * Wraps a `k1.b_2` delegate and forwards the database name and the write-ahead-logging setting to
 * it; `getOpenHelper` returns that delegate rather than this wrapper. `WrappedStatement` holds SQL
 * text together with its bind arguments.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingOpenHelper implements k1.b_2, OpenHelperHolder {
    /**
     * Must be assigned before any forwarding method runs.
     */
    public k1.b_2 delegate;
    public DelegatingOpenHelper.NoOpTransaction transaction;

    @Override
    public void close() {
        throw null;
    }

    @Override
    public k1.a_2 v0() {
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public k1.b_2 getOpenHelper() {
        return this.delegate;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }

    public static class WrappedStatement implements k1.e_2 {
        public String sql;
        /**
         * Bind arguments are kept in the order they are added.
         */
        public ArrayList<Object> bindArgs;
    }

    public static final class NoOpTransaction implements k1.a_2 {
    }
}
