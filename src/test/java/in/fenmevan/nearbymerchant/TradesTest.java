package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.pay.FilterShopAndOperatorActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.PayRefundActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeFilterActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

/**
 * The trade list from the home's Trades button: its pages, its time, kind, shop and operator
 * filters, the statistics of a filter, and a trade's detail with its note.
 */
@RunWith(RobolectricTestRunner.class)
public class TradesTest {

    private final AppRunner app = new AppRunner();
    private Activity trades;

    /** Logs in and opens the trade list; returns what it shows once loaded. */
    private List<String> openTrades(String account, String password) throws Exception {
        app.logIn(account, password);
        app.settle(1500);
        trades = app.tap("Trades");
        assertEquals(TradeListActivity.class, trades.getClass());
        app.settle(1500);
        return AppRunner.texts(trades);
    }

    /** The trades that the list shows (each row shows its amount). */
    private static int rows(List<String> texts) {
        int count = 0;
        for (String text : texts) {
            count += text.startsWith("￥ ") ? 1 : 0;
        }
        return count;
    }

    /**
     * The login kept in UserCache would otherwise carry over into the next test's login.
     */
    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough to show the list below its filter bars
    public void theListComesInPagesOfTwentyFromTheFirst() throws Exception {
        // the bakery's 22 trades of today: a full first page, the rest when the list is scrolled down
        assertEquals(20, rows(openTrades("13800000002", "bakery456")));
        RecyclerView list = trades.findViewById(R.id.rv_base_list_fragment);
        // Scrolling past the bottom makes the list ask for its next page.
        list.scrollBy(0, 5000);
        app.settle(1500);
        // 20 from the first page plus the 2 left over, 22 in all.
        assertEquals(22, rows(AppRunner.texts(trades)));
    }

