// Stand-in for Fabric API's Event: listeners in order, called through one invoker. The game
// clears every event's listeners when it starts, so none carries over from a game before.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();

    protected final List<T> listeners = new ArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
        ALL.add(this);
    }

    /** An event whose invoker is made once from the live list of its listeners. */
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory) {
            @Override
            public void register(T listener) { listeners.add(listener); }
        };
    }

    public static void clearAllListeners() { ALL.forEach(event -> event.listeners.clear()); }

    public abstract void register(T listener);

    public final T invoker() { return invoker; }
}
