package in.fenmevan.nearbymerchant.view;

/**
 * 下载推广物料时的加载提示与结果提示，见 DownloadPromotionPresenter
 */
public interface DownloadPromotionView extends BaseLogicView {
}
