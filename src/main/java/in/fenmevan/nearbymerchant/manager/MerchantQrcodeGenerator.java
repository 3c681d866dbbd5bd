/*
 * Builds a merchant QR poster bitmap. It encodes the entity's QR content into a square bitmap and
 * decodes a background image file. It then draws the QR code, the merchant name with divider
 * lines, and the operator name onto a new bitmap the size of the background, at positions taken
 * from the entity's image config. startGenSync runs these steps in order. startGenAsync stores the
 * listener, calls onStart, and runs startGenSync inside an RxJava observable. The shared
 * sampleSize field is raised by decodeBackground when decoding runs out of memory, and config
 * positions and sizes are divided by it.
 */
package in.fenmevan.nearbymerchant.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.WriterException;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.exceptions.OutOfMemoryException;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;

import java.io.File;
import java.io.FileInputStream;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * MerchantQrcodeGenerator
 * 二维码生成器
 */
public class MerchantQrcodeGenerator{

    private Context context;
    private UserQrcodeEntity entity;
    /**
     * Set only by startGenAsync. When startGenSync is called directly, this is null, so failures
     * are signalled only by the null return value.
     */
    private QrcodeGenProcessListener listener;
    /**
     * Holds the async generation subscription; the observer unsubscribes the whole composite on
     * completion or error.
     */
    private CompositeSubscription subscriptions;
    private File backgroundFile;

    public MerchantQrcodeGenerator(Context context, UserQrcodeEntity entity, File backgroundFile){
        this.context = context;
        this.entity = entity;
        subscriptions = new CompositeSubscription();
        this.backgroundFile = backgroundFile;
    }

    /**
     * Starts at 1 and is only ever increased, never reset. A later generation on the same instance
     * keeps the reduced scale from an earlier out-of-memory retry.
     */
    private int sampleSize = 1;

    /**
     * Returns null when either input fails. Both inputs are built before either is checked, so the
     * background is decoded even when the QR code failed. createQrcode runs before
     * decodeBackground, so within one call the QR size uses sampleSize as it was before any retry
     * raised it.
     */
    public Bitmap startGenSync() throws OutOfMemoryException {
        Timber.d("-----startGenSync-----");
        Bitmap qrcodeBitmap = createQrcode(entity);
        Bitmap backgroundBitmap = decodeBackground(backgroundFile);
        Bitmap combined = null;
        // QR failure is checked first, so only one error message is reported even if both inputs
        // failed.
        if (qrcodeBitmap == null) {
            if(this.listener != null) this.listener.onError("二维码生成失败！");
        } else if (backgroundBitmap == null){
            if(this.listener != null) this.listener.onError("背景图片读取失败！");
        } else {
            combined = composeBitmap(qrcodeBitmap, backgroundBitmap, entity);
        }
        return combined;
    }

    /**
     * A null listener is only logged: no work starts and onStart is not called.
     */
    public void startGenAsync(final QrcodeGenProcessListener listener) {
        if(listener == null) {
            Timber.e("the param QrcodeGenProcessListener must not be null!");
            return;
        }
        this.listener = listener;
        listener.onStart();
        // When startGenSync reports a failure, it emits null here. onNext then passes null to
        // onFinish, so the listener sees onError followed by onFinish(null).
        Subscription fetchUserTipSub = Observable.unsafeCreate((Observable.OnSubscribe<Bitmap>) subscriber -> {
                    subscriber.onNext(startGenSync());
                    subscriber.onCompleted();
                })
                .compose(new AsyncExecutorTransformer().transformer())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {
                        // Once unsubscribed, a CompositeSubscription stays so. Any subscription a
                        // later startGenAsync adds to it on this instance is unsubscribed as soon
                        // as it is added.
                        subscriptions.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.getMessage());
                        subscriptions.unsubscribe();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        deliverResult(bitmap);
                    }

