/*
 * Unchecked exception type carrying no message or cause.
 */
package imx.ctx;

public class UninitializedContextException extends RuntimeException {
    public UninitializedContextException() {
    }
}
