/*
 * Maps member entities from the data layer into MemberModel, MemberListModel and
 * MemberRightDetailModel objects, turning raw fields into display strings with the Context's
 * resources. Both the list and the detail mappings send each member through map(MemberModel,
 * MemberEntity), which fills an existing model or creates one. Empty birthday, phone and name
 * fields get the common_empty placeholder. Amounts pass through MoneyUtil.convertFromUnitPrice
 * before they go into currency templates.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberModelMapper {

    private Context context;

    @Inject
    MemberModelMapper(Context context) {
        this.context = context;
    }

    /**
     * overdue and members must be non-null. Any exception during mapping is rethrown as a
     * ParseDomainDataException carrying the original message, so one bad member fails the whole
     * list.
     */
    public MemberListModel map(MemberListInfoEntity entity) {
        MemberListModel memberListModel = new MemberListModel();
        try {
            memberListModel.setOverdueWarn(entity.overdue.warn);
            memberListModel.setOverdueNote(entity.overdue.note);

            List<MemberModel> members = new ArrayList<>();
            for (MemberEntity entry : entity.members) {
                members.add(this.map(null, entry));
            }
            memberListModel.setMembers(members);
        } catch (Exception e) {
            throw new ParseDomainDataException(e.getMessage());
        }

        return memberListModel;
    }

    /**
     * Activity info is set first, then the base info fills the same model in place.
     */
    public MemberModel map(MemberDetailEntity memberDetailEntity) {

        MemberModel memberModel = new MemberModel();
        memberModel.setActvinfoBeens(memberDetailEntity.getActvinfo());
        map(memberModel, memberDetailEntity.getBaseinfo());

        return memberModel;
    }

    /**
     * Passing null creates a new model; a non-null model is updated and returned. entry.getTag()
     * must be non-null for the filter loop below.
     */
    public MemberModel map(MemberModel memberModel, MemberEntity entry) {
        if (null == memberModel) {
            memberModel = new MemberModel();
        }

        memberModel.setCustomerId(entry.customer_id);
        // A null avatar or nickname becomes "", so the model never holds null for these two
        // fields.
        memberModel.setAvatar(Uri.parse(entry.avatar == null ? "" : entry.avatar));
        switch (entry.gender) {
            case 1:
                memberModel.setGender(1);
                break;
            case 2:
                memberModel.setGender(2);
                break;
            default:
                memberModel.setGender(0);
                break;
        }

        memberModel.setNickname(entry.nickname == null ? "" : entry.nickname);

        memberModel.setTags(entry.getTag());

        memberModel.setTags(entry.getTag());

        // 过滤掉空的服务标签
        String[] servicetag = entry.getTag();
        String tag;
        ArrayList<String> afterFilter = new ArrayList<>();
        // Keeps only non-empty tags, in their original order; for {"a", "", null} the icons are
        // [a].
        for (String aServicetag : servicetag) {

            tag = aServicetag;
            if (!TextUtils.isEmpty(tag)) {
                afterFilter.add(tag);
            }
        }
        memberModel.setServiceIcons(afterFilter);

        if (TextUtils.isEmpty(entry.getBirthday())) {
            memberModel.setBirthday(context.getString(R.string.common_empty));
        } else {
            memberModel.setBirthday(entry.getBirthday());
        }

        if (TextUtils.isEmpty(entry.getMobile())) {
            memberModel.setPhone(context.getString(R.string.common_empty));
        } else {
            memberModel.setPhone(entry.getMobile());
        }

        if (TextUtils.isEmpty(entry.getName())) {
            memberModel.setRealName(context.getString(R.string.common_empty));
        } else {
            memberModel.setRealName(entry.getName());
        }


        memberModel.setLatestConsumeTime(entry.getLast_txdtm());//消费时间

        // The average and total amounts go through MoneyUtil.convertFromUnitPrice and the yuan
        // template. The visit count goes into the common_place_holder_bi template and, colored
        // orange, into the business-times hint.
        memberModel.setAverageConsumeMoney(context.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(entry.getPer_txamt(), context)));

        memberModel.setTotalConsumeCount(context.getString(R.string.common_place_holder_bi, String.valueOf(entry.getNum())));

        memberModel.setBusinessTimesHint(Html.fromHtml(context.getString(R.string.member_list_page_business_times_hint, FormatUtil.formatColorHtml(context, String.valueOf(entry.getNum()), R.color.palette_orange))));

        memberModel.setTotalConsumeMoney(context.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(entry.getTxamt(), context)));

        memberModel.setOutreachConsumeMoney(Html.fromHtml(context.getString(R.string.outreach_consume_money, FormatUtil.formatColorHtml(context, MoneyUtil.convertFromUnitPrice(entry.getTxamt(), context), R.color.palette_orange))));

        // The boolean overload receives whether is_auth equals 1; any other value gives false.
        memberModel.setRealName(entry.getIs_auth() == 1);
        return memberModel;
    }

    /**
     * Fills the model only when the entity has a privilege with a non-zero id; otherwise the given
     * model, possibly null, is returned untouched. Status 1 sets true and status 3 sets false; any
     * other value leaves the status as it was.
     */
    public MemberRightDetailModel map(MemberRightDetailEntity entity, MemberRightDetailModel memberRightDetailModel) {
        if (entity != null && entity.getPrivilege() != null && entity.getPrivilege().getId() != 0L) {
            if (null == memberRightDetailModel) {
                memberRightDetailModel = new MemberRightDetailModel();
            }

            MemberRightDetailEntity.PrivilegeBean privilegeBean = entity.getPrivilege();
            memberRightDetailModel.setId(String.valueOf(privilegeBean.getId()));
            memberRightDetailModel.setRightContent(privilegeBean.getContent());
            memberRightDetailModel.setPromotionUrl(privilegeBean.getPromotion_url());

            if (privilegeBean.getStatus() == 1) {
                memberRightDetailModel.setStatus(true);
            } else if (privilegeBean.getStatus() == 3) {
                memberRightDetailModel.setStatus(false);
            }
        }
        return memberRightDetailModel;
    }
}
