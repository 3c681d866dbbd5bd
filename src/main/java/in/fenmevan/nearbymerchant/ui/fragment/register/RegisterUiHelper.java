/*
 * Marks a register form item as wrong or right by toggling its error icon and switching its text
 * between red and black.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * 注册各页共用的界面处理: 输入项出错时显示其错误图标并把文字标红.
 */
public class RegisterUiHelper {

    private final int errorColor;
    private final int normalColor;

    /**
     * Both colors are resolved once here and reused on every render.
     */
    private RegisterUiHelper(Context context) {
        errorColor = ResourceUtil.getColor(context.getResources(), R.color.palette_red);
        normalColor = ResourceUtil.getColor(context.getResources(), R.color.palette_black);
    }

    public static RegisterUiHelper create(Context context) {
        return new RegisterUiHelper(context);
    }

    /**
     * @param isShow    是否出错
     * @param errorIcon 该项的错误图标
     * @param content   该项的输入框或文字
     */
    public void renderErrorView(boolean isShow, View errorIcon, TextView content) {
        // Either view may be null and is then skipped. With isShow false the icon becomes GONE, so
        // it also stops taking space, and the text goes back to black.
        if (errorIcon != null) {
            errorIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (content != null) {
            content.setTextColor(isShow ? errorColor : normalColor);
        }
    }
}
