/*
 * Builds one ESC command buffer from the inherited PrintCommand queue and sends it to the
 * qfprinter PrinterService on the stored port in a single call. Each command appends to the same
 * EscCommand, so font size and alignment set earlier apply to text appended after them. The result
 * code of that single send decides between success and failure. Status queries and disconnection
 * go through the same service and port id.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.essential.utils.SecurityUtil;
import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;
import com.cyrabex.qfprinter.command.EscCommand;

import in.fenmevan.nearbymerchant.print.BaseConnection;
import in.fenmevan.nearbymerchant.print.PrintCommand;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;

import java.util.List;

import timber.log.Timber;

/**
 * 打印机连接类 可以打印文本 和 图片
 */

public class BaseExternalConnection extends BaseConnection {

    private PrinterService printerService;
    private int portId;

    public BaseExternalConnection(Context context, PrinterService printerService, int portId) {
        this.printerService = printerService;
        this.portId = portId;
    }

    @Override
    public void startPrint(final Printer.PrintCallBack callBack) {

        // An empty or missing queue returns without calling the callback.
        if (mPrintCommandList == null || mPrintCommandList.size() <= 0) {
            return;
        }

        try {

            // One EscCommand collects the whole job, so nothing reaches the printer until the loop
            // has finished.
            EscCommand command = new EscCommand();
            PrintCommand.CommandTag tag;
            for (PrintCommand printCommand : mPrintCommandList) {
                tag = printCommand.getCommandTag();
                switch (tag) {
                    case COMMAND_TAG_SET_FONT_SIZE:
                        int fontSize = (int)printCommand.getCommandParam()[0];
                        // The int is widened to float; applyFontSize holds the thresholds.
                        applyFontSize(fontSize, command);
                        break;
                    case COMMAND_TAG_SET_ALIGNMENT:
                        PrinterConnection.Alignment mAlignment = (PrinterConnection.Alignment) printCommand.getCommandParam()[0];
                        switch (mAlignment) {
                            case ALIMENT_LEFT:
                                command.setAlignLeft();
                                break;
                            case ALIMENT_CENTER:
                                command.setAlignCenter();
                                break;
                            case ALIMENT_RIGHT:
                                command.setAlignRight();
                                break;
                            default:
                                break;
                        }
                        break;
                    case COMMAND_TAG_PRINT_STRING:
                        String content = (String) printCommand.getCommandParam()[0];
                        command.addText(content + "\n");
                        break;
                    case COMMAND_TAG_PRINT_IMAGE:
                        Bitmap bitmap = (Bitmap) printCommand.getCommandParam()[0];
                        command.addDownloadNvBitImage(new Bitmap[]{bitmap});

                        break;
                    case COMMAND_TAG_FEED_LINE:
                        // The count is narrowed to a byte, so values above 127 wrap around: 300
                        // becomes 44 and 200 becomes -56.
                        byte feedLines = (byte) ((int) printCommand.getCommandParam()[0]);
                        command.addPrintAndFeedLines(feedLines);
                        break;
                    case COMMAND_TAG_FULL_LINE:
                        command.addText("------------------------------\n");
                        break;
                    case COMMAND_TAG_COLUMNS_TEXT:
                        String[] columns = (String[]) printCommand.getCommandParam()[0];
                        // Columns are appended one by one, each with a trailing space, and a
                        // newline then ends the row; weights and alignments are not read.
                        for (String column : columns) {
                            command.addText(column + " ");
                        }
                        command.addText("\n");
                        break;
                    case COMMAND_TAG_CUTE_PAPER:
                        command.addCutPaper();
                        break;
                    // Tags without a case here, such as DASH_LINE, are only logged and add nothing
                    // to the buffer.
                    default:
                        Timber.e("unknown print command tag : %s", tag);
                        break;

                }

            }

            // The command's Byte list is unboxed into an array and passed through
            // SecurityUtil.encyptBASE64 with the charset name GBK. The result is then sent for
            // this port in one call.
            int resultCode = printerService.sendEscCommand(portId, SecurityUtil.encyptBASE64(toBytes(command.getCommand()), "GBK"));

            if (callBack != null) {
                // The code is compared with the ordinal of Common.ERROR_CODE.SUCCESS; any other
                // code is reported in the failure message.
                if (resultCode == Common.ERROR_CODE.SUCCESS.ordinal()) {
                    callBack.onPrintSuc();
                } else {
                    callBack.onPrintFail("external print msg failed, code: " + resultCode);
                }
            }
            // Cleared only after the send has returned; an exception before this point keeps the
            // queue.
            mPrintCommandList.clear();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            if (callBack != null) {
                callBack.onPrintFail(e.getMessage());
            }
        }
    }

    /**
     * Unboxes each element in order; an empty list gives a zero-length array.
     */
    private byte[] toBytes(List<Byte> bytes) {
        byte[] temp = new byte[bytes.size()];
        for(int i = 0;i<bytes.size();i++) {
            temp[i] = bytes.get(i);
        }
        return temp;
    }


    /**
     * 自定义字号
     *
     * @param fontSize
     * @param command
     */
    private void applyFontSize(float fontSize, EscCommand command) throws Exception {
        // For example, 25 gives 1x zoom, 26 to 32 give 2x, and 33 or more give 3x, in both width
        // and height.
        if (fontSize <= 25) {
            command.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);
        } else if (fontSize <= 32) {
            command.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2);
        } else {
            command.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_3, EscCommand.HEIGHT_ZOOM.MUL_3);
        }

    }


    @Override
    public int queryPrinterStatus() {
        int status;
        try {
            // The service code is mapped to this class's status values: 0 stays 0, 2 and 4 both
            // become 3, and 16 becomes 6. Any other code, or a RemoteException, gives -1.
            int printerStatus = printerService.queryPrinterStatus(portId, 2000);
            Timber.d("query printer status return code is %s", printerStatus);
            switch (printerStatus) {
                case 0:
                    status = 0;
                    break;
                case 2:
                case 4:
                    status = 3;
                    break;
                case 16:
                    status = 6;
                    break;
                default:
                    status = -1;
                    break;
            }
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
            status = -1;
        }
        return status;
    }

    @Override
    public void disConnect() {
        // The base class is disconnected first and the port is closed after it; a RemoteException
        // on closing is only logged.
        super.disConnect();
        try {
            printerService.closePort(portId);
        } catch (RemoteException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }
}
