/*
 * Builds raw printer command bytes: an 8-byte header followed by one bitmap byte pattern per row.
 */
package in.fenmevan.nearbymerchant.print.aio;

/**
 * 打印机的原始指令数据
 */
public class BytesUtil {

    /**
     * 生成一条灰色横条的位图打印指令（ESC/POS 的 GS v 0），用作分隔线
     *
     * @param height 横条的高度（点行数）
     * @param width  横条的宽度（点数，58mm 纸为 384）
     */
    public static byte[] initGrayBlock(int height, int width) {
        // Rounds the width up to whole bytes: 384 dots gives 48 bytes and 385 gives 49.
        int bytesPerLine = (width + 7) / 8;
        byte[] data = new byte[8 + bytesPerLine * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        // Counts are written low byte first, so 300 is stored as 44 then 1.
        data[4] = (byte) (bytesPerLine % 256);
        data[5] = (byte) (bytesPerLine / 256);
        data[6] = (byte) (height % 256);
        data[7] = (byte) (height / 256);
        int k = 8;
        for (int row = 0; row < height; row++) {
            // 相邻行错开，得到灰色的棋盘格
            byte pattern = (byte) (row % 2 == 0 ? 0xAA : 0x55);
            for (int i = 0; i < bytesPerLine; i++) {
                data[k++] = pattern;
            }
        }
        return data;
    }
}
