package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.manager.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.TakeOutManageListActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsListActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.NewGoodsEditActivity;

/**
 * The ordering entry's goods (categories, goods with a specification and an attribute) and, from the
 * take-out settings page, the take-out dishes and their sales.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * JUnit makes a new instance for each test method, so each test drives its own runner.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        // The login stays in the UserCache singleton, which outlives a test in this JVM. If left
        // in place, the next test's launch would skip the login screen.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Writes straight into the field with setText, which still runs the field's text watchers but
     * sends no key events.
     */
    private void type(int id, String text) {
        ((EditText) AppRunner.shown(app.current().getWindow().getDecorView(), id)).setText(text);
    }

    /** Logs in and opens the service tab's "Ordering" entry. */
    private Activity ordering() throws Exception {
        // SpManager's singleton (where the kept pages' tag is read) outlives a test: a fresh install keeps none
        SpManager.getInstance(RuntimeEnvironment.getApplication()).remove("hybrid_update_zip_tag");
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(2000); // the app config names the web pages' package, which then downloads
        // "Ordering" is an entry of the service tab, so that tab has to be shown before the tap
        // can find it.
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        return app.tap("Ordering");
    }

    /**
     * Opens the take-out settings page (served from the web pages' package) and plays the user's tap
     * on its link: Robolectric's WebView shows no page, so the test hands the link to the page's client.
     */
    private Activity takeOutSettingsLink(String link) throws Exception {
        Activity web = app.click(R.id.entry_tv_take_out_set);
        // The page is read from the downloaded package, so the settle in ordering() has to have
        // run first.
        String page = new String(Files.readAllBytes(new File(HybridUpdateValue.getWebComponentDir(web),
                "nearapp/takeout-settings.html").toPath()));
        // Checks that the page really offers the link, so the test cannot pass on a link no user
        // could reach.
        assertTrue(page, page.contains("href=\"" + link + "\""));
        WebView webView = find(web.getWindow().getDecorView());
        // Here the app's client decides whether the link opens a native screen instead of loading
        // in the WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        Activity opened = app.runUntilHandover(3000);
        app.settle(700);
        return opened;
    }

    /**
     * Searches depth-first and returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCategoryAndGoodsWithASpecificationAndAnAttribute() throws Exception {
        ordering();
        assertEquals(GoodsActivity.class, app.click(R.id.entry_tv_good_management).getClass());
        app.settle(500);

        // a category: its name left empty once
        app.click(R.id.tv_goods_manage_classify);
        app.click(R.id.ll_goods_type_add_new);
        app.tapInDialog("OK");
        // With the name empty, OK only raises this toast, and the same dialog is filled next.
        assertEquals("Category name", ShadowToast.getTextOfLatestToast());
        app.fill("Category name", "Soups");
        app.tapInDialog("OK");
        app.settle(500);

        // goods in it, with a specification (its price is the goods' price) and an attribute
        app.click(R.id.tv_goods_manage);
        assertEquals(NewGoodsEditActivity.class, app.click(R.id.ll_goods_add_new).getClass());
        type(R.id.et_goods_title, "Wonton soup");
        app.click(R.id.rl_goods_type_choose);
        // The chooser lists the categories, and the first view showing "Soups" is picked.
        app.click("Soups", 0);
        app.closed();
        app.click(R.id.iv_add_spec);
        type(R.id.et_spec_name, "Large");
        type(R.id.et_price, "18");
        app.click("OK", 0);
        app.closed();
        app.click(R.id.iv_add_attr);
        type(R.id.et_attr_name, "Spice");
        type(R.id.et_attr_value, "Mild");
        app.click("OK", 0);
        List<String> form = AppRunner.texts(app.closed());
        assertFalse(form.toString(), form.contains("[Price]")); // the specification's price stands for it
        app.click(R.id.tv_goods_edit_save);
        app.closed();

        // read back: the category's goods, and the goods' editor with its specification and attribute
        app.click("Soups", 0);
        app.settle(500);
        assertTrue(AppRunner.texts(app.current()).contains("Wonton soup"));
        List<String> saved = AppRunner.texts(app.tap("Edit"));
        assertTrue(saved.toString(), saved.contains("Large") && saved.contains("Spice") && saved.contains("Mild"));
    }

    @Test
    public void theTakeOutDishesEditedAndOneDeleted() throws Exception {
        ordering();
        assertEquals(GoodsListActivity.class, takeOutSettingsLink("near-merchant://food-manage").getClass());
        assertTrue(AppRunner.texts(app.current()).contains("Spring rolls"));
        List<String> edit = AppRunner.texts(app.tap("Edit"));
        assertTrue(edit.toString(), edit.contains("Edit goods") && edit.contains("Twelve a box"));
        // Entered as 16.5, the price is listed with two decimals as "￥ 16.50".
        app.fill("Price", "16.5");
        app.click(R.id.tv_addfood_confirm);
        app.closed();
        app.settle(500);
        // This is the second row's Delete. The check below expects that row to be the spring
        // rolls, so the edited dish stays.
        app.click("Delete", 1);
        app.tapInDialog("OK");
        app.settle(500);
        List<String> dishes = AppRunner.texts(app.current());
        assertTrue(dishes.toString(), dishes.contains("￥ 16.50") && !dishes.contains("Spring rolls"));
    }

    @Test
    public void aDishChosenForATakeOutSaleThenItsPriceChanged() throws Exception {
        ordering();
        assertEquals(TakeOutManageListActivity.class, takeOutSettingsLink("near-merchant://takeout-manage").getClass());
        assertTrue(AppRunner.texts(app.current()).contains("No activities yet"));

        // a new sale: the dish chosen, its price and days
        assertEquals(GoodsChooseActivity.class, app.tap("New activity").getClass());
        app.settle(500);
        app.click("Pork dumplings", 0);
        app.settle(300);
        app.fill("Please enter the activity price", "9.9");
        app.tapField("Start date");
        app.tapInDialog("OK");
        app.tapField("End date");
        ((DatePickerDialog) AppRunner.dialog()).updateDate(2030, 0, 31);
        app.tapInDialog("OK");
        app.click("Save", 0);
        app.closed();
        app.settle(500);
        List<String> sales = AppRunner.texts(app.current());
        // The line after the dish's name holds its price and days, with 9.9 shown to two decimals
        // as "Price 9.90".
        assertTrue(sales.toString(), sales.contains("Pork dumplings") && sales.get(sales.indexOf("Pork dumplings") + 1).startsWith("Price 9.90 · "));

        // the sale edited: a price above the dish's is refused, a lower one kept
        app.tap("Pork dumplings");
        app.fill("Please enter the activity price", "20");
        app.click("Save", 0);
        app.settle(500);
        // The refused price leaves the form open, which is why no closed() follows the first Save.
        assertEquals("The sale price must be below the dish's price", ShadowToast.getTextOfLatestToast());
        app.fill("Please enter the activity price", "8.8");
        app.click("Save", 0);
        app.closed();
        app.settle(500);
        sales = AppRunner.texts(app.current());
        assertTrue(sales.toString(), sales.get(sales.indexOf("Pork dumplings") + 1).startsWith("Price 8.80 · "));
    }
}
