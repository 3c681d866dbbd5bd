/*
 * An on-screen numeric keypad. Every constructor inflates view_keyboard into this FrameLayout,
 * binds the keys and wires their handlers. Each handler forwards to a single
 * KeyboardClickListener: digit keys report their digit as a string, the point key reports
 * clickPoint, and the delete key reports press and release separately. Handlers read clickListener
 * when the event arrives, not when they are wired. So the listener can be set or replaced at any
 * time after construction, and events that arrive with no listener are dropped.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;

public class KeyboardView extends FrameLayout {
    /**
     * Null until setKeyboardListener is called. Every handler checks it before forwarding an
     * event.
     */
    private KeyboardClickListener clickListener;
    @InjectView(R.id.btn1)
    TextView btn1;
    @InjectView(R.id.btn4)
    TextView btn4;
    @InjectView(R.id.btn7)
    TextView btn7;
    @InjectView(R.id.btnPoint)
    TextView btnPoint;
    @InjectView(R.id.btn2)
    TextView btn2;
    @InjectView(R.id.btn5)
    TextView btn5;
    @InjectView(R.id.btn8)
    TextView btn8;
    @InjectView(R.id.btn0)
    TextView btn0;
    @InjectView(R.id.btn3)
    TextView btn3;
    @InjectView(R.id.btn6)
    TextView btn6;
    @InjectView(R.id.btn9)
    TextView btn9;
    @InjectView(R.id.btnDel)
    ImageButton btnDel;
    @InjectView(R.id.main_keyboard_layout)
    LinearLayout mainKeyboardLayout;

    public KeyboardView(Context context) {
        super(context);

        // Inflation, injection and listener wiring happen in every constructor, so a keypad built
        // in code behaves like one built from XML.
        initView(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);

        if (isInEditMode()) {

        }
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        if (isInEditMode()) {

        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * The order is fixed: inflate adds the keys as children, injection fills the fields from them,
     * and binding then uses those fields. Binding earlier would find null fields.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_keyboard, this);

        // Using this as both target and source searches this view's own children, which the
        // inflate call above just added.
        ButterKnife.inject(this, this);

        bindClickListeners();
    }

    private void bindClickListeners() {
        // Each key sends its own digit label, so a tap on btn1 reaches the listener as
        // clickButton("1").
        bindDigitButton(btn1, "1");
        bindDigitButton(btn2, "2");
        bindDigitButton(btn3, "3");

        bindDigitButton(btn4, "4");
        bindDigitButton(btn5, "5");
        bindDigitButton(btn6, "6");

        bindDigitButton(btn7, "7");
        bindDigitButton(btn8, "8");
        bindDigitButton(btn9, "9");

        bindDigitButton(btn0, "0");

        // The point key sends no digit; the listener decides what a decimal point means for its
        // input.
        btnPoint.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickPoint();
            }
        });

        // Delete reports press and release separately so the listener can act for as long as the
        // button is held; a cancel is reported as a release.
        btnDel.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (clickListener != null) {
                        clickListener.clickDelDown();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (clickListener != null) {
                        clickListener.clickDelUp();
                    }
                    break;
            }

            // Returning false leaves the touch unconsumed, so the button's own touch handling
            // still runs after the down and up reports.
            return false;
        });
    }

    /**
     * digitStr is captured by the lambda, so each call makes a separate listener bound to one
     * digit. The same listener is installed on the view and returned.
     */
    private View.OnClickListener bindDigitButton(View buttonView, final String digitStr) {
        View.OnClickListener listener = v -> {
            if (clickListener != null) {
                clickListener.clickButton(digitStr);
            }
        };

        buttonView.setOnClickListener(listener);

        return listener;
    }

    /**
     * Passing null stops forwarding: every handler then drops its events.
     */
    public void setKeyboardListener(KeyboardClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * clickDelDown and clickDelUp arrive in pairs when the touch ends with ACTION_UP or ACTION_CANCEL.
     */
    public interface KeyboardClickListener {
        /**
         * Receives one of "0" to "9", as given in bindClickListeners.
         */
        void clickButton(String digit);

        void clickPoint();

        void clickDelDown();

        void clickDelUp();
    }
}
