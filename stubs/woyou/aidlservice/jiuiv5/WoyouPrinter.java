/*
 * Stand-in for the printer behind Sunmi's printer service (woyou.aidlservice.jiuiv5, a device
 * service not served by any registry): lays each call out on a 32-character paper roll as text.
 * Each call's callback, when given, hears that it ran; setOutOfPaper makes the printer answer
 * with an error instead of printing.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.RemoteException;

public class WoyouPrinter extends IWoyouService.Stub {

    public static final int ERROR_OUT_OF_PAPER = -1;
    private static final int LINE_WIDTH = 32;

    private final StringBuilder paper = new StringBuilder();
    private float fontSize = 24;
    private int alignment = 0;
    private boolean outOfPaper = false;

    /** For a run or a test: what the printer printed so far. */
    public synchronized String paper() {
        return paper.toString();
    }

    public synchronized void setOutOfPaper(boolean outOfPaper) {
        this.outOfPaper = outOfPaper;
    }

    private boolean canPrint(ICallback callback) throws RemoteException {
        if (outOfPaper) {
            if (callback != null) {
                callback.onRaiseException(ERROR_OUT_OF_PAPER, "out of paper");
            }
            return false;
        }
        return true;
    }

    private void done(ICallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    @Override
    public synchronized void setFontSize(float fontSize, ICallback callback) throws RemoteException {
        // The size is stored but never read by the layout, so text takes the same 32 columns at
        // any size, unlike the real printer.
        this.fontSize = fontSize;
        done(callback);
    }

    @Override
    public synchronized void setAlignment(int alignment, ICallback callback) throws RemoteException {
        this.alignment = alignment;
        done(callback);
    }

    @Override
    public synchronized void printText(String text, ICallback callback) throws RemoteException {
        if (!canPrint(callback)) {
            return;
        }
        // 对齐只作用于新起的一行
        boolean lineStart = paper.length() == 0 || paper.charAt(paper.length() - 1) == '\n';
        if (lineStart && alignment != 0) {
            int end = text.indexOf('\n');
            int len = end < 0 ? text.length() : end;
            int pad = LINE_WIDTH - len;
            if (pad > 0) {
                pad = alignment == 1 ? pad / 2 : pad;
                for (int i = 0; i < pad; i++) {
                    paper.append(' ');
                }
            }
        }
        paper.append(text);
        done(callback);
    }

    @Override
    public synchronized void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
        if (!canPrint(callback)) {
            return;
        }
        // The picture itself is not printed: only a marker with its width and height goes on the
        // paper, where Sunmi's service prints the bitmap.
        paper.append("[bitmap ").append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append(']');
        done(callback);
    }

    @Override
    public synchronized void lineWrap(int n, ICallback callback) throws RemoteException {
        if (!canPrint(callback)) {
            return;
        }
        for (int i = 0; i < n; i++) {
            paper.append('\n');
        }
        done(callback);
    }

    @Override
    public synchronized void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
        if (!canPrint(callback)) {
            return;
        }
        // The bytes are not acted on as printer commands, as Sunmi's service does with them; only
        // their count is recorded.
        paper.append("[raw ").append(data.length).append(" bytes]");
        done(callback);
    }

    @Override
    public synchronized void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign,
                                              ICallback callback) throws RemoteException {
        if (!canPrint(callback)) {
            return;
        }
        int totalWeight = 0;
        for (int w : colsWidthArr) {
            totalWeight += w;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < colsTextArr.length; i++) {
            int width = totalWeight > 0 ? LINE_WIDTH * colsWidthArr[i] / totalWeight : LINE_WIDTH / colsTextArr.length;
            String text = colsTextArr[i].length() > width ? colsTextArr[i].substring(0, width) : colsTextArr[i];
            int pad = width - text.length();
            int left = colsAlign[i] == 1 ? pad / 2 : colsAlign[i] == 2 ? pad : 0;
            for (int j = 0; j < left; j++) {
                line.append(' ');
            }
            line.append(text);
            for (int j = 0; j < pad - left; j++) {
                line.append(' ');
            }
        }
        paper.append(line.toString().replaceAll("\\s+$", "")).append('\n');
        done(callback);
    }
}
