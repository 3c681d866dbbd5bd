/*
 * Contract shared by every printer type. It covers formatting and content calls, a status query
 * that returns an int, and startPrint, which reports back through a Printer callback.
 */
package in.fenmevan.nearbymerchant.print;

import android.graphics.Bitmap;

public interface PrinterConnection {

    String PRINT_TEST_DATA = "";

    enum Alignment {
        ALIMENT_LEFT,
        ALIMENT_CENTER,
        ALIMENT_RIGHT
    }

    void setFontSize(int fontSize);

    void setAlignment(Alignment aliment);

    void printString(String data);

    void printImage(Bitmap imageData);

    void feedLine(int line);

    void printFullLine();

    void printDashLine();

    void printColumnsText(String[] colsTextArr, int[] colsWidthArr, int[] colsAlign);

    void cutePaper();

    void clearPrintCommand();

    void disConnect();

    int queryPrinterStatus();

    void startPrint(Printer.PrintCallBack callBack);

}
