/*
 * Drives special sales from the service tab. One test creates, edits, lists, previews and ends a
 * sale as merchant 10002; the other redeems order codes as merchant 10001, first typed and then
 * scanned. openSales logs in and opens the sale list, and pickPicture plays the gallery and crop
 * screens by answering their intents. previewAndConfirm submits a form through its preview and
 * confirm dialog. Results are checked both on screen and in the special_sales rows of the running
 * server, which sale() finds by title.
 */
package in.fenmevan.nearbymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleRedeemActivity;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleScanRedeemActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleListActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

import standin.server.ApiServer;
import standin.server.ServerState;

/** Special sales from the service tab: created with a picture, edited, listed, previewed, ended; orders redeemed. */
@RunWith(StandInRunner.class)
public class SpecialSaleTest {

    private final AppRunner app = new AppRunner();

    @After
    public void logout() {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    private Activity openSales(String account, String password) throws Exception {
        Activity main = app.logIn(account, password);
        app.settle(2500);
        main.findViewById(R.id.tv_tab_service).performClick();
        app.settle(1000);
        // The sale list is opened from the service tab, and the test checks its class before
        // returning it.
        Activity list = app.tap("Special sales");
        assertEquals(SpecialSaleListActivity.class, list.getClass());
        app.settle(1000);
        return list;
    }

    /** Plays the device's gallery and crop screens: the picked picture comes back cropped through the link that the app hands the cropper. */
    private void pickPicture(Activity screen) throws Exception {
        screen.findViewById(R.id.iv_capture).performClick();
        // The capture button must start a gallery pick; its intent is taken so that a result can
        // be sent back to it.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(screen.getCacheDir(), "gallery_dumplings.png");
        // A 40 by 30 bitmap in one colour, written as a PNG to the cache directory, serves as the
        // picked photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc6633);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the pick with the file's Uri makes the app start the crop screen next.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // The app passes the crop output Uri in the output extra; the photo's bytes are written
        // there, as a cropper would write its result.
        Uri output = crop.getParcelableExtra("output");
        try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(screen.getContentResolver().openFileDescriptor(output, "w"))) {
            Files.copy(photo.toPath(), out);
        }
        // The crop result carries no data, so the app reads the picture from the output Uri it
        // chose itself.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        app.settle(1000); // the upload
    }

    /** From the form: preview, create (or save) and confirm the dialog that says so. */
    private void previewAndConfirm(Activity form, String said) throws Exception {
        form.findViewById(R.id.tv_preview).performClick();
        // The preview opens as a new screen, and its confirm button creates or saves the sale.
        Activity preview = app.runUntilHandover(3000);
        assertEquals(SpecialSalePreOrDetailActivity.class, preview.getClass());
        app.settle(800);
        preview.findViewById(R.id.btn_confirm_create).performClick();
        app.settle(1000);
        assertTrue(AppRunner.dialogTexts().toString(), AppRunner.dialogTexts().contains(said));
        app.tapInDialog("OK");
        // After OK the preview screen closes.
        assertTrue(preview.isFinishing());
    }

    private final ServerState server = ApiServer.runningState();

    private Map<String, Object> sale(String title) {
        // Returns the first row whose goods_title matches; it throws when none does.
        return server.rowsOf("special_sales", "goods_title", title).get(0);
    }

