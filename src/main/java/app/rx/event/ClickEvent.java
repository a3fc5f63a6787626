package app.rx.event;

/**
 * The value ViewClickObservable emits for each click; it carries nothing.
 */
public final class ClickEvent {
    public static final ClickEvent INSTANCE = new ClickEvent();

    private ClickEvent() {
    }
}
