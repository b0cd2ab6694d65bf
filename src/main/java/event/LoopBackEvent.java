package event;

/**
 * An in-app event on the EventBus; type is one of LoopBackEventType's codes (1 pay ok, 2 pay error,
 * 3 login, 4 logout, 5 collect, 6 uncollect) and payload, when present, the theme id for 5 and 6.
 */
public final class LoopBackEvent {
    public final int type;
    public final Object payload;

    public LoopBackEvent(int type) {
        this(type, null);
    }

    public LoopBackEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
