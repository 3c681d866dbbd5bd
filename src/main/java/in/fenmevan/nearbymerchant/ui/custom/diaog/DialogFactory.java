package in.fenmevan.nearbymerchant.ui.custom.diaog;

import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

/**
 * 弹框工厂: 每次调用返回一个新的 Builder. 库里的通用弹框 (加载中、双按钮、输入框) 继承自 NearDialogFactory,
 * 这里加上单按钮和本应用自己的弹框.
 */
public class DialogFactory extends NearDialogFactory {

    public static SingleBtnConfirmDialog.Builder getSingleBtnDialogBuilder() {
        return new SingleBtnConfirmDialog.Builder();
    }

    /**
     * 商户审核状态变更提示
     */
    public static StatusChangeDialog.Builder getStatusChangeDialogBuilder() {
        return new StatusChangeDialog.Builder();
    }

    /**
     * 会员服务介绍 (免费试用确认)
     */
    public static MemberServiceIntroDialog.Builder getMemberServiceIntroDialogBuilder() {
        return new MemberServiceIntroDialog.Builder();
    }

    /**
     * 开通服务提示
     */
    public static OpenServiceDialog.Builder getOpenServiceDialogBuilder() {
        return new OpenServiceDialog.Builder();
    }

    /**
     * 标题 + 副标题 + 内容 + "我知道了"
     */
    public static KnowItDialog.Builder getKnowItDialogBuilder() {
        return new KnowItDialog.Builder();
    }

    /**
     * 日期时间 (精确到分钟) 选择
     */
    public static ChooseTimeDialog.Builder getChooseTimeDialogBuilder() {
        return new ChooseTimeDialog.Builder();
    }

    /**
     * 单列滚轮选择
     */
    public static SingleSampleWheelDialog.Builder getSingleSampleWheelDialogBuilder() {
        return new SingleSampleWheelDialog.Builder();
    }

    /**
     * 两级联动滚轮选择
     */
    public static WheelDialog.Builder getWheelDialogBuilder() {
        return new WheelDialog.Builder();
    }

    /**
     * 特卖创建成功提示
     */
    public static NotifySsCreateSuccessDialog.Builder getNotifySsSucBuiller() {
        return new NotifySsCreateSuccessDialog.Builder();
    }

    /**
     * 每日时段 (起止时分) 选择
     */
    public static TimeChooseDialog.Builder getTimeChooseDialogBuilder() {
        return new TimeChooseDialog.Builder();
    }

    /**
     * 列表单选
     */
    public static ListDialog.Builder getListDialogBuilder() {
        return new ListDialog.Builder();
    }
}
