package in.fenmevan.nearbymerchant.manager;

/**
 * 未读消息数：数据消息（日报、周报等）与系统消息分开计数，首页消息 tab 显示两者之和
 */
public class NewMessageManager {

    private static volatile NewMessageManager instance;

    private int newDataMsgCount;
    private int newSystemMsgCount;
    /**
     * 点击通知进入消息页时，被点击消息的类型；-1 表示没有
     */
    private int clickPushMsgType = -1;

    private NewMessageManager() {
    }

    public static NewMessageManager getInstance() {
        if (instance == null) {
            synchronized (NewMessageManager.class) {
                if (instance == null) {
                    instance = new NewMessageManager();
                }
            }
        }
        return instance;
    }

    public synchronized void setNewDataMsgCount(int count) {
        newDataMsgCount = Math.max(count, 0);
    }

    public synchronized void setNewSystemMsgCount(int count) {
        newSystemMsgCount = Math.max(count, 0);
    }

    public synchronized void newDataMsgCountAddOne() {
        newDataMsgCount++;
    }

    public synchronized void newSystemMsgCountAddOne() {
        newSystemMsgCount++;
    }

    public synchronized int getNewDataMsgCount() {
        return newDataMsgCount;
    }

    public synchronized int getNewSystemMsgCount() {
        return newSystemMsgCount;
    }

    public synchronized int getTotalNewMsgCount() {
        return newDataMsgCount + newSystemMsgCount;
    }

    public synchronized void setClickPushMsgType(int type) {
        clickPushMsgType = type;
    }

    public synchronized int getClickPushMsgType() {
        return clickPushMsgType;
    }
}