    @Test
    public void timeFilterShowsTheChosenDay() throws Exception {
        assertTrue(openTrades("13800000001", "merchant123").contains("￥ 9.90")); // yesterday's, among the recent
        LocalDate today = LocalDate.now();
        app.press("Recent trades");
        // The dialog's labels carry no leading zero ("3月", "7日"), while the heading below is
        // zero-padded ("2024/03/07").
        app.tapInDialog(today.getMonthValue() + "月");
        app.tapInDialog(today.getDayOfMonth() + "日");
        app.tapInDialog("Confirm");
        app.settle(1200);
        List<String> texts = AppRunner.texts(trades);
        assertTrue(texts.toString(), texts.contains(today.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))));
        assertEquals(4, rows(texts)); // today's of the shop and its child shop
        assertFalse(texts.contains("￥ 9.90"));
    }

    @Test
    public void kindFilterListsTheKindsByName() throws Exception {
        openTrades("13800000001", "merchant123");
        app.press("All payment types");
        app.tapInDialog("Alipay");
        app.tapInDialog("OK");
        app.settle(1200);
        List<String> texts = AppRunner.texts(trades);
        assertTrue(texts.contains("Alipay"));
        // The texts go in as the message, so a failure shows what the screen held.
        assertEquals(texts.toString(), 3, rows(texts));
        assertTrue(texts.contains("￥ 128.00"));
        assertFalse(texts.contains("￥ 32.00")); // a WeChat trade
    }

    @Test
    public void shopAndOperatorFilterNamesTheChoice() throws Exception {
        openTrades("13800000001", "merchant123");
        Activity chooser = app.tap("All shops");
        assertEquals(FilterShopAndOperatorActivity.class, chooser.getClass());
        app.settle(800);
        app.press("Corner Noodle House"); // the main shop is there besides its child
        // LiWei is one of the main shop's operators.
        app.press("LiWei");
        app.returnTo(trades);
        app.settle(1200);
        List<String> texts = AppRunner.texts(trades);
        assertTrue(texts.toString(), texts.contains("LiWei"));
        assertEquals(2, rows(texts));
        assertTrue(texts.contains("￥ 9.90"));

        // The filter bar's label is now the chosen operator's name, so tapping it opens the
        // chooser again.
        app.tap("LiWei");
        app.settle(800);
        app.press("Corner Noodle House (East)");
        // "All" operators of the child shop.
        app.press("All");
        app.returnTo(trades);
        app.settle(1200);
        texts = AppRunner.texts(trades);
        assertTrue(texts.toString(), texts.contains("Corner Noodle House (East)"));
        assertEquals(1, rows(texts));
        assertTrue(texts.contains("￥ 21.00"));
    }

    /** Opens the statistics' filter from the trade list. */
    private Activity openFilter() throws Exception {
        trades.findViewById(R.id.tv_statistics).performClick();
        // The filter is its own activity, handed over to after the click.
        Activity filter = app.runUntilHandover(3000);
        assertEquals(TradeFilterActivity.class, filter.getClass());
        app.settle(800);
        return filter;
    }

    /** The statistics of the recent trades of the noodle house that the filter's choice (a kind, a cashier) shows. */
    private List<String> statisticsOf(String choice) throws Exception {
        openTrades("13800000001", "merchant123");
        Activity filter = openFilter();
        app.press(choice);
        // The choice only applies once confirmed.
        filter.findViewById(R.id.btn_confirm).performClick();
        app.settle(1200);
        return AppRunner.texts(filter);
    }

    @Test
    public void statisticsSumTheRecentTradesOfTheFilter() throws Exception {
        // 18.50 + 25.00 + 128.00 of this and the last month, less 28.00 refunded; not the older 40.00
        List<String> texts = statisticsOf("Alipay");
        // 18.50 + 25.00 + 128.00 = 171.50, less the 28.00 refunded = 143.50.
        assertTrue(texts.toString(), texts.contains("143.50"));
        // 183.50 is 143.50 plus the older 40.00. Seeing it would mean the older trade was counted.
        assertFalse(texts.contains("183.50"));
    }

    @Test
    public void statisticsOfTheMainAccountSumItsOwnTrades() throws Exception {
        // its own five of both shops (no cashier's), less the 28.00 refunded
        List<String> texts = statisticsOf("Main account");
        assertTrue(texts.toString(), texts.contains("220.50"));
    }

    @Test
    public void aCashierBeyondTheFourShownIsChosenFromTheList() throws Exception {
        // a third cashier: with "All" and the main account, five operators, more than the filter shows
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        app.tap("Cashiers");
        app.settle(500);
        app.click(R.id.layout_add_operator);
        app.settle(500);
        app.fill("Please enter the phone number", "13800000013");
        app.fill("Please enter the password", "cashier789");
        app.fill("Please enter the name", "QianHao");
        app.click(R.id.btn_save);
        // Goes back from the cashier list to the main screen, which has the tabs.
        app.back(main);
        main.findViewById(R.id.tv_tab_home).performClick();
        app.settle(1000);
        trades = app.tap("Trades");
        app.settle(1500);
        Activity filter = openFilter();
        // With five operators, the filter's row opens the full list instead of showing them all.
        filter.findViewById(R.id.view_filter_operator).performClick();
        app.settle(800);
        app.press("QianHao"); // a row of the chooser's list
        List<String> texts = AppRunner.texts(filter);
        // The text after the "Operator" label is the current choice.
        assertEquals(texts.toString(), "QianHao", texts.get(texts.indexOf("Operator") + 1));
    }

    @Test
    public void aTradesDetailKeepsItsNote() throws Exception {
        openTrades("13800000001", "merchant123");
        Activity detail = app.tap("￥ 32.00");
        assertEquals(PayRefundActivity.class, detail.getClass());
        app.settle(800);
        assertTrue(AppRunner.texts(detail).contains("LiWei"));
        app.press("Add a note");
        ((WordCountEditText) detail.findViewById(R.id.edit_memo)).getEditor().setText("Table 4");
        detail.findViewById(R.id.btn_save).performClick();
        app.settle(800);
        assertTrue(AppRunner.texts(detail).contains("Table 4"));

        app.returnTo(trades);
        app.settle(1200);
        // Reopening loads the detail again, so the note must come from the server, not the screen.
        detail = app.tap("￥ 32.00");
        app.settle(800);
        assertTrue(AppRunner.texts(detail).contains("Table 4")); // as the server keeps it
    }
}
