package unnamed;

public interface DisposableToken {

    void dispose();
}
