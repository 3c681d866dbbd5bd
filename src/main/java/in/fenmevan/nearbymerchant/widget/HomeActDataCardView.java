/*
 * A shadowed card that shows one activity: a colored tag, a card title, an icon, a name, an HTML
 * description and up to three figure cells. The constructor inflates the card layout into itself,
 * binds the child views through ButterKnife and sets the shadow color, radius and padding. setData
 * then copies a HomeActDataCardModelModel into those views. Only non-empty strings overwrite the
 * header views, and figure entries fill the cells in list order until the first incomplete entry.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.BoldTextView;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.HomeActDataCardModelModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class HomeActDataCardView extends ShadowLayout{

    @InjectView(R.id.iv_tag)
    ModuleTagView tagView;

    @InjectView(R.id.tv_card_title)
    BoldTextView tvCardTitle;

    @InjectView(R.id.dv_act_icon)
    SimpleDraweeView dvActIcon;

    @InjectView(R.id.tv_act_title)
    TextView tvActTitle;

    @InjectView(R.id.tv_act_desc)
    TextView tvActDesc;

    @InjectView(R.id.act_data_1)
    HomeCardActDataView actData1;

    @InjectView(R.id.act_data_2)
    HomeCardActDataView actData2;

    @InjectView(R.id.act_data_3)
    HomeCardActDataView actData3;

    public HomeActDataCardView(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's views are added inside this card and the card itself
        // is returned, so ButterKnife searches the card for the bound ids.
        View container = layoutInflater.inflate(R.layout.home_act_card, this, true);
        ButterKnife.inject(this, container);
        setShadowColor(ResourceUtil.getColor(getResources(), R.color.palette_black_10));
        int shadowRadius = ScreenUtil.dip2px(context, 4);
        setShadowRadius(shadowRadius);
        // Padding is the shadow radius plus 2 dp on each side, for example 4 dp + 2 dp = 6 dp in
        // pixels, so the content sits clear of the drawn shadow.
        int padding = shadowRadius + ScreenUtil.dip2px(context, 2);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(HomeActDataCardModelModel model) {
        String color = model.getCardColor();
        String cardTitle = model.getCardTitle();
        String actName = model.getActName();
        String actIcon = model.getActIcon();
        String actDesc = model.getActDesc();

        // Each header value is applied only when non-empty; a null or empty value leaves that view
        // showing whatever it held before, which matters when the same card is bound again.
        if(!TextUtils.isEmpty(color)){
            tagView.setColor(color);
        }

        if(!TextUtils.isEmpty(cardTitle)){
            tvCardTitle.setText(cardTitle);
        }

        if(!TextUtils.isEmpty(actName)){
            tvActTitle.setText(actName);
        }

        if(!TextUtils.isEmpty(actIcon)){
            dvActIcon.setImageURI(Uri.parse(actIcon));
        }

        if(!TextUtils.isEmpty(actDesc)){
            // Html.fromHtml renders markup in the description, so tags in actDesc show as styling
            // rather than as literal text.
            tvActDesc.setText(Html.fromHtml(actDesc));
        }

        // The list is sized without a null check, so the model must supply a list; an empty list
        // leaves all three cells unchanged.
        List<HomeDataCardModel.CardData> cardDataList = model.getData();
        int dataSize = cardDataList.size();
        for(int i = 0; i < dataSize; i++){
            HomeDataCardModel.CardData cardData = cardDataList.get(i);
            String data = cardData.getData();
            String dataDesc = cardData.getDataDesc();
            String dataUnit = cardData.getDataUnit();
            // The first entry missing its value, description or unit stops the loop, and later
            // entries are skipped even if complete. For example, with entries A, B (null unit) and
            // C, only actData1 is filled, and cells 2 and 3 keep their old text.
            if(data == null){
                break;
            }
            if(dataDesc == null){
                break;
            }
            if(dataUnit == null){
                break;
            }

            // The index maps straight to a cell: 0 to actData1, 1 to actData2, 2 to actData3.
            // Entries from index 3 on match no case and are ignored.
            switch (i){
                case 0:
                    actData1.setData(data);
                    actData1.setDataDesc(dataDesc);
                    actData1.setUnit(cardData.getDataUnit());
                    break;
                case 1:
                    actData2.setData(data);
                    actData2.setDataDesc(dataDesc);
                    actData2.setUnit(dataUnit);
                    break;
                case 2:
                    actData3.setData(data);
                    actData3.setDataDesc(dataDesc);
                    actData3.setUnit(dataUnit);
                    break;

            }
        }
    }
}
