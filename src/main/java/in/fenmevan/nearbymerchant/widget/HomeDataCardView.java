/*
 * A shadowed card with a colored tag, a title and up to four statistics cells; each cell can carry
 * an icon that opens an explanation dialog. The constructor inflates the card layout into itself,
 * binds the children and sets the shadow color, radius and padding. setData copies a
 * HomeDataCardModel into the views: non-empty color and title overwrite the header, and figure
 * entries fill the cells in list order until the first incomplete entry. bindExplain adds the icon
 * and the dialog for entries with a non-empty explanation.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.BoldTextView;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class HomeDataCardView extends ShadowLayout {

    @InjectView(R.id.iv_tag)
    ModuleTagView tagView;

    @InjectView(R.id.tv_act_title)
    BoldTextView tvActTitle;

    @InjectView(R.id.statistics_data_1)
    HomeCardStatisticsDataView statisticsData1;

    @InjectView(R.id.statistics_data_2)
    HomeCardStatisticsDataView statisticsData2;

    @InjectView(R.id.statistics_data_3)
    HomeCardStatisticsDataView statisticsData3;

    @InjectView(R.id.statistics_data_4)
    HomeCardStatisticsDataView statisticsData4;

    public HomeDataCardView(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * Attaching the inflated layout to this view lets ButterKnife find the children in the card
     * itself. The shadow radius is then 4 dp, and the padding is the radius plus 2 dp, so 6 dp per
     * side in pixels.
     */
    private void initLayout(Context context){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View container = layoutInflater.inflate(R.layout.home_data_card, this, true);
        ButterKnife.inject(this, container);
        setShadowColor(ResourceUtil.getColor(getResources(), R.color.palette_black_10));
        int shadowRadius = ScreenUtil.dip2px(context, 4);
        setShadowRadius(shadowRadius);
        int padding = shadowRadius + ScreenUtil.dip2px(context, 2);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(HomeDataCardModel dataCardModel) {
        String cardColor = dataCardModel.getCardColor();
        String cardTitle = dataCardModel.getCardTitle();
        // A null or empty color or title leaves the previous tag color or title text untouched.
        if(!TextUtils.isEmpty(cardColor)){
            tagView.setColor(cardColor);
        }

        if(!TextUtils.isEmpty(cardTitle)){
            tvActTitle.setText(cardTitle);
        }
        // The list is read without a null check, so the model must supply one; an empty list
        // leaves all four cells as they were.
        List<HomeDataCardModel.CardData> cardDataList = dataCardModel.getData();
        int dataSize = cardDataList.size();
        for(int i = 0; i < dataSize; i++){
            HomeDataCardModel.CardData cardData = cardDataList.get(i);
            String data = cardData.getData();
            String dataDesc = cardData.getDataDesc();
            String dataUnit = cardData.getDataUnit();
            String dataExplain = cardData.getDataExplain();
            // An entry without a value, description or unit ends the loop. For example, with four
            // entries where the second lacks a unit, only statisticsData1 is updated, and cells 2
            // to 4 keep their earlier content.
            if(data == null){
                break;
            }
            if(dataDesc == null){
                break;
            }
            if(dataUnit == null){
                break;
            }
            // Indexes 0 to 3 map to statisticsData1 through statisticsData4; a fifth or later
            // entry matches no case and is not shown.
            switch (i){
                case 0:
                    statisticsData1.setData(data);
                    statisticsData1.setDataDesc(dataDesc);
                    statisticsData1.setUnit(dataUnit);
                    if (!TextUtils.isEmpty(dataExplain))
                        bindExplain(statisticsData1, dataExplain);
                    break;
                case 1:
                    statisticsData2.setData(data);
                    statisticsData2.setDataDesc(dataDesc);
                    statisticsData2.setUnit(dataUnit);
                    bindExplain(statisticsData2, dataExplain);
                    break;
                case 2:
                    statisticsData3.setData(data);
                    statisticsData3.setDataDesc(dataDesc);
                    statisticsData3.setUnit(cardData.getDataUnit());
                    bindExplain(statisticsData3, dataExplain);
                    break;
                case 3:
                    statisticsData4.setData(data);
                    statisticsData4.setDataDesc(dataDesc);
                    statisticsData4.setUnit(dataUnit);
                    bindExplain(statisticsData4, dataExplain);
                    break;

            }
        }
    }

    /**
     * Does nothing for an empty explanation, so the cell keeps any icon and click listener it got
     * from an earlier bind. Otherwise it shows the explain icon after the description. Each tap
     * builds a new single-button dialog with the text, using the i_know_it string as the confirm
     * label. The lambda captures content, so the dialog shows the text from the latest bind of
     * that cell.
     */
    private void bindExplain(HomeCardStatisticsDataView statisticsDataView, String content) {
        if (!TextUtils.isEmpty(content)) {
            statisticsDataView.setDataDescDrawable(R.drawable.ic_home_explain, (btn) ->
                    DialogFactory.getSingleBtnDialogBuilder()
                            .setMsg(content)
                            .setConfirmBtnText(getResources().getString(R.string.i_know_it))
                            .setEnhanceConfirm(1)
                            .build(getContext()).show());
        }
    }
}
