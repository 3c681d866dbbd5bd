/*
 * Holds a QR code payload, the merchant and operator names, and img_conf, which describes how to
 * draw the code and text on a background image.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 收款码及其海报的排版配置
 */
public class UserQrcodeEntity {

    private String qrcode;
    private String mchnt_name;
    private String opname;
    private ImgConfEntity img_conf;

    public String getQrcode() {
        return qrcode;
    }

    public String getMchnt_name() {
        return mchnt_name;
    }

    public String getOpname() {
        return opname;
    }

    public ImgConfEntity getImg_conf() {
        return img_conf;
    }

    /**
     * Layout values are ints taken as the server sends them; this class applies no scaling.
     */
    public static class ImgConfEntity {
        private String bg_url;
        /**
         * Any missing numeric layout key reads as 0; e.g. with no qr_size the size is 0.
         */
        private int qr_posx;
        private int qr_posy;
        private int qr_size;
        private int fnt_size;
        /**
         * fnt_color is a string and is not parsed into a color here.
         */
        private String fnt_color;
        private int fnt_line_height;
        private int fnt_width;
        private int fnt_posy;

        public String getBg_url() {
            return bg_url;
        }

        public int getQr_posx() {
            return qr_posx;
        }

        public int getQr_posy() {
            return qr_posy;
        }

        public int getQr_size() {
            return qr_size;
        }

        public int getFnt_size() {
            return fnt_size;
        }

        public String getFnt_color() {
            return fnt_color;
        }

        public int getFnt_line_height() {
            return fnt_line_height;
        }

        public int getFnt_width() {
            return fnt_width;
        }

        public int getFnt_posy() {
            return fnt_posy;
        }
    }
}
