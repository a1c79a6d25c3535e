package app.ads.core;

import java.util.logging.Logger;

public final class LoggedFactory implements WrapperFactory {
    // The logger is looked up only for the lookup's side effect.
    static {
        Logger.getLogger(LoggedFactory.class.getName());
    }

    @Override
    public final Object create(ModuleConfig context) {
        return new WrappedPrimitive(context);
    }

    @Override
    public final Class<Primitive> getPrimitiveType() {
        return Primitive.class;
    }

    @Override
    public final Class<Primitive> getKeyType() {
        return Primitive.class;
    }
}
