/*
 * Builds the preview texts for a member card from a MemberCardPreviewPcl. Each variable value is
 * wrapped in color HTML through FormatUtil.formatColorHtml and placed into a resource format
 * string. The results are HTML markup strings; nothing here parses them.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;

import javax.inject.Inject;

public class MemberCardPreviewModeMapper {

    private Context context;

    @Inject
    public MemberCardPreviewModeMapper(Context context) {
        this.context = context;
    }

    /**
     * Dates use the yyyy.M.d pattern, so months and days have no leading zero.
     */
    public MemberCardPreviewMode transfer(MemberCardPreviewPcl memberCardPreviewModel) {

        MemberCardPreviewMode previewMode = new MemberCardPreviewMode();

        // Set up gather point condition text
        String colorConditionMoney = FormatUtil.formatColorHtml(context, memberCardPreviewModel.getConditionMoney() + context.getString(R.string.common_yuan), R.color.palette_purple_royal);
        previewMode.setGatherPointCondition(context.getString(R.string.member_card_preview_gather_point_condition, colorConditionMoney));

        // Set up present detail text
        String presentPointType = FormatUtil.formatColorHtml(context, memberCardPreviewModel.getPointsType() + context.getString(R.string.dot), R.color.palette_purple_royal);
        String presentsName = FormatUtil.formatColorHtml(context, memberCardPreviewModel.getPresentsName() + context.getString(R.string.common_a_part), R.color.palette_purple_royal);
        previewMode.setPresentDetail(context.getString(R.string.member_card_preview_present_detail, presentPointType, presentsName));

        // Set up time range text
        String colorEndTimeText = DateUtil.longToStr(memberCardPreviewModel.getEndTime(), "yyyy.M.d");
        colorEndTimeText = FormatUtil.formatColorHtml(context, colorEndTimeText, R.color.palette_purple_royal);
        // A start time of 0 means no start was set, so only the end date goes into the
        // member_card_preview_time template. Otherwise the text is the colored start, the
        // connector string, then the colored end.
        if (memberCardPreviewModel.getStartTime() == 0L) {
            previewMode.setTimeRange(context.getString(R.string.member_card_preview_time, colorEndTimeText));
        } else {
            String startTimeText = DateUtil.longToStr(memberCardPreviewModel.getStartTime(), "yyyy.M.d");
            String colorStartTimeText = FormatUtil.formatColorHtml(context, startTimeText, R.color.palette_purple_royal);
            previewMode.setTimeRange(colorStartTimeText + context.getString(R.string.common_arrive) + colorEndTimeText);
        }
        return previewMode;
    }
}
