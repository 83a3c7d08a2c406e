package imx.ctx;

/**
 * A context, made by the installed ContextFactory.
 */
public interface Context {
}
