// Stand-in for the Huawei account kit's task (HMS Core), which no public registry serves.
package unnamed;

/**
 * The outcome of a sign-in: a result, or the exception that ended it.
 */
public class AuthTask<T> {
    private final T result;
    private final Exception exception;

    public AuthTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
