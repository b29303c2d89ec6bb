package unnamed;

/**
 * The subscription that ResponseObserver.onSubscribe receives.
 */
public class Disposable {

    public final io.reactivex.disposables.Disposable disposable;

    public Disposable(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        disposable.dispose();
    }
}
