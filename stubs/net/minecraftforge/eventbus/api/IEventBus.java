// Stand-in for Forge's IEventBus: posts an event to the listeners of its type, in the order added.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /**
     * Priority and receiveCancelled are ignored here; Forge runs higher priorities first.
     */
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(event -> {
            if (eventType.isInstance(event)) {
                consumer.accept(eventType.cast(event));
            }
        });
    }

    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }

    /** The host program starts each game with empty buses. */
    public void clear() {
        listeners.clear();
    }
}
