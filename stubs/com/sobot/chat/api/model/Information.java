/*
 * Stand-in for Sobot's Information (Sobot's customer-service chat SDK, a service not served by any
 * registry): who opens the chat and how it looks.
 */
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Information implements Serializable {

    private String appkey;
    private String uid;
    private String tel;
    private String uname;
    private String remark;
    private String color;
    private String skillSetId;
    private boolean artificialIntelligence = true;
    private boolean useVoice = true;
    private boolean showSatisfaction = true;
    private HashMap<String, String> customerFields = new HashMap<>();

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSkillSetId() {
        return skillSetId;
    }

    public void setSkillSetId(String skillSetId) {
        this.skillSetId = skillSetId;
    }

    public boolean isArtificialIntelligence() {
        return artificialIntelligence;
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
        this.artificialIntelligence = artificialIntelligence;
    }

    public boolean isUseVoice() {
        return useVoice;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public boolean isShowSatisfaction() {
        return showSatisfaction;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }

    public Map<String, String> getCustomerFields() {
        return customerFields;
    }

    public void setCustomerFields(Map<String, String> customerFields) {
        this.customerFields = customerFields == null ? new HashMap<String, String>() : new HashMap<>(customerFields);
    }
}
