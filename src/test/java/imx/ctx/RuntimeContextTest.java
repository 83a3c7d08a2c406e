/*
 * Tests RuntimeContext with the test instance itself as the factory, counting create and dispose
 * calls in its fields. JUnit builds a fresh instance for each test, so counts start at zero, while
 * the installed factory outlives tests run on the same thread.
 */
package imx.ctx;

import static org.junit.Assert.*;

import java.util.concurrent.FutureTask;
import org.junit.Test;

/** One test a job; each test is the factory it installs. */
public class RuntimeContextTest implements ContextFactory {
    int created, disposed;

    public Context createContext() {
        created++;
        return new Context() {};
    }

    public void disposeContext() {
        disposed++;
    }

    @Test
    public void getContextAsksTheFactoryEachTime() {
        RuntimeContext.setContextFactory(this);
        RuntimeContext.getContext();
        RuntimeContext.getContext();
        assertEquals(2, created);
    }

    @Test
    public void disposeContextHandsOnToTheFactory() {
        RuntimeContext.setContextFactory(this);
        RuntimeContext.disposeContext();
        assertEquals(1, disposed);
    }

    @Test
    public void bothRefuseBeforeAnySet() throws Exception {
        FutureTask<Object> task = new FutureTask<>(() -> {
            assertThrows(UnsupportedOperationException.class, RuntimeContext::getContext);
            return assertThrows(UnsupportedOperationException.class, RuntimeContext::disposeContext);
        });
        // Passing false keeps this thread from inheriting a factory set by earlier tests; task.get
        // rethrows its assertion failures as an ExecutionException.
        new Thread(null, task, "fresh", 0, false).start();
        task.get();
    }

    @Test
    public void laterThreadsInheritAndTheirSetsStayLocal() throws InterruptedException {
        RuntimeContext.setContextFactory(this);
        Thread child = new Thread(() -> {
            RuntimeContext.getContext();
            RuntimeContext.setContextFactory(new RuntimeContextTest());
        });
        child.start();
        child.join();
        RuntimeContext.getContext();
        // The total is one call from the child plus one here; the child's own set, on a new
        // instance, leaves this thread's factory unchanged.
        assertEquals(2, created);
    }
}
