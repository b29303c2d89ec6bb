package unnamed;

import io.reactivex.Observer;

/**
 * An observer of one HttpClient request, which gets its subscription as a Disposable.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    public abstract void onSubscribe(Disposable d);

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(new Disposable(d));
    }
}
