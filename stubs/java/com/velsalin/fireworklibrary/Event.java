// Stands in for the Firework SDK's one-time LiveData event (Java: its callers read it as getContentIfNotHandled() and as contentIfNotHandled).
package com.velsalin.fireworklibrary;

public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) { this.content = content; }

    /** The content the first time it is asked for, null afterwards. */
    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }
}
