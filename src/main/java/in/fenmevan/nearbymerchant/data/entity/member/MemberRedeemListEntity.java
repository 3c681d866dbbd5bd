package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberRedeemListEntity {

    private List<RedeemEntity> records;

    public List<RedeemEntity> getRecords() {
        return records;
    }

    public static class RedeemEntity {
        private String id;
        private String nickname;
        private String avatar;
        private String goods_name;
        private String create_time;
        private int status;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
