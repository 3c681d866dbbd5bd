/*
 * Stand-in for Landi's Printer (Landi's EPT device API: the A8 terminal's built-in printer, not
 * served by any registry). A Progress's doPrint runs at once and lays its text out on the
 * printer's paper; the device then answers on the main thread, onFinish with the result code
 * (ERROR_NONE, or what a test set through setNextResult) or onCrash when doPrint threw. Each
 * printed job's text is kept.
 */
package com.landicorp.android.eptapi.device;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.exception.RequestException;

import java.util.ArrayList;
import java.util.List;

public class Printer {

    public static final int ERROR_NONE = 0x00;
    public static final int ERROR_PAPERENDED = 0xF0;
    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    public static class Format {
        public enum HzSize {
            DOT16x16, DOT24x24, DOT32x24
        }

        public enum HzScale {
            SC1x1, SC1x2, SC2x1, SC2x2
        }

        public enum AscSize {
            DOT16x8, DOT24x12, DOT32x12
        }

        public enum AscScale {
            SC1x1, SC1x2, SC2x1, SC2x2
        }

        public static final HzSize HZ_DOT16x16 = HzSize.DOT16x16;
        public static final HzSize HZ_DOT24x24 = HzSize.DOT24x24;
        public static final HzSize HZ_DOT32x24 = HzSize.DOT32x24;

        private HzSize hzSize = HzSize.DOT24x24;
        private HzScale hzScale = HzScale.SC1x1;
        private AscSize ascSize = AscSize.DOT24x12;
        private AscScale ascScale = AscScale.SC1x1;
        private int ySpace = 0;

        public void setHzSize(HzSize hzSize) {
            this.hzSize = hzSize;
        }

        public void setHzScale(HzScale hzScale) {
            this.hzScale = hzScale;
        }

        public void setAscSize(AscSize ascSize) {
            this.ascSize = ascSize;
        }

        public void setAscScale(AscScale ascScale) {
            this.ascScale = ascScale;
        }

        public AscScale getAscScale() {
            return ascScale;
        }

        public void setYSpace(int ySpace) {
            this.ySpace = ySpace;
        }
    }

    /**
     * One print job: doPrint lays the job out, then the device answers.
     */
    public abstract static class Progress {

        public abstract void doPrint(Printer printer) throws Exception;

        public abstract void onFinish(int code);

        public abstract void onCrash();

        public void start() throws RequestException {
            Printer printer = getInstance();
            if (printer == null) {
                throw new RequestException("printer device is not available");
            }
            printer.run(this);
        }
    }

    /** 纸宽：32 个半角字符 */
    private static final int LINE_WIDTH = 32;
    private static final Printer INSTANCE = new Printer();
    private static boolean available = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> printedPages = new ArrayList<>();
    private StringBuilder page;
    private Format format = new Format();
    private boolean autoTrunc = true;
    private int nextResult = ERROR_NONE;
    private boolean busy = false;

    private Printer() {
    }

    /**
     * @return the terminal's printer, null when the device has none (see setAvailable)
     */
    public static Printer getInstance() {
        return available ? INSTANCE : null;
    }

    /** For a run or a test: the text of each job that the printer printed. */
    public synchronized List<String> printedPages() {
        return new ArrayList<>(printedPages);
    }

    /** For a run or a test: whether the terminal has a printer. */
    public static void setAvailable(boolean hasPrinter) {
        available = hasPrinter;
    }

    /** For a run or a test: the code the device answers the next job with (say ERROR_PAPERENDED). */
    public synchronized void setNextResult(int code) {
        nextResult = code;
    }

    private void run(final Progress progress) throws RequestException {
        synchronized (this) {
            if (busy) {
                throw new RequestException("printer is busy");
            }
            busy = true;
            page = new StringBuilder();
        }
        boolean crashed = false;
        try {
            progress.doPrint(this);
        } catch (Exception e) {
            crashed = true;
        }
        final int code;
        synchronized (this) {
            code = nextResult;
            nextResult = ERROR_NONE;
            if (!crashed && code == ERROR_NONE) {
                printedPages.add(page.toString());
            }
            page = null;
            busy = false;
        }
        final boolean failed = crashed;
        mainHandler.post(() -> {
            if (failed) {
                progress.onCrash();
            } else {
                progress.onFinish(code);
            }
        });
    }

    public synchronized void setFormat(Format format) throws RequestException {
        checkPrinting();
        this.format = format;
    }

    public synchronized void setAutoTrunc(boolean autoTrunc) throws RequestException {
        checkPrinting();
        this.autoTrunc = autoTrunc;
    }

    public void printText(String text) throws RequestException {
        printText(Alignment.LEFT, text);
    }

    public synchronized void printText(Alignment alignment, String text) throws RequestException {
        checkPrinting();
        int width = LINE_WIDTH / (format.getAscScale() == Format.AscScale.SC2x2
                || format.getAscScale() == Format.AscScale.SC2x1 ? 2 : 1);
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            boolean last = i == lines.length - 1;
            if (last && line.isEmpty()) {
                break;
            }
            if (autoTrunc && line.length() > width) {
                line = line.substring(0, width);
            }
            page.append(align(alignment, line, width));
            if (!last) {
                page.append('\n');
            }
        }
    }

    private static String align(Alignment alignment, String line, int width) {
        int pad = width - line.length();
        if (pad <= 0 || alignment == Alignment.LEFT) {
            return line;
        }
        StringBuilder sb = new StringBuilder();
        int left = alignment == Alignment.CENTER ? pad / 2 : pad;
        for (int i = 0; i < left; i++) {
            sb.append(' ');
        }
        return sb.append(line).toString();
    }

    private void checkPrinting() throws RequestException {
        if (page == null) {
            throw new RequestException("printer is only usable inside Progress.doPrint");
        }
    }
}
