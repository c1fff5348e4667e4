package lib.event.bus.core;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the app's event bus helper: both accessors hand on to greenrobot's default
 * EventBus, so helper callers and direct EventBus callers share one bus and one
 * {@link org.greenrobot.eventbus.Subscribe} annotation.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
