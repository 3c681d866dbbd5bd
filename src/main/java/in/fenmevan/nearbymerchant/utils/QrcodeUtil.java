/*
 * Renders text as a QR code bitmap using ZXing. The size and quiet-zone margin come from static
 * fields that initQrcode overwrites for every later call. Module bits become black pixels on the
 * chosen background, and an optional logo is drawn centred on top.
 */
package in.fenmevan.nearbymerchant.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片；先用 initQrcode 设定尺寸和边距
 */
public class QrcodeUtil {

    /**
     * Defaults in effect until initQrcode is called: 400x400 pixels, no margin.
     */
    private static int qrWidth = 400;
    private static int qrHeight = 400;
    private static int qrMargin = 0;

    public static void initQrcode(int width, int height, int margin) {
        qrWidth = width;
        qrHeight = height;
        qrMargin = margin;
    }

    /**
     * @param logo      放在二维码中间的图标（占宽度的 1/5），可为 null
     * @param backColor 背景色，0 时为白色
     */
    public static Bitmap createBitmap(String content, Bitmap logo, int backColor) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, qrMargin);
        // When a logo covers the centre, level H (about 30% recovery) lets scanners read through
        // the hidden modules; otherwise M is used.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
        // Size is read back from the matrix rather than assumed to equal qrWidth and qrHeight.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // A colour of 0 means white here, so a fully transparent background cannot be requested.
        int background = backColor == 0 ? Color.WHITE : backColor;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // E.g. a 400-pixel code gets an 80-pixel logo at left 160, top 160; the null source
            // rect scales the whole logo into that square.
            int logoSize = width / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
