/*
 * Replays the inherited PrintCommand queue as direct calls on an IWoyouService binder, one command
 * at a time, each passed a null callback. No per-call result is checked. Success is reported once
 * every call has returned without an exception, and only then is the queue cleared.
 */
package in.fenmevan.nearbymerchant.print.aio.sumi;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.aio.BytesUtil;

import timber.log.Timber;

import woyou.aidlservice.jiuiv5.IWoyouService;

@SuppressWarnings("Duplicates")
public class SumiConnection extends BaseConnection {

    private Context context;
    private IWoyouService service;

    public SumiConnection(Context context, IWoyouService service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void startPrint(final Printer.PrintCallBack callBack) {
        // An empty or missing queue returns without calling either callback method.
        if (mPrintCommandList == null || mPrintCommandList.size() <= 0) {
            return;
        }

        try {
            for (PrintCommand printCommand : mPrintCommandList) {
                PrintCommand.CommandTag commandTag = printCommand.getCommandTag();
                switch (commandTag) {
                    case COMMAND_TAG_SET_FONT_SIZE:
                        int fontSize = (int) printCommand.getCommandParam()[0];
                        // The size goes to the service unchanged; no threshold mapping happens
                        // here, unlike the A8pos and external connections.
                        service.setFontSize(fontSize, null);
                        break;
                    case COMMAND_TAG_SET_ALIGNMENT:
                        PrinterConnection.Alignment mAlignment = (PrinterConnection.Alignment) printCommand.getCommandParam()[0];
                        // Left, center and right map to 0, 1 and 2; any other value sends nothing,
                        // so the service keeps its current alignment.
                        switch (mAlignment) {
                            case ALIMENT_LEFT:
                                service.setAlignment(0, null);
                                break;
                            case ALIMENT_CENTER:
                                service.setAlignment(1, null);
                                break;
                            case ALIMENT_RIGHT:
                                service.setAlignment(2, null);
                                break;
                            default:
                                break;
                        }
                        break;
                    case COMMAND_TAG_PRINT_STRING:
                        String content = (String) printCommand.getCommandParam()[0];
                        service.printText(content + "\n", null);
                        break;
                    case COMMAND_TAG_PRINT_IMAGE:
                        Bitmap bitmap = (Bitmap) printCommand.getCommandParam()[0];
                        service.printBitmap(bitmap, null);
                        // A newline follows each bitmap so that the next content starts on its own
                        // line.
                        service.printText("\n", null);
                        break;
                    case COMMAND_TAG_FEED_LINE:
                        int feedLines = (int) printCommand.getCommandParam()[0];
                        // The count is handed to lineWrap as is, so the service does the feeding
                        // instead of blank text lines.
                        service.lineWrap(feedLines, null);
                        break;
                    case COMMAND_TAG_FULL_LINE:
                        service.printText("\n", null);
                        // The raw block built by BytesUtil.initGrayBlock has a newline on each
                        // side.
                        service.sendRAWData(BytesUtil.initGrayBlock(2, 384),null);
                        service.printText("\n", null);
                        break;
                    case COMMAND_TAG_DASH_LINE:
                        service.printText("-----------------------------\n", null);
                        break;
                    case COMMAND_TAG_COLUMNS_TEXT:
                        String[] columns = (String[]) printCommand.getCommandParam()[0];
                        // COLUMNS_TEXT carries three parameters, used in this order: texts,
                        // weights and per-column alignments. A command with fewer than three
                        // throws ArrayIndexOutOfBoundsException, which fails the whole job.
                        int[] wei = (int[]) printCommand.getCommandParam()[1];
                        int align[] = (int[]) printCommand.getCommandParam()[2];
                        service.printColumnsText(columns, wei, align, null);
                        break;
                    default:
                        Timber.e("unknown print command tag : %s", commandTag);
                        break;
                }

            }


            // Success is reported before the queue is cleared; an exception anywhere above skips
            // both steps and leaves the queue intact.
            if (callBack != null) {
                callBack.onPrintSuc();
            }
            mPrintCommandList.clear();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            if (callBack != null) {
                callBack.onPrintFail(e.getMessage());
            }
        }

    }


    @Override
    public int queryPrinterStatus() {
        // Returns the fixed value 4 without querying the service.
        return 4;
    }


}
