package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private void p(String what) {
        Activity a = app.current();
        System.out.println(what + " @" + a.getClass().getSimpleName() + " " + AppRunner.texts(a) + " toast=" + ShadowToast.getTextOfLatestToast()
                + (AppRunner.dialog() != null ? " DIALOG " + AppRunner.texts(AppRunner.dialog().getWindow().getDecorView()) : ""));
    }

    private void type(int id, String text) {
        ((EditText) AppRunner.shown(app.current().getWindow().getDecorView(), id)).setText(text);
    }

    @Test
    public void explore() throws Exception {
        Activity main = app.logIn("13800000001", "merchant123");
        app.settle(1500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        app.tap("Ordering");
        p("ENTRY");
        app.click(R.id.entry_tv_good_management);
        app.settle(700);
        p("GOODS");
        app.click(R.id.tv_goods_manage_classify);
        app.settle(700);
        p("TYPES");
        app.click(R.id.ll_goods_type_add_new);
        p("TYPEDIALOG");
        app.tapInDialog("OK");
        p("EMPTYTYPE");
        app.fill("Category name", "Soups");
        app.tapInDialog("OK");
        app.settle(500);
        p("TYPEADDED");
        app.click(R.id.tv_goods_manage);
        app.settle(500);
        app.click(R.id.ll_goods_add_new);
        app.settle(500);
        p("NEWGOODS");
        type(R.id.et_goods_title, "Wonton soup");
        app.click(R.id.rl_goods_type_choose);
        app.settle(500);
        p("TYPECHOOSE");
        app.click("Soups", 0);
        app.closed();
        p("TYPED");
        app.click(R.id.iv_add_spec);
        p("SPEC");
        type(R.id.et_spec_name, "Large");
        type(R.id.et_price, "18");
        app.click("OK", 0);
        app.closed();
        p("SPECED");
        android.view.View d = app.current().getWindow().getDecorView();
        android.support.v7.widget.RecyclerView rv = d.findViewById(R.id.rv_goods_specification);
        Object frag = org.robolectric.util.ReflectionHelpers.getField(app.current(), "newGoodsEditFragment");
        android.view.View fr = org.robolectric.util.ReflectionHelpers.getField(frag, "rlGoodsPrice");
        System.out.println("DBG2 frag rl vis=" + fr.getVisibility() + " attached=" + fr.isAttachedToWindow() + " same=" + (fr == d.findViewById(R.id.rl_goods_price)) + " presenterView=" + (org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(frag, "presenter"), "view") == frag));
        System.out.println("DBG rl_goods_price vis=" + d.findViewById(R.id.rl_goods_price).getVisibility() + " rv count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " nsv h=" + d.findViewById(R.id.nsv_goods_edit_content).getHeight());
        app.click(R.id.iv_add_attr);
        p("ATTR");
        type(R.id.et_attr_name, "Spice");
        type(R.id.et_attr_value, "Mild");
        app.click("OK", 0);
        app.closed();
        p("ATTRED");
        app.click(R.id.tv_goods_edit_save);
        app.closed();
        app.settle(700);
        p("SAVED");
        app.click("Soups", 0);
        app.settle(700);
        p("SOUPS");
        app.tap("Edit");
        app.settle(700);
        p("EDITOLD");
    }
}
