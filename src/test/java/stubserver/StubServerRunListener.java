package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server when the test run begins (surefire's listener), so the
 * babyru.server property is set before any app class reads its server URL, in every sandbox;
 * each test starts from the data the server started with.
 */
public class StubServerRunListener extends RunListener {
    private final StubServer server = new StubServer().start();

    public StubServerRunListener() throws Exception {
        System.setProperty(StubServer.PROPERTY, server.url());
    }

    @Override
    public void testStarted(Description description) {
        server.state().reset();
    }
}
