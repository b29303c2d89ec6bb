package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
