package in.fenmevan.nearbymerchant.widget.edit;

/**
 * NearEditText 的一条输入规则; 不满足时带出错误提示
 */
public abstract class TextViewCondition {

    /**
     * Stored once and never changed; getErrorMsg returns exactly what the constructor got, null
     * included.
     */
    private final String errorMsg;

    public TextViewCondition(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * @param text 当前输入 (不为 null)
     * @return 是否满足
     */
    public abstract boolean check(String text);
}