    @Test
    public void createsWithAPictureEditsListsPreviewsAndEndsASale() throws Exception {
        Activity list = openSales("13800000002", "bakery456");
        list.findViewById(R.id.list_tv_create).performClick();
        Activity form = app.runUntilHandover(3000);
        assertEquals(SpecialSaleCreateActivity.class, form.getClass());
        app.settle(300);
        pickPicture(form);
        // After the upload, the capture area offers Upload again.
        assertTrue(AppRunner.texts(form).contains("Upload again"));
        ((EditText) form.findViewById(R.id.et_title)).setText("Dumpling box");
        ((EditText) form.findViewById(R.id.et_desc)).setText("Twelve pork dumplings");
        ((EditText) form.findViewById(R.id.et_origin_price)).setText("30");
        ((EditText) form.findViewById(R.id.et_discount_price)).setText("18");
        ((EditText) form.findViewById(R.id.et_quantity)).setText("20");
        // The prices 30 and 18 and the quantity 20 go in as text, and the row is then found by its
        // title.
        previewAndConfirm(form, "Special sale created");
        Map<String, Object> sale = sale("Dumpling box");
        // The stored image is the upload's link, so the picture reached the server before the sale
        // was created.
        assertTrue(String.valueOf(sale.get("goods_image")).contains("/util/v1/uploadfile?id="));
        // The redeem start time was never typed, yet the row holds 10:00.
        assertEquals("10:00", sale.get("redeem_start_time"));
        app.back(list);
        app.settle(1000);
        assertTrue(AppRunner.texts(list).contains("Dumpling box"));

        Activity detail = app.tap("Special sale details");
        assertEquals(SpecialSalePreOrDetailActivity.class, detail.getClass());
        app.settle(1000);
        ((BaseActivity) detail).getAppBar().getRightNavigationBtn().performClick();
        // The app-bar button opens a popup, and Edit again starts the edit form.
        app.tapInPopup("Edit again");
        Activity edit = app.runUntilHandover(3000);
        app.settle(1000);
        // The edit form is refilled from the stored sale, so the quantity shows 20.
        assertEquals("20", ((EditText) edit.findViewById(R.id.et_quantity)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_quantity)).setText("25");
        app.settle(800);
        previewAndConfirm(edit, "Special sale updated");
        // The saved quantity is 25; the row keeps whole numbers as Long, hence 25L.
        assertEquals(25L, sale("Dumpling box").get("quantity"));
        app.back(detail);

        ((BaseActivity) detail).getAppBar().getRightNavigationBtn().performClick();
        // The same popup offers End, which asks for confirmation before ending the sale.
        app.tapInPopup("End");
        app.tapInDialog("OK");
        app.settle(1000);
        assertTrue(detail.isFinishing());
        // Ending sets status 2 on the row and closes the detail screen.
        assertEquals(2L, sale("Dumpling box").get("status"));
        app.back(list);
        app.settle(1000);
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("1")); // one ended
    }

    @Test
    public void redeemsAnOrderByCodeOnlyOnceAndByScan() throws Exception {
        Activity list = openSales("13800000001", "merchant123");
        Activity redeem = app.tap("Redeem");
        assertEquals(SpecialSaleRedeemActivity.class, redeem.getClass());
        app.settle(1000);
        app.tapInDialog("Got it"); // the explanation shows the first time

        EditText code = redeem.findViewById(R.id.et_exchange);
        // Six digits are refused at once with a toast; the nine-digit 552301017 is then sent and
        // redeemed.
        code.setText("552301");
        redeem.findViewById(R.id.tv_exchange).performClick();
        assertEquals("Please enter the correct code", ShadowToast.getTextOfLatestToast());
        code.setText("552301017");
        app.settle(300);
        redeem.findViewById(R.id.tv_exchange).performClick();
        app.settle(1000);
        // A redeemed code is listed on the screen.
        assertTrue(AppRunner.texts(redeem).toString(), AppRunner.texts(redeem).contains("552301017"));
        app.settle(300);
        // Submitting the same code again is refused with the time it was used.
        redeem.findViewById(R.id.tv_exchange).performClick();
        app.settle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("This code was used at "));

        // The scan entry opens the camera screen.
        redeem.findViewById(R.id.ll_exchange).performClick();
        Activity scan = app.runUntilHandover(3000);
        assertEquals(SpecialSaleScanRedeemActivity.class, scan.getClass());
        ScanSurfaceView camera = scan.findViewById(R.id.scan_surface);
        // The scan view is handed a decoded QR result directly, as if the camera had read
        // 552302025; the screen redeems it and closes.
        camera.onScanSuccess(Message.obtain(null, 3, new Result("552302025", null, null, BarcodeFormat.QR_CODE)));
        app.settle(1000);
        assertTrue(scan.isFinishing());
        app.returnTo(redeem);
        app.settle(1000);
        List<String> texts = AppRunner.texts(redeem);
        assertTrue(texts.toString(), texts.contains("552302025"));
        // Counting only the list's rows checks that 552301017 appears exactly once after the
        // second redemption.
        List<String> rows = AppRunner.texts(redeem.findViewById(R.id.rv_base_list_fragment));
        assertEquals(rows.toString(), 1, Collections.frequency(rows, "552301017")); // the reloaded first page replaces the list
    }
}
