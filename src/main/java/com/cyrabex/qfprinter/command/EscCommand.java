/*
 * Builds an ESC/POS byte stream in memory. The constructor starts it with ESC @, and each later
 * call appends one command, or GBK-encoded text, in call order. getCommand hands out the live
 * vector rather than a snapshot. Images become GS v 0 raster blocks, built one row of packed bits
 * at a time.
 */
package com.cyrabex.qfprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * ESC/POS 指令的拼装，文字按 GBK 编码
 */
public class EscCommand {

    /**
     * The width multiplier fills the high nibble of the GS ! n argument; for example, MUL_2 gives
     * 0x10.
     */
    public enum WIDTH_ZOOM {
        MUL_1(0x00), MUL_2(0x10), MUL_3(0x20), MUL_4(0x30);

        private final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }
    }

    /**
     * The height multiplier fills the low nibble, so it can be ORed with WIDTH_ZOOM without
     * overlap; for example, MUL_3 gives 0x02.
     */
    public enum HEIGHT_ZOOM {
        MUL_1(0x00), MUL_2(0x01), MUL_3(0x02), MUL_4(0x03);

        private final int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }
    }

    /**
     * Holds the bytes in the order they were added; getCommand returns this same vector, so
     * anything added later also shows up for whoever holds it.
     */
    private final Vector<Byte> command = new Vector<>();

    public EscCommand() {
        // ESC @ 初始化打印机
        add(0x1B, 0x40);
    }

    /**
     * Each int is cast to byte, which keeps only its low 8 bits, so 0x1B stays 0x1B and 256
     * becomes 0.
     */
    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public void addText(String text) {
        if (text == null) {
            return;
        }
        try {
            add(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            // If GBK is unavailable, the text is encoded with the platform default charset
            // instead.
            add(text.getBytes());
        }
    }

    /**
     * ESC a n 对齐方式
     */
    public void setAlignLeft() {
        add(0x1B, 0x61, 0);
    }

    public void setAlignCenter() {
        add(0x1B, 0x61, 1);
    }

    public void setAlignRight() {
        add(0x1B, 0x61, 2);
    }

    /**
     * GS ! n 字符放大倍数
     */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        // Example: MUL_2 width with MUL_3 height gives 0x10 | 0x02 = 0x12.
        add(0x1D, 0x21, width.value | height.value);
    }

    /**
     * ESC d n 打印并走纸 n 行
     */
    public void addPrintAndFeedLines(byte lines) {
        // The mask maps a negative byte back into 0–255, so (byte) -56 feeds 200 lines.
        add(0x1B, 0x64, lines & 0xFF);
    }

    /**
     * GS V 66 0 走纸并切纸
     */
    public void addCutPaper() {
        add(0x1D, 0x56, 66, 0);
    }

    /**
     * 打印图片：每张图以光栅位图（GS v 0）输出，亮度低于一半的像素打印为黑点
     */
    public void addDownloadNvBitImage(Bitmap[] bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null) {
                continue;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Rounds up to whole bytes; for example, a 385-pixel-wide image needs 49 bytes per
            // row.
            int bytesPerRow = (width + 7) / 8;
            // Writes GS v 0 in mode 0, then the row width in bytes and the height in dots, each as
            // two bytes with the low byte first; heights above 65535 lose their high bits.
            add(0x1D, 0x76, 0x30, 0x00,
                    bytesPerRow & 0xFF, (bytesPerRow >> 8) & 0xFF,
                    height & 0xFF, (height >> 8) & 0xFF);
            for (int y = 0; y < height; y++) {
                for (int xb = 0; xb < bytesPerRow; xb++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int x = xb * 8 + bit;
                        // Bits beyond the image width in a row's last byte stay 0 and print white.
                        if (x < width && isDark(bitmap.getPixel(x, y))) {
                            // The leftmost pixel goes to the most significant bit, so bit 0 sets
                            // 0x80 and bit 7 sets 0x01.
                            value |= 0x80 >> bit;
                        }
                    }
                    command.add((byte) value);
                }
            }
            // Line feed after each image's raster data.
            add(0x0A);
        }
    }

    private static boolean isDark(int pixel) {
        // A pixel with alpha below 128 counts as white, whatever its color.
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Weighted luminance in the range 0–255; pure red gives 255*30/100 = 76, which is below
        // 128, so it prints black.
        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
        return gray < 128;
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
