package in.fenmevan.nearbymerchant.view;

/**
 * 表单页面（注册、商户信息修改等），各字段的校验结果由子接口分别展示
 */
public interface FormView extends BaseLogicView {
}
