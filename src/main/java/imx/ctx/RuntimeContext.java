/*
 * Holds a per-thread ContextFactory and forwards context creation and disposal to it; until a
 * factory is set, both calls throw UnsupportedOperationException.
 */
package imx.ctx;

public class RuntimeContext {
    /**
     * Inheritable, so a thread started later copies its parent's factory at construction; later
     * setContextFactory calls in either thread do not affect the other.
     */
    private static InheritableThreadLocal<ContextFactory>  contextFactory = new InheritableThreadLocal<ContextFactory>() {
        @Override protected synchronized ContextFactory initialValue() {
            return new ContextFactory() {
                @Override
                public Context createContext() {
                    throw new UnsupportedOperationException("Unimplemented feature in the default context factory");
                }

                @Override
                public void disposeContext() {
                    throw new UnsupportedOperationException("Unimplemented feature in the default context factory");
                }
            };
        }
    };

    private RuntimeContext() {}

    public static void setContextFactory(ContextFactory contextFactory) {
        RuntimeContext.contextFactory.set(contextFactory);
    }

    public static Context getContext(){
        // Each call delegates to the calling thread's current factory.
        return contextFactory.get().createContext();
    }
    public static void disposeContext(){contextFactory.get().disposeContext();}

}
