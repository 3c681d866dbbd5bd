/*
 * Contract that adds only a tag-taking Log call to BaseLogicView.
 */
package in.fenmevan.nearbymerchant.view;

/**
 * 用于不需要操作UI的纯粹逻辑处理，该接口不进行任何UI操作
 */
public interface BaseNoUiLogicView extends BaseLogicView {

    void Log(String tag);

}
