/*
 * Collects the share rule rows of a reply: body receives the rows as parsed, and fromatRule parses
 * each row's rule text and copies the rows into list. Only list crosses a parcel, so body is null
 * on the receiving side; the rows arrive already parsed there, because HttpResultShareRuleBean's
 * Parcel constructor calls its own fromatRule.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * All share rules of the account, as fastjson reads them from the reply. fromatRule parses each
 * row's rule and puts the rows in list; a parcel carries the rows already parsed.
 */
public class HttpResultShareRuleListBean implements Parcelable {

    private List<HttpResultShareRuleBean> body;
    /**
     * Empty until fromatRule runs, which assigns a new list rather than clearing this one, so a
     * reference taken earlier keeps the old rows.
     */
    public List<HttpResultShareRuleBean> list = new ArrayList<>();

    public HttpResultShareRuleListBean() {
    }

    protected HttpResultShareRuleListBean(Parcel in) {
        list = in.createTypedArrayList(HttpResultShareRuleBean.CREATOR);
    }

    public static final Creator<HttpResultShareRuleListBean> CREATOR = new Creator<HttpResultShareRuleListBean>() {
        @Override
        public HttpResultShareRuleListBean createFromParcel(Parcel in) {
            return new HttpResultShareRuleListBean(in);
        }

        @Override
        public HttpResultShareRuleListBean[] newArray(int size) {
            return new HttpResultShareRuleListBean[size];
        }
    };

    public void fromatRule() {
        // A null body leaves list empty rather than null.
        list = new ArrayList<>();
        if (body != null) {
            // The same row objects go into list, not copies, so body and list share them.
            for (HttpResultShareRuleBean bean : body) {
                bean.fromatRule();
                list.add(bean);
            }
        }
    }

    public List<HttpResultShareRuleBean> getBody() {
        return body;
    }

    public void setBody(List<HttpResultShareRuleBean> body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes list, not body; if fromatRule never ran, an empty list is sent.
        dest.writeTypedList(list);
    }
}
