/*
 * A four-box IP address input. Every constructor inflates the ip_edit_text layout into this
 * RelativeLayout, binds the four EditTexts and stores them in order in ipEditTexts. Each box gets
 * its own IpSegmentWatcher, which moves focus forward when the box reaches three characters and
 * back when it is emptied. getIpText joins the boxes with dots, and setIpText splits a dotted
 * string back into them. All of these read ipEditTexts, which only initViews fills, so every
 * constructor must call it.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.fenmevan.nearbymerchant.R;

public class IPEditText extends RelativeLayout {
    @InjectView(R.id.ip_edit_one)
    EditText ipEditOne;
    @InjectView(R.id.ip_edit_two)
    EditText ipEditTwo;
    @InjectView(R.id.ip_edit_three)
    EditText ipEditThree;
    @InjectView(R.id.ip_edit_four)
    EditText ipEditFour;
    /**
     * Boxes one to four in index order; that order drives both the dotted join and the focus moves
     * between boxes.
     */
    private EditText[] ipEditTexts;

    public IPEditText(Context context) {
        super(context);

        initViews(context);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);

    }

    /**
     * Inflating with this as root attaches the layout's children to this view, so the injection
     * that follows can find the four ids under rootView.
     */
    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ip_edit_text, this);
        ButterKnife.inject(this, rootView);

        ipEditTexts = new EditText[4];
        ipEditTexts[0] = ipEditOne;
        ipEditTexts[1] = ipEditTwo;
        ipEditTexts[2] = ipEditThree;
        ipEditTexts[3] = ipEditFour;
        // Each watcher keeps the box it is attached to, so one shared callback body can tell which
        // box changed.
        IpSegmentWatcher[] segmentWatchers = new IpSegmentWatcher[4];
        for (int i = 0; i < ipEditTexts.length; i++) {
            segmentWatchers[i] = new IpSegmentWatcher(ipEditTexts[i]);
            ipEditTexts[i].addTextChangedListener(segmentWatchers[i]);
        }
    }

    /**
     * Empty boxes still get their separators. For example, boxes "192", "168", "1" and "" give
     * "192.168.1.", and four empty boxes give "...".
     */
    public String getIpText() {
        StringBuilder ipString = new StringBuilder();
        for (int i = 0; i < ipEditTexts.length; i++) {
            ipString.append(ipEditTexts[i].getText().toString());
            if (i != ipEditTexts.length - 1) {
                ipString.append(".");
            }
        }

        return ipString.toString();
    }

    /**
     * Only input that splits into exactly four parts is applied; any other count leaves all boxes
     * unchanged. String.split drops trailing empty strings, so "10.0.0." gives three parts and is
     * ignored.
     */
    public void setIpText(String ipText) {
        String[] ipSegments = ipText.split("\\.");
        if (ipSegments.length == 4) {
            for (int i = 0; i < ipEditTexts.length; i++) {
                // setText fires each box's watcher, so focus can jump forward while the boxes
                // fill, for example when a segment has three characters.
                ipEditTexts[i].setText(ipSegments[i]);
            }
            // Run after the loop so focus settles on the last box, whatever moves the watchers
            // made during the fill.
            ipEditTexts[3].requestFocus();
        }
    }

    /**
     * Moves focus between neighbouring boxes as the user types or deletes, based on the new length
     * of its own box.
     */
    class IpSegmentWatcher extends NearTextWatcher {
        public EditText editText;

        public IpSegmentWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // ipEditTexts.length - 1 is 3, so a box counts as full at three characters. The fourth
            // box has no forward move.
            if (s.length() == ipEditTexts.length - 1) {
                if (editText == ipEditTexts[0]) {
                    ipEditTexts[1].requestFocus();
                    // Puts the cursor after any text already in the next box, so typing continues
                    // at its end.
                    ipEditTexts[1].setSelection(ipEditTexts[1].getText().length());
                } else if (editText == ipEditTexts[1]) {
                    ipEditTexts[2].requestFocus();
                    ipEditTexts[2].setSelection(ipEditTexts[2].getText().length());
                } else if (editText == ipEditTexts[2]) {
                    ipEditTexts[3].requestFocus();
                    ipEditTexts[3].setSelection(ipEditTexts[3].getText().length());
                }
            } else if (s.length() == 0) {
                if (editText == ipEditTexts[3]) {
                    ipEditTexts[2].requestFocus();
                    ipEditTexts[2].setSelection(ipEditTexts[2].getText().length());
                } else if (editText == ipEditTexts[2]) {
                    ipEditTexts[1].requestFocus();
                    ipEditTexts[1].setSelection(ipEditTexts[1].getText().length());
                } else if (editText == ipEditTexts[1]) {
                    ipEditTexts[0].requestFocus();
                    ipEditTexts[0].setSelection(ipEditTexts[0].getText().length());
                }
            }
        }
    }
}
