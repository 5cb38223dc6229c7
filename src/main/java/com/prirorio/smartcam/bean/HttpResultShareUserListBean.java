/*
 * Carries a list of share entries, each with a nick name, picture URL and share id, and lets
 * Android pass that list between components in a Parcel. writeToParcel puts the whole list into
 * the parcel as one list value. CREATOR rebuilds an object through the Parcel constructor, which
 * reads that same list back, so the two must stay in step. Only body is parceled.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HttpResultShareUserListBean implements Parcelable
{
    /**
     * Stays null after the no-argument constructor until setBody is called; the Parcel constructor
     * always sets it to a new list.
     */
    private List<BodyBean> body;

    public static class BodyBean implements Serializable
    {
        private String nickName;
        private String pictureUrl;
        private String shareId;

        public String getNickName()
        {
            return nickName;
        }

        public String getPictureUrl()
        {
            return pictureUrl;
        }

        public String getShareId()
        {
            return shareId;
        }

        public void setNickName(String nickName)
        {
            this.nickName = nickName;
        }

        public void setPictureUrl(String pictureUrl)
        {
            this.pictureUrl = pictureUrl;
        }

        public void setShareId(String shareId)
        {
            this.shareId = shareId;
        }
    }

    public List<BodyBean> getBody()
    {
        return body;
    }

    public void setBody(List<BodyBean> body)
    {
        this.body = body;
    }

    public HttpResultShareUserListBean()
    {
    }

    /**
     * Reached through CREATOR; it reads the entries into a freshly created ArrayList instead of
     * reusing any earlier list.
     */
    protected HttpResultShareUserListBean(Parcel in)
    {
        body = new ArrayList<>();
        // BodyBean implements Serializable, so readList and the matching writeList carry each
        // element as a serialized value.
        in.readList(body, BodyBean.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList(body);
    }

    /**
     * Android uses this field to rebuild the object from a Parcel and to size typed arrays of it.
     */
    public static final Parcelable.Creator<HttpResultShareUserListBean> CREATOR = new Parcelable.Creator<HttpResultShareUserListBean>()
    {
        @Override
        public HttpResultShareUserListBean createFromParcel(Parcel source)
        {
            return new HttpResultShareUserListBean(source);
        }

        @Override
        public HttpResultShareUserListBean[] newArray(int size)
        {
            return new HttpResultShareUserListBean[size];
        }
    };
}