                    void deliverResult(Bitmap bitmap) {
                        listener.onFinish(bitmap);
                    }
                });
        subscriptions.add(fetchUserTipSub);
    }

    /**
     * 合成二维码
     */
    private Bitmap composeBitmap(Bitmap qrcode, Bitmap background, UserQrcodeEntity entity) throws OutOfMemoryException {

        // The output takes the background's dimensions, which are already shrunk by inSampleSize.
        // Config coordinates are divided to match: a qr_posx of 400 with sampleSize 2 draws at x =
        // 200.
        int width = background.getWidth();
        int height = background.getHeight();

        Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(background, 0, 0, null);
        // Not null-checked here: createQrcode returns null for a missing config, so startGenSync
        // never reaches this method without one.
        UserQrcodeEntity.ImgConfEntity imgConfEntity = entity.getImg_conf();
        //合成二维码
        canvas.drawBitmap(qrcode, imgConfEntity.getQr_posx() / sampleSize, imgConfEntity.getQr_posy() / sampleSize, null);
        //draw merchant information
        int fontSize = imgConfEntity.getFnt_size() / sampleSize;
        String merchantName = entity.getMchnt_name();
        String opName = entity.getOpname();
        String defaultFontColor = imgConfEntity.getFnt_color();
        // Unlike fontSize and the positions, margin and fontWidth are used without dividing by
        // sampleSize. With a line height of 40, margin is 20.
        int margin = imgConfEntity.getFnt_line_height() / 2;
        int fontWidth = imgConfEntity.getFnt_width();
        int startPositionY = imgConfEntity.getFnt_posy() / sampleSize;
        // Text is drawn if either name is present; the missing one is drawn as an empty string.
        if(merchantName != null || opName != null){
            drawMerchantInfo(canvas, merchantName == null ? "" : merchantName, defaultFontColor, fontSize, startPositionY, width, opName == null ? "" : opName, margin, fontWidth);
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);
        // Both input bitmaps are recycled, so only the returned bitmap remains usable.
        qrcode.recycle();
        background.recycle();
        return finalBitmap;
    }

    /**
     * The merchant name is drawn as a StaticLayout wrapped at fontWidth and translated to the
     * horizontal centre. The paint's centre alignment centres each wrapped line on that point.
     * Divider lines go on both sides of the first line, and the operator name is drawn below it.
     */
    private void drawMerchantInfo(Canvas canvas, String merchantName, String defaultFontColor, int fontSize, int startPositionY, int width, String opName, int margin, int fontWidth) {
        //draw merchant name
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, and
        // nothing in this class catches it.
        textPaint.setColor(Color.parseColor(defaultFontColor));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(fontSize);

        StaticLayout staticLayout = new StaticLayout(merchantName, textPaint, fontWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0.0F, false);
        canvas.save();
        int widthCenter = width / 2;
        float textWidth = textPaint.measureText(merchantName);
        // This is the operator-name baseline, allowing room for one name line. With startPositionY
        // 300, fontSize 30 and margin 20 it is 380. A name measured wider than fontWidth adds one
        // more line, giving 430.
        int positionY = startPositionY + (fontSize * 2) + margin;
        if (textWidth > fontWidth) {
            positionY += fontSize + margin;
        }
        canvas.translate(widthCenter, startPositionY);
        staticLayout.draw(canvas);
        canvas.restore();
        /**
         * 分割线
         */
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.parseColor("#b497c3"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(fontSize);

        // The dividers sit half a font size below the layout top, near the middle of the first
        // name line: 300 + 15 = 315.
        int positionYLine = fontSize / 2 + startPositionY;
        // Clamping to fontWidth keeps the dividers from moving outward when a long name wraps.
        float lineWidth = Math.min(fontWidth, textPaint.measureText(merchantName));
        // Each divider is 85 px long and starts 35 px from the name's edge; these pixel offsets
        // are not scaled. With centre 540 and lineWidth 200, the left divider runs 320–405 and the
        // right 675–760.
        canvas.drawLine(widthCenter - lineWidth/2 - 120, positionYLine, widthCenter - lineWidth/2 - 35, positionYLine, paint);
        canvas.drawLine(widthCenter + lineWidth/2 + 35, positionYLine, widthCenter + lineWidth/2 + 120, positionYLine, paint);
        //draw operator name
        textPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(opName, widthCenter, positionY, textPaint);
    }

    /**
     * Returns null if the file cannot be opened or decodeStream cannot decode it; startGenSync
     * reports that as a background failure. On OutOfMemoryError it raises sampleSize, requests a
     * GC and recurses. There is no retry limit, so retries continue until a decode succeeds or
     * fails some other way.
     */
    private Bitmap decodeBackground(File backgroundFile){
        Bitmap background = null;
        FileInputStream fis;
        try {
            fis = new FileInputStream(backgroundFile);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inSampleSize = sampleSize;
            try {
                background = BitmapFactory.decodeStream(fis, null, options);
            } catch (OutOfMemoryError e){
                ThrowableExtension.printStackTrace(e);
                // Raising sampleSize makes later coordinate and size scaling match the smaller
                // decode. The recursive result is returned in place of the failed decode.
                sampleSize ++;
                System.gc();
                background = decodeBackground(backgroundFile);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return background;
    }

    /**
     * 生成二维码
     */
    private Bitmap createQrcode(UserQrcodeEntity entity){
        // The logo stays null, so the QR code is encoded without one. A null image config or a
        // WriterException yields null. Example: qr_size 600 gives a 600 px square at sampleSize 1
        // and 300 px at sampleSize 2.
        Bitmap qrcode = null;
        UserQrcodeEntity.ImgConfEntity imgConf = entity.getImg_conf();
        Bitmap logo = null;
        if(imgConf != null) {
            int qrSize = imgConf.getQr_size() / sampleSize;
            String qrcodeContent = entity.getQrcode();
            QrcodeUtil.initQrcode(qrSize, qrSize, 0);
            try {
                qrcode = QrcodeUtil.createBitmap(qrcodeContent, logo, 0);
            } catch (WriterException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return qrcode;
    }

    /**
     * Callback contract for startGenAsync; onError receives a human-readable message string rather
     * than the throwable.
     */
    public interface QrcodeGenProcessListener {
        void onStart();

        void onFinish(Bitmap bitmap);

        void onError(String msg);
    }

    /**
     * Empty implementations, so a subclass overrides only the callbacks it needs.
     */
    public abstract static class DefaultProcessListener implements QrcodeGenProcessListener {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish(Bitmap bitmap) {

        }

        @Override
        public void onError(String msg) {

        }
    }

}
