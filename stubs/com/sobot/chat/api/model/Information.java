/*
 * Stand-in for Sobot's Information (Sobot's customer-service chat SDK, a service not served by any
 * registry): who opens the chat and how it looks.
 */
package com.sobot.chat.api.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the user name and colour can be read back in this stub, so the other setters store values
 * that nothing here reads, unlike the SDK's Information, which also has getters for those fields.
 */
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

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSkillSetId(String skillSetId) {
        this.skillSetId = skillSetId;
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
        this.artificialIntelligence = artificialIntelligence;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }

    public void setCustomerFields(Map<String, String> customerFields) {
        this.customerFields = customerFields == null ? new HashMap<String, String>() : new HashMap<>(customerFields);
    }
}
