/*
 * Base for printer connections that records each formatting and printing request as a PrintCommand
 * in one ordered list, instead of sending it to a device. Subclasses supply the status query and
 * startPrint and read the list in the order the calls were made. clearPrintCommand empties the
 * list.
 */
package in.fenmevan.nearbymerchant.print;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConnection implements PrinterConnection {

    /**
     * Shared with subclasses. Entries stay until clearPrintCommand is called, so without that call
     * the commands from successive jobs accumulate.
     */
    protected List<PrintCommand> mPrintCommandList;

    protected BaseConnection() {
        mPrintCommandList = new ArrayList<>();
    }

    @Override
    public void setFontSize(int fontSize) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_SET_FONT_SIZE, fontSize));
    }

    @Override
    public void setAlignment(Alignment aliment) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_SET_ALIGNMENT, aliment));
    }

    @Override
    public void printString(String data) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_STRING, data));
    }

    @Override
    public void printImage(Bitmap bitmapData) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_PRINT_IMAGE, bitmapData));
    }

    @Override
    public void feedLine(int line) {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_FEED_LINE, line));
    }

    /**
     * The full-line, dash-line and cut commands take no real argument; an empty string fills the
     * parameter slot.
     */
    @Override
    public void printFullLine() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_FULL_LINE, ""));
    }

    @Override
    public void printDashLine() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_DASH_LINE, ""));
    }

    @Override
    public void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign) {
        // The three arrays are stored as three separate parameters in text, width, alignment
        // order, and the same array references are kept.
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_COLUMNS_TEXT, colsTextArr, colsWidthArr, colsAlign));
    }

    @Override
    public void cutePaper() {
        mPrintCommandList.add(new PrintCommand(PrintCommand.CommandTag.COMMAND_TAG_CUTE_PAPER, ""));
    }

    @Override
    public void clearPrintCommand() {
        mPrintCommandList.clear();
    }

    /**
     * The default does nothing and leaves the command list untouched.
     */
    @Override
    public void disConnect() {

    }

}
