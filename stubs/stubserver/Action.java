package stubserver;

/**
 * One server action of the stand-in backend: answers a form POST whose "action" field names it
 * (or a request of the path it is registered as, e.g. "/token"). The returned object (usually a
 * JsonObject made with {@link Call#ok()} or {@link Call#error}) is written as the JSON reply; a
 * path's String answer is an HTML page, a java.net.URI a redirect.
 */
@FunctionalInterface
public interface Action {
    Object answer(Call call) throws Exception;
}
