// Stand-in for the Huawei account kit's task (HMS Core), which no public registry serves.
package unnamed;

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
