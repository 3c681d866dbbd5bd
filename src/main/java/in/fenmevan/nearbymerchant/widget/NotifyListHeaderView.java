/*
 * A FrameLayout header that inflates a fixed layout holding a title bar and two groups (left and
 * right) of description, unit and count text. Each constructor goes through initViews, which binds
 * the children and then fills the texts, the title background and the text shadows from XML
 * attributes. It also caps the right count's width. The public setters change single texts
 * afterwards. They rely on initViews having bound the fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.AutoSizeTextView;

public class NotifyListHeaderView extends FrameLayout {

    private Context context;
    @InjectView(R.id.ll_title)
    View titleView;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.header_tv_des1) TextView tvDes1;
    @InjectView(R.id.header_tv_des1_unit) TextView tvDes1Unit;
    @InjectView(R.id.header_tv_count1) TextView tvCount1;
    @InjectView(R.id.header_tv_des2) TextView tvDes2;
    @InjectView(R.id.header_tv_des2_unit) TextView tvDes2Unit;
    @InjectView(R.id.header_tv_count2) AutoSizeTextView tvCount2;

    public NotifyListHeaderView(Context context) {
        super(context);
        initViews(context, null);
    }

    public NotifyListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public NotifyListHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * attrs is null when the one-argument constructor is used. Each attribute is then unset, so
     * getString returns null and setText shows empty text.
     */
    private void initViews(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout as a child of this header.
        View view = inflater.inflate(R.layout.view_notify_list_header, this);
        // Injection must come before the attribute block below, because that block writes to the
        // bound fields.
        ButterKnife.inject(this, view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.notifyListHeader);
        // Indices 0 to 6 are positions in the notifyListHeader styleable array, so they must match
        // its attribute order.
        String title = typedArray.getString(0);
        tvTitle.setText(title);
        String des1 = typedArray.getString(1);
        tvDes1.setText(des1);
        String des1Unit = typedArray.getString(2);
        tvDes1Unit.setText(des1Unit);
        String des2 = typedArray.getString(3);
        tvDes2.setText(des2);
        String des2Unit = typedArray.getString(4);
        tvDes2Unit.setText(des2Unit);
        // A resource id of 0 means unset, so the layout's own title background stays.
        int titleBg = typedArray.getResourceId(5, 0);
        if (titleBg != 0) {
            titleView.setBackgroundResource(titleBg);
        }

        // A color of 0 counts as no shadow. A set color gives every description, unit and count
        // text the same shadow: radius 1.5, no horizontal offset and 8 px down.
        int shadowColor = typedArray.getColor(6, 0);
        if (shadowColor != 0) {
            tvDes1.setShadowLayer(1.5f, 0f, 8f, shadowColor);
            tvDes1Unit.setShadowLayer(1.5f, 0f, 8f, shadowColor);
            tvCount1.setShadowLayer(1.5f, 0f, 8f, shadowColor);
            tvDes2.setShadowLayer(1.5f, 0f, 8f, shadowColor);
            tvDes2Unit.setShadowLayer(1.5f, 0f, 8f, shadowColor);
            tvCount2.setShadowLayer(1.5f, 0f, 8f, shadowColor);
        }

        // the right-hand count may use at most half the screen, minus a margin
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Example: for a 1080 px wide screen at density 3, the offset is about 102 px, so the
        // right count is capped near 540 - 102 = 438 px.
        int offset = ScreenUtil.dip2px(getContext(), 34.0f);
        tvCount2.setMaxWidth(screenWidth / 2 - offset);

        // recycle comes after the last read, since the array may not be used once recycled.
        typedArray.recycle();
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftDes(String des) {
        tvDes1.setText(des);
    }

    public void setLeftDesUnit(String unit) {
        tvDes1Unit.setText(unit);
    }

    public void setRightDes(String des) {
        tvDes2.setText(des);
    }

    public void setRightDesUnit(String unit) {
        tvDes2Unit.setText(unit);
    }

    /**
     * The left and right texts set by these two setters go into the count views. The right one
     * stays bounded by the maximum width set in initViews.
     */
    public void setLeftText(String text) {
        tvCount1.setText(text);
    }

    public void setRightText(String text) {
        tvCount2.setText(text);
    }
}
