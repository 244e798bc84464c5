package unnamed;

public interface ResponseObserver<T> {

    void onSubscribe(DisposableToken d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
