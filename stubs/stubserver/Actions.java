package stubserver;

/**
 * An area's set of server actions and socket.io events. Any class in package stubserver whose name
 * ends in "Actions" and that implements this interface (with a no-argument constructor) is found
 * and registered by {@link StubServer} when it is made, e.g. stubserver/FeedActions.java:
 * <pre>
 * public class FeedActions implements Actions {
 *     public void register(StubServer server) {
 *         server.action("user_livebroadcast", call -> { ... return reply; });
 *         server.onSocket("typing", (client, args) -> { ... return ackAnswerOrNull; });
 *         // and from an action: call.server.emit(userId, "message", messageJson);
 *     }
 * }
 * </pre>
 */
public interface Actions {
    void register(StubServer server);
}
