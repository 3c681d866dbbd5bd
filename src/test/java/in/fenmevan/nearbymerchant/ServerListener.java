package in.fenmevan.nearbymerchant;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import standin.server.ApiServer;

/**
 * Starts the server stand-in before any test (or the start command) and points the app at it, so
 * that no run reaches the platform's own servers. Surefire registers it (pom.xml).
 */
public class ServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        // This runs once before any test class, so every test class and its app see the same
        // server.
        ApiServer.startForApp();
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        // This stops the server once all tests have finished.
        ApiServer.stopRunning();
    }
}
