/*
 * Demonstrates the context lifecycle: getContext throws UnsupportedOperationException until a
 * factory is set, then every call, including one from a later thread, goes to the installed
 * factory, and disposeContext reaches its dispose method.
 */
import imx.ctx.*;

/** Runs RuntimeContext with a factory of its own. */
public class Example {
    public static void main(String[] args) throws Exception {
        try {
            RuntimeContext.getContext();
        } catch (UnsupportedOperationException e) {
            System.out.println("before a set: " + e.getMessage());
        }
        RuntimeContext.setContextFactory(new ContextFactory() {
            public Context createContext() {
                System.out.println("context made in " + Thread.currentThread().getName());
                return new Context() {};
            }

            public void disposeContext() {
                System.out.println("disposed");
            }
        });
        RuntimeContext.getContext();
        RuntimeContext.getContext();
        // Started after the set, so by the inheritance the tests expect, this thread uses the same
        // factory and prints its own name.
        Thread child = new Thread(RuntimeContext::getContext, "child");
        child.start();
        child.join();
        RuntimeContext.disposeContext();
    }
}
