/*
 * Holds one exchange record for a grouped list: the customer's details, the transaction timestamp
 * txdtm, and the date group the record belongs to. getHeaderId turns the date part of txdtm into a
 * number, so records from the same day share a header id. The nested setters normalize values as
 * they are written: the exchange time keeps only its time part, gender also sets sex, and the
 * group date is reformatted. The setters are package-private, so only code in this package fills
 * the model.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.BaseModel;

public class MemberExchangeModel extends BaseModel {

    private MemberExchangeGroupModel groupViewModel;

    private CustomerInfoEntity customerInfo;

    private String txdtm;

    /**
     * 日期组信息
     */
    public MemberExchangeGroupModel getGroupViewModel() {
        return groupViewModel;
    }

    void setGroupViewModel(MemberExchangeGroupModel groupViewModel) {
        this.groupViewModel = groupViewModel;
    }

    public String getTxdtm() {
        return txdtm;
    }

    void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public CustomerInfoEntity getCustomerInfo() {
        return customerInfo;
    }

    void setCustomerInfo(CustomerInfoEntity customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * txdtm must be non-null and contain a space. With no space, indexOf returns -1 and substring
     * throws StringIndexOutOfBoundsException.
     */
    private String extractTxdtmDate() {
        int firstIndexOfBlank = txdtm.indexOf(" ");

        return txdtm.substring(0, firstIndexOfBlank);
    }

    /**
     * A txdtm in yyyy-MM-dd HH:mm:ss form yields its yyyyMMdd digits as a long, the same for every
     * record of that day. A non-numeric date part throws NumberFormatException.
     */
    public long getHeaderId() {
        String headerDate = extractTxdtmDate();
        headerDate = headerDate.replace("-", "");
        long headerId = Long.parseLong(headerDate);

        return headerId;
    }

    public static class CustomerInfoEntity {

        private int gender;

        private int sex;

        //会员头像
        private String avatar;

        //会员昵称
        private String nickname;

        //会员卡号
        private String customerId;

        //兑换时间
        private String exchangeTime;

        //兑换码
        private String code;

        public int getSex() {
            return sex;
        }

        void setSex(int i) {
            this.sex = i;
        }

        public String getCode() {
            return code;
        }

        void setCode(String code) {
            this.code = code;
        }

        public String getCustomerId() {
            return customerId;
        }

        void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * Keeps the second space-separated token, so "d t" becomes "t". Null, empty or
         * single-token input is stored unchanged.
         */
        void setExchangeTime(String exchangeTime) {

            this.exchangeTime = exchangeTime;

            if (!TextUtils.isEmpty(exchangeTime)) {
                String[] exchangeTimes = exchangeTime.split(" ");

                if (exchangeTimes.length >= 2) {
                    this.exchangeTime = exchangeTimes[1];
                }
            }
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Stores the raw gender, and sets sex to 1 or 2 for those values and to 0 for anything
         * else.
         */
        void setGender(int gender) {
            this.gender = gender;
            switch (gender) {
                case 1:
                    setSex(1);
                    break;
                case 2:
                    setSex(2);
                    break;
                default:
                    setSex(0);
                    break;
            }
        }

        public String getAvatar() {
            return avatar;
        }

        void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class MemberExchangeGroupModel {
        //日期组
        private String date;

        //该日期组下本页的总兑换数
        private String total;

        public String getDate() {
            return date;
        }

        /**
         * formatDate runs right after assignment and overwrites date, so getDate returns the
         * formatted form.
         */
        public void setDate(Context context, String date) {
            this.date = date;
            formatDate(context, date);
        }

        public String getTotal() {
            return total;
        }

        void setTotal(String total) {
            this.total = total;
        }

        /**
         * Null or empty input becomes "". Text containing the today or yesterday string is kept as
         * it is. Otherwise yyyy-MM-dd gains the day-of-week field (pattern E), and every match of
         * the week string is replaced by the common_zhou string; replaceAll treats the week string
         * as a regex.
         */
        void formatDate(Context context, String originDate) {

            if (originDate == null || originDate.equals("")) {
                this.date = "";
            } else {
                if (originDate.contains(context.getString(R.string.today)) || originDate.contains(context.getString(R.string.yesterday))) {
                    this.date = originDate;
                } else {
                    originDate = DateUtil.transferFormat(originDate, "yyyy-MM-dd", "yyyy-MM-dd E");
                    originDate = originDate.replaceAll(context.getString(R.string.week), context.getString(R.string.common_zhou));
                    this.date = originDate;
                }
            }
        }
    }
}
