/*
 * Data holder for one member in the member list and detail screens, filled by setters and read by
 * getters. Several getters are named differently from their fields and setters, so match them by
 * body rather than by name. For example, getMemberUri returns avatar and getSex returns gender.
 * Likewise, getTotalConsumeCountDes returns businessTimesHint and getTotalConsumeMoneyDes returns
 * outreachConsumeMoney. setRealName is overloaded: the String form sets the name and the boolean
 * form sets the verified flag.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.text.Spanned;

import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员列表、会员详情中的一个会员
 */
public class MemberModel {

    private String customerId;
    private Uri avatar;
    /**
     * 性别：1 男，2 女，0 未知
     */
    private int gender;
    private String nickname;
    /**
     * Stored as given and exposed as a list by getBenefitTags.
     */
    private String[] tags;
    /**
     * Uses the concrete ArrayList type in both accessor and setter, so callers must pass an
     * ArrayList.
     */
    private ArrayList<String> serviceIcons;
    private String birthday;
    private String phone;
    private String realName;
    /**
     * 是否已实名
     */
    private boolean realNameAuthed;
    /**
     * The consumption figures here are kept as preformatted text, not numbers.
     */
    private String latestConsumeTime;
    private String averageConsumeMoney;
    private String totalConsumeCount;
    private String totalConsumeMoney;
    /**
     * 列表中“消费 N 次”的提示
     */
    private Spanned businessTimesHint;
    /**
     * 列表中的消费金额提示
     */
    private Spanned outreachConsumeMoney;
    /**
     * Activity items taken straight from the detail entity type, stored as given.
     */
    private List<MemberDetailEntity.ActvinfoBean> actvinfoBeens;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the avatar Uri.
     */
    public Uri getMemberUri() {
        return avatar;
    }

    public void setAvatar(Uri avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the gender code documented on the field, with no mapping to text.
     */
    public int getSex() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMemberNickName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 会员的权益标签
     */
    public List<String> getBenefitTags() {
        // Arrays.asList wraps the array without copying, so the list is fixed-size and writes
        // through to the stored array; null tags give null, not an empty list.
        return tags == null ? null : Arrays.asList(tags);
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public ArrayList<String> getServiceIcons() {
        return serviceIcons;
    }

    public void setServiceIcons(ArrayList<String> serviceIcons) {
        this.serviceIcons = serviceIcons;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Reads the verified flag set by the boolean setRealName, not the name string.
     */
    public boolean isRealName() {
        return realNameAuthed;
    }

    /**
     * Boolean overload of setRealName; it sets only the verified flag and leaves realName alone.
     */
    public void setRealName(boolean realNameAuthed) {
        this.realNameAuthed = realNameAuthed;
    }

    public String getLatestConsumeTime() {
        return latestConsumeTime;
    }

    public void setLatestConsumeTime(String latestConsumeTime) {
        this.latestConsumeTime = latestConsumeTime;
    }

    public String getAverageConsumeMoney() {
        return averageConsumeMoney;
    }

    public void setAverageConsumeMoney(String averageConsumeMoney) {
        this.averageConsumeMoney = averageConsumeMoney;
    }

    public String getTotalConsumeCount() {
        return totalConsumeCount;
    }

    public void setTotalConsumeCount(String totalConsumeCount) {
        this.totalConsumeCount = totalConsumeCount;
    }

    public String getTotalConsumeMoney() {
        return totalConsumeMoney;
    }

    public void setTotalConsumeMoney(String totalConsumeMoney) {
        this.totalConsumeMoney = totalConsumeMoney;
    }

    /**
     * Returns businessTimesHint.
     */
    public Spanned getTotalConsumeCountDes() {
        return businessTimesHint;
    }

    public void setBusinessTimesHint(Spanned businessTimesHint) {
        this.businessTimesHint = businessTimesHint;
    }

    /**
     * Returns outreachConsumeMoney.
     */
    public Spanned getTotalConsumeMoneyDes() {
        return outreachConsumeMoney;
    }

    public void setOutreachConsumeMoney(Spanned outreachConsumeMoney) {
        this.outreachConsumeMoney = outreachConsumeMoney;
    }

    public List<MemberDetailEntity.ActvinfoBean> getActvinfoBeens() {
        return actvinfoBeens;
    }

    public void setActvinfoBeens(List<MemberDetailEntity.ActvinfoBean> actvinfoBeens) {
        this.actvinfoBeens = actvinfoBeens;
    }
}
