package stubserver;

import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server when the test run begins (surefire's listener), so the
 * babyru.server property is set before any app class reads its server URL, in every sandbox.
 */
public class StubServerRunListener extends RunListener {
    public StubServerRunListener() throws Exception {
        StubServer.shared();
    }
}
