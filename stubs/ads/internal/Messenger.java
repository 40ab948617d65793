// Stand-in for the ads SDK's event messenger.
package ads.internal;

import events.InitEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the events dispatched to it, in order.
 */
public class Messenger {
    public final List<InitEvent> events = new CopyOnWriteArrayList<>();

    public void dispatch(InitEvent event) {
        events.add(event);
    }
}
