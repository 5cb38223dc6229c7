/*
 * Describes one cloud API call so it can be built, parcelled and later read back by a reply
 * handler. The setters fill path, version, scheme, auth type and params before the call is sent.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;

import java.util.HashMap;
import java.util.Map;

/**
 * A cloud API call: path, API version, scheme, auth type and the parameters. The parameters stay
 * with the request so that reply handlers can read back what was asked for.
 */
public class AliyunIoTRequest implements Parcelable {

    private String path;
    private String APIVersion;
    private Scheme scheme;
    private String authType;
    /**
     * Starts as an empty HashMap, so callers can put params without setting a map first. setParams
     * replaces the map and keeps whatever is passed, including null.
     */
    private Map<String, Object> params = new HashMap<>();

    public AliyunIoTRequest() {
    }

    protected AliyunIoTRequest(Parcel in) {
        path = in.readString();
        APIVersion = in.readString();
        // Scheme crosses the parcel as a Serializable, so the cast back relies on it being written
        // by writeSerializable.
        scheme = (Scheme) in.readSerializable();
        authType = in.readString();
        // readMap fills the existing params map rather than making a new one. This class's loader
        // is used for any Parcelable or Serializable values.
        in.readMap(params, getClass().getClassLoader());
    }

    public static final Creator<AliyunIoTRequest> CREATOR = new Creator<AliyunIoTRequest>() {
        @Override
        public AliyunIoTRequest createFromParcel(Parcel in) {
            return new AliyunIoTRequest(in);
        }

        @Override
        public AliyunIoTRequest[] newArray(int size) {
            return new AliyunIoTRequest[size];
        }
    };

    public String getAPIVersion() {
        return APIVersion;
    }

    public String getAuthType() {
        return authType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public void setAPIVersion(String APIVersion) {
        this.APIVersion = APIVersion;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(APIVersion);
        dest.writeSerializable(scheme);
        dest.writeString(authType);
        // Every param value must be a type Parcel.writeMap can write. Any other type makes the
        // write throw a RuntimeException.
        dest.writeMap(params);
    }
}
