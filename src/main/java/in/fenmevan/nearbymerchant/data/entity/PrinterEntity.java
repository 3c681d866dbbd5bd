/*
 * One printer: its number, its name and an int status that reads 0 when omitted from the response.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class PrinterEntity {

    private String printer_no;
    private String name;
    private int status;

    public String getPrinter_no() {
        return printer_no;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
