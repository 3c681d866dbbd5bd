/*
 * Checks that AppInitFactory picks the initialization by process name: the bare package name gives
 * the main one, the ":remote" and ":patch" suffixes give their own kinds, and both push-service
 * suffixes give null.
 */
package in.fenmevan.nearbymerchant.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.RemoteProcessInitialization;

/** Each process of the app gets the initialization that its name's suffix asks for. */
public class AppInitFactoryTest {

    @Test
    public void processSuffixChoosesTheInitialization() {
        assertTrue(AppInitFactory.getAppInitialization("in.fenmevan.nearbymerchant")
                instanceof MainProcessInitialization);
        assertTrue(AppInitFactory.getAppInitialization("in.fenmevan.nearbymerchant:remote")
                instanceof RemoteProcessInitialization);
        assertTrue(AppInitFactory.getAppInitialization("in.fenmevan.nearbymerchant:patch")
                instanceof PatchProcessInitialization);
        // Null is the expected result here: these push processes get no initialization object.
        assertNull(AppInitFactory.getAppInitialization("in.fenmevan.nearbymerchant:pushservice"));
        assertNull(AppInitFactory.getAppInitialization("in.fenmevan.nearbymerchant:qfpushservice"));
    }
}
