/*
 * EditText subclass that only forwards its three constructors to the platform ones and adds no
 * behavior of its own.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 项目内输入框的基类 (NearEditText 等由此派生)
 */
public class BaseEditText extends EditText {

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
