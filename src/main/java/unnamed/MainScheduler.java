package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainScheduler {

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
