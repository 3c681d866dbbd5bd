package in.fenmevan.nearbymerchant.push.common;

/**
 * 交给订单推送服务（PushService）的命令
 */
public class Command {

    /**
     * 启动服务并连接推送服务器
     */
    public static final int COMMAND_START = 1;
    /**
     * 打印方案改变，重建打印机后重新连接
     */
    public static final int COMMAND_PRINTER_CHANGED = 2;
}
