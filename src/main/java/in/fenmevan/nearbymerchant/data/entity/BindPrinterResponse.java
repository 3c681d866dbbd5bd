/*
 * Read-only result of binding a printer: its number and device type, set reflectively because
 * there are no setters.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class BindPrinterResponse {

    private String printer_no;
    private String device_type;

    public String getPrinter_no() {
        return printer_no;
    }

    public String getDevice_type() {
        return device_type;
    }
}
