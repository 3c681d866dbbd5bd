/*
 * Display model for a bank card and its audit progress: bank name, holder, formatted card number,
 * icon URL, audit title, subtitle and step list, progress, button switch, remit-back value, state
 * and message. The card identity setters are package-private, so only code in this package, such
 * as BankCardModelMapper, can set them. Audit and message fields have public setters.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;

import java.util.List;

public class BankCardModel{

    private String bankName;
    private String userName;
    /**
     * Holds the spaced display form produced by BankCardModelMapper.formatCardNum, not the raw
     * number.
     */
    private String cardNum;
    private String auditTitle;
    /**
     * Entity objects are stored directly rather than copied into model types, so this model
     * depends on the data layer's entity class.
     */
    private List<BankCardListEntity.BankCardAuditInfo> auditInfos;
    private int process;
    private String anditSubTitle;//图标下面的标题
    private String bankIconUrl;

    private boolean showButton;


    /**
     * An int that BankCardModelMapper fills from the entity's isRemit_back accessor.
     */
    private int remitBack;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String state;

    private String message;

    public int getRemitBack() {
        return remitBack;
    }

    public void setRemitBack(int remitBack) {
        this.remitBack = remitBack;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public String getBankName() {
        return bankName;
    }

    void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getUserName() {
        return userName;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNum() {
        return cardNum;
    }

    void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getAuditTitle() {
        return auditTitle;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    void setAuditTitle(String auditTitle) {
        this.auditTitle = auditTitle;
    }


    public List<BankCardListEntity.BankCardAuditInfo> getAuditInfos() {
        return auditInfos;
    }

    public void setAuditInfos(List<BankCardListEntity.BankCardAuditInfo> auditInfos) {
        this.auditInfos = auditInfos;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getAnditSubTitle() {
        return anditSubTitle;
    }

    public void setAnditSubTitle(String anditSubTitle) {
        this.anditSubTitle = anditSubTitle;
    }

    void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }
}
