package in.fenmevan.nearbymerchant.model;

/**
 * 局域网中搜索到的网口打印机
 */
public class PrinterSearchModel {
    private String ip;
    private String port;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
