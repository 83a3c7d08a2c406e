/*
 * Pluggable strategy that RuntimeContext calls to create and dispose a Context.
 */
package imx.ctx;

public interface ContextFactory {
    public Context createContext();
    public void disposeContext();
}
