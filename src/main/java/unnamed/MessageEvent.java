/*
 * Immutable payload whose name is fixed at construction.
 */
package unnamed;

/**
 * An event on EventBus that only carries its name, such as "login".
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
