/*
 * Feeds hand-built server answers to NetMsgHandler.handleError and reads what a TestSubscriber
 * receives. answer fills only the three response fields of a ResponseDataWrapper; errorOf passes
 * it with a fresh subscriber and returns the first error delivered. The tests check that code
 * "0000" passes, that other codes carry the code and text, and which codes ask for a new login.
 */
package in.fenmevan.nearbymerchant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrabex.essential.exception.NearNetWorkException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.exception.NearLoginException;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.observers.TestSubscriber;

/** How a server's failed answer reaches the app's subscribers. */
@RunWith(RobolectricTestRunner.class)
public class NetMsgHandlerTest {

    /**
     * Built from the application context once per test instance and used by both tests.
     */
    private final NetMsgHandler handler = NetMsgHandler.getHandler(RuntimeEnvironment.getApplication());

    private static ResponseDataWrapper<Object> answer(String respcd, String respmsg, String resperr) {
        ResponseDataWrapper<Object> wrapper = new ResponseDataWrapper<>();
        wrapper.respcd = respcd;
        wrapper.respmsg = respmsg;
        wrapper.resperr = resperr;
        return wrapper;
    }

    private Throwable errorOf(ResponseDataWrapper<Object> wrapper) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        handler.handleError(subscriber, wrapper);
        // Null means handleError sent no error, as expected for a success code.
        return subscriber.getOnErrorEvents().isEmpty() ? null : subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void successPassesAndFailuresCarryTheServersTextAndCode() {
        assertEquals(null, errorOf(answer("0000", "", "")));

        Throwable error = errorOf(answer("1101", "Bad amount", "amount error"));
        assertTrue(error instanceof NearNetWorkException);
        assertEquals("Bad amount", error.getMessage());
        assertEquals("1101", ((NearNetWorkException) error).getErrorCode());

        // With respmsg empty, the message falls back to resperr: "1101" with "" and "amount error"
        // yields "amount error".
        assertEquals("amount error", errorOf(answer("1101", "", "amount error")).getMessage());
    }

    @Test
    public void lostSessionAsksToLogInAgain() {
        for (String code : new String[] {"2002", "2100", "1117"}) {
            // The code is the assertion's message, so a failure names which of the three codes did
            // not ask for login.
            assertTrue(code, errorOf(answer(code, "Please log in", "")) instanceof NearLoginException);
        }
    }
}
