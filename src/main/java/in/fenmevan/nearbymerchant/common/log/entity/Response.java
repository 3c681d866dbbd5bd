/*
 * Gson fills these fields from the upload reply. isUploadSuccess is true only when respcd equals
 * "0000" exactly, so a missing or null code counts as failure.
 */
package in.fenmevan.nearbymerchant.common.log.entity;

/**
 * 日志上传接口的返回
 */
public class Response {

    private String respcd;
    private String resperr;
    private String respmsg;

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public boolean isUploadSuccess() {
        return "0000".equals(respcd);
    }
}
