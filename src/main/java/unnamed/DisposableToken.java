package unnamed;

/**
 * Cancels the request it was handed out for.
 */
public interface DisposableToken {

    void dispose();
}
