package channel;

/**
 * Event
 * What a Channel sends; Signal and its kinds are events.
 */
public interface Event {
}
