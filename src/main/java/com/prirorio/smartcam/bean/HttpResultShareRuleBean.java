/*
 * Holds one share rule record and turns its rule text into a ShareRuleHasPowerBean. The rule text
 * is the only form of the rule that crosses a parcel: writeToParcel writes the five strings, and
 * the Parcel constructor reads them back in the same order and then calls fromatRule, so the
 * parsed object is rebuilt on the receiving side.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * One share rule row of the app server: the main device, the user it is shared with and that
 * user's identity, the shared device, and the rule as JSON text. fromatRule parses the text into
 * shareRuleHasPowerBean.
 */
public class HttpResultShareRuleBean implements Parcelable {

    private String mainId;
    private String shareId;
    private String shareIdentity;
    private String iotId;
    private String rule;
    /**
     * Set only by fromatRule and never written to the parcel, so it stays null until fromatRule
     * has run on this instance.
     */
    private transient ShareRuleHasPowerBean shareRuleHasPowerBean;

    public HttpResultShareRuleBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (mainId, shareId, shareIdentity, iotId,
     * rule); changing one side without the other shifts every field.
     */
    protected HttpResultShareRuleBean(Parcel in) {
        mainId = in.readString();
        shareId = in.readString();
        shareIdentity = in.readString();
        iotId = in.readString();
        rule = in.readString();
        // Rebuilds the parsed rule, which the parcel does not carry.
        fromatRule();
    }

    public static final Creator<HttpResultShareRuleBean> CREATOR = new Creator<HttpResultShareRuleBean>() {
        @Override
        public HttpResultShareRuleBean createFromParcel(Parcel in) {
            return new HttpResultShareRuleBean(in);
        }

        @Override
        public HttpResultShareRuleBean[] newArray(int size) {
            return new HttpResultShareRuleBean[size];
        }
    };

    public void fromatRule() {
        // Malformed rule text makes fastjson throw, and the exception leaves fromatRule and so
        // also the Parcel constructor.
        shareRuleHasPowerBean = JSON.parseObject(rule, ShareRuleHasPowerBean.class);
    }

    public String getIotId() {
        return iotId;
    }

    public String getMainId() {
        return mainId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareIdentity() {
        return shareIdentity;
    }

    public ShareRuleHasPowerBean getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    /**
     * Does not re-parse: getShareRuleHasPowerBean keeps returning the old parse until fromatRule
     * is called again.
     */
    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareIdentity(String shareIdentity) {
        this.shareIdentity = shareIdentity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(mainId);
        dest.writeString(shareId);
        dest.writeString(shareIdentity);
        dest.writeString(iotId);
        dest.writeString(rule);
    }
}
