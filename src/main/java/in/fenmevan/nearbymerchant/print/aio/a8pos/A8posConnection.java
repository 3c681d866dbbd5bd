/*
 * Drives a landicorp eptapi printer by replaying the PrintCommand queue inherited from
 * BaseConnection as SDK print calls. startPrint wraps that queue and the caller's callback in a
 * PrintTask and starts it. The SDK then calls doPrint with its own Printer and reports the outcome
 * through onFinish or onCrash. Commands are translated one at a time, and alignment is kept as
 * local state that later text calls read. The queue is cleared only after every command was sent
 * without an exception.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import java.util.List;

import timber.log.Timber;

public class A8posConnection extends BaseConnection {

    private Context context;
    private Printer printer;

    public A8posConnection(Context context, Printer printer) {
        this.context = context;
        this.printer = printer;
    }

    @Override
    public void startPrint(final in.fenmevan.nearbymerchant.print.Printer.PrintCallBack callBack) {
        PrintTask printTask = new PrintTask(mPrintCommandList, callBack);
        // A RequestException here means the task never started, so the failure is reported at once
        // instead of through onFinish.
        try {
            printTask.start();
        } catch (RequestException e) {
            ThrowableExtension.printStackTrace(e);
            if (callBack != null) {
                callBack.onPrintFail(e.getMessage());
            }
        }
    }


    class PrintTask extends Printer.Progress {

        private List<PrintCommand> commands;
        private in.fenmevan.nearbymerchant.print.Printer.PrintCallBack callback;
        /**
         * Set when doPrint has already reported a failure, so that onFinish does not report the
         * same job a second time.
         */
        private boolean failed;

        public PrintTask(List<PrintCommand> commands, final in.fenmevan.nearbymerchant.print.Printer.PrintCallBack callBack) {
            this.commands = commands;
            this.callback = callBack;
        }

        @Override
        public void doPrint(Printer printer) throws Exception {
            // An empty or missing queue returns without calling the callback; any report then
            // comes only from onFinish.
            if (commands == null || commands.size() <= 0) {
                return;
            }

            try {
                // Alignment starts at LEFT for every job and holds the last SET_ALIGNMENT value;
                // an unmatched alignment keeps the previous one.
                Printer.Alignment alignment = Printer.Alignment.LEFT;
                for (PrintCommand printCommand : commands) {
                    PrintCommand.CommandTag commandTag = printCommand.getCommandTag();
                    switch (commandTag) {
                        case COMMAND_TAG_SET_FONT_SIZE:
                            // The int is widened to float for applyFontSize, which chooses a
                            // format by thresholds.
                            int fontSize = (int) printCommand.getCommandParam()[0];
                            applyFontSize(fontSize, printer);
                            break;
                        case COMMAND_TAG_SET_ALIGNMENT:
                            PrinterConnection.Alignment mAlignment = (PrinterConnection.Alignment) printCommand.getCommandParam()[0];
                            switch (mAlignment) {
                                case ALIMENT_LEFT:
                                    alignment = Printer.Alignment.LEFT;
                                    break;
                                case ALIMENT_CENTER:
                                    alignment = Printer.Alignment.CENTER;
                                    break;
                                case ALIMENT_RIGHT:
                                    alignment = Printer.Alignment.RIGHT;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case COMMAND_TAG_PRINT_STRING:
                            // Auto-truncation is switched off only around this one text call and
                            // turned back on right after it.
                            printer.setAutoTrunc(false);
                            printer.printText(alignment, (String) printCommand.getCommandParam()[0] + "\n");
                            printer.setAutoTrunc(true);

                            break;
                        case COMMAND_TAG_PRINT_IMAGE:
                            break;
                        case COMMAND_TAG_FEED_LINE:
                            int feedLines = (int) printCommand.getCommandParam()[0];
                            // Each fed line is a separate space-plus-newline text at the current
                            // alignment; for example, 3 prints three such lines, and 0 or a
                            // negative count prints none.
                            for (int i = 0; i < feedLines; i++) {
                                printer.printText(alignment, " \n");
                            }
                            break;
                        case COMMAND_TAG_FULL_LINE:
                            printer.printText(alignment, "--------------------------------\n");
                            break;
                        case COMMAND_TAG_DASH_LINE:
                            // Unlike FULL_LINE, this uses the printText overload that takes no
                            // alignment argument.
                            printer.printText("--------------------------------\n");
                            break;
                        case COMMAND_TAG_COLUMNS_TEXT:
                            String[] columns = (String[]) printCommand.getCommandParam()[0];
                            String text = "";
                            // Each column gets a trailing space, so {"Tea", "2"} prints "Tea 2 "
                            // and a newline; only the first parameter, the texts, is read.
                            for (String column : columns) {
                                text += column + " ";
                            }
                            printer.printText(text + "\n");
                            break;
                        default:
                            Timber.e("unknown print command tag : %s", commandTag);
                            break;
                    }

                }

                // Reached only if every command was sent; an exception skips this step and leaves
                // the queued commands in place.
                mPrintCommandList.clear();

            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                failed = true;
                if (callback != null) {
                    callback.onPrintFail(e.getMessage());
                }
            }
        }

        @Override
        public void onFinish(int code) {
            if (callback != null && !failed) {
                // With no earlier failure, ERROR_NONE counts as success, and any other code is
                // included in the failure message.
                if (code == Printer.ERROR_NONE) {
                    callback.onPrintSuc();
                } else {
                    callback.onPrintFail("A8pos print msg failed, code: " + code);
                }
            }
        }

        @Override
        public void onCrash() {
            // Reports failure even if doPrint already did, because the failed flag is not checked
            // here.
            if (callback != null) {
                callback.onPrintFail("A8pos print msg failed!");
            }
        }
    }

    /**
     * 自定义字号
     */
    private void applyFontSize(float fontSize, Printer mPrinter) throws Exception {
        //print font
        Printer.Format format = new Printer.Format();
        // Thresholds are tried from small to large. For example, 28 fails the <=25 check and lands
        // in <=30, which gives Hz 32x24 and Asc 32x12 at 1x1. A size of 36 uses 16x16 and 16x8 at
        // 2x2, and anything above 36 uses 24x24 and 24x12 at 2x2.
        if (fontSize <= 25) {
            format.setHzSize(Printer.Format.HZ_DOT24x24);
            format.setHzScale(Printer.Format.HzScale.SC1x1);
            format.setAscSize(Printer.Format.AscSize.DOT24x12);
            format.setAscScale(Printer.Format.AscScale.SC1x1);
        } else if (fontSize <= 30) {
            format.setHzSize(Printer.Format.HZ_DOT32x24);
            format.setHzScale(Printer.Format.HzScale.SC1x1);
            format.setAscSize(Printer.Format.AscSize.DOT32x12);
            format.setAscScale(Printer.Format.AscScale.SC1x1);
        } else if (fontSize <= 36) {
            format.setHzSize(Printer.Format.HZ_DOT16x16);
            format.setHzScale(Printer.Format.HzScale.SC2x2);
            format.setAscSize(Printer.Format.AscSize.DOT16x8);
            format.setAscScale(Printer.Format.AscScale.SC2x2);
        } else {
            format.setHzSize(Printer.Format.HZ_DOT24x24);
            format.setHzScale(Printer.Format.HzScale.SC2x2);
            format.setAscSize(Printer.Format.AscSize.DOT24x12);
            format.setAscScale(Printer.Format.AscScale.SC2x2);
        }
        format.setYSpace(10);

        // The whole format, including the fixed Y spacing of 10, is set in one call, so it applies
        // to the text printed after this command.
        mPrinter.setFormat(format);
    }

    @Override
    public int queryPrinterStatus() {
        // Returns the fixed value 4 without asking the device.
        return 4;
    }
}
