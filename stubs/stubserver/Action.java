package stubserver;

/**
 * One server action of the stand-in backend: answers a form POST whose "action" field names it.
 * The returned object (usually a JsonObject made with {@link Call#ok()} or {@link Call#error}) is
 * written as the JSON reply.
 */
@FunctionalInterface
public interface Action {
    Object answer(Call call) throws Exception;
}
