/*
 * Drives the member screens reached from the service tab under Robolectric: the member list with
 * its phone search and a member's detail, the real-name setting, and creating and reading member
 * rights. Each test logs in through service, which also opens the named entry; open collects the
 * screen that a tap starts. The home activity is kept in main, so a test can go back to it after
 * several screens. The @After clears UserCache so no login carries over.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberListActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

/** The members, from the service tab: the list, a search by phone, a member's detail, the real-name setting and the rights. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private final AppRunner app = new AppRunner();
    /**
     * Set by service on each login; aShopCreatesItsRightsAndReadsThemThereafter returns to it to
     * open the rights entry again.
     */
    private Activity main;

    /** Logs in and opens a service-tab entry. */
    private Activity service(String account, String password, String entry) throws Exception {
        main = app.logIn(account, password);
        assertEquals(MainActivity.class, main.getClass());
        app.settle(2500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1500);
        Activity opened = app.tap(entry);
        app.settle(1000);
        return opened;
    }

    /** Taps an entry of the screen and returns the screen it opens. */
    private Activity open(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return app.runUntilHandover(3000);
    }

    /** Types a phone in the search box and presses the keyboard's search key. */
    private void search(Activity screen, String phone) throws Exception {
        EditText box = screen.findViewById(R.id.et_member_search);
        box.setText(phone);
        // onEditorAction with the search action calls the box's editor listener, as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(800);
    }

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void listAndSearchByPhoneOpenAMembersDetail() throws Exception {
        Activity list = service("13800000001", "merchant123", "Members");
        assertEquals(MemberListActivity.class, list.getClass());
        List<String> texts = AppRunner.texts(list);
        // the shop's and its child shop's members, the last to pay first
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Amy", "Bob", "Cathy", "Dan")));
        Activity search = open(list, R.id.ll_search_member);
        search(search, "13900000009");
        // A number with no member gives a toast, and the search screen stays open.
        assertEquals("No member has this mobile number", ShadowToast.getTextOfLatestToast());
        search(search, "13900000002");
        texts = AppRunner.texts(search);
        assertTrue(texts.toString(), texts.contains("Bob"));
        // A match lists only that member, so other names are absent.
        assertFalse(texts.contains("Amy"));
        Activity detail = app.tap("Bob");
        assertEquals(MemberDetailActivity.class, detail.getClass());
        app.settle(800);
        texts = AppRunner.texts(detail);
        // The detail sums the member's orders and shows their points and coupon.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bob Sun", "2 orders", "146.50 yuan",
                "3 of 10 points for Free noodle bowl", "Coupon of 3.00, not used yet")));
    }

    @Test
    public void realNameIsSwitchedOnAndStaysOn() throws Exception {
        Activity list = service("13800000001", "merchant123", "Members");
        Activity realName = open(list, R.id.fab_real_name);
        app.settle(800);
        List<String> texts = AppRunner.texts(realName);
        // Counts of real-name members against all members, with the rule that switching on
        // enforces.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1 people", "4 people",
                "Only members with a real name can collect points")));
        Switch auth = realName.findViewById(R.id.switch_real_name_auth);
        assertFalse(auth.isChecked());
        auth.setChecked(true); // as the merchant's tap does
        app.settle(800);
        // Going back and reopening checks that the new state was saved and not only drawn.
        app.back(list);
        realName = open(list, R.id.fab_real_name);
        app.settle(800);
        assertTrue(((Switch) realName.findViewById(R.id.switch_real_name_auth)).isChecked());
    }

    @Test
    public void aShopCreatesItsRightsAndReadsThemThereafter() throws Exception {
        Activity guide = service("13800000002", "bakery456", "Member rights");
        Activity form = open(guide, R.id.guide_tv_create);
        app.settle(500);
        ((WordCountEditText) form.findViewById(R.id.create_et_content)).getEditor().setText("Members get a free roll with every cake");
        // The preview is built from the text typed into the editor above.
        Activity preview = open(form, R.id.create_tv_preview);
        // Creating the rights opens their detail screen.
        preview.findViewById(R.id.pre_btn_create).performClick();
        Activity detail = app.runUntilHandover(3000);
        assertEquals(MemberRightDetailActivity.class, detail.getClass());
        assertTrue(AppRunner.texts(detail).contains("Members get a free roll with every cake"));

        app.back(main); // the shop opens its rights again: now they are read and shown
        app.tap("Member rights");
        Activity read = app.runUntilHandover(3000);
        assertEquals(MemberRightDetailActivity.class, read.getClass());
        assertTrue(AppRunner.texts(read).contains("Members get a free roll with every cake"));
    }
}
