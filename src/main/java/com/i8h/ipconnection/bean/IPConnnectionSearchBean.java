/*
 * Gson fills serial number, user name, ports and network infos from a search reply. Ports and
 * netInfos have no setters, so only parsing sets them. password, select and failureCode have
 * setters. NetInfo maps only each network entry's LocalIP.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A device found by the LAN search; select is the selection state on the search screen. */
public class IPConnnectionSearchBean {
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("Username")
    private String username;
    /**
     * With no annotation, Gson maps this field by its Java name, password, not by a capitalised
     * key like the fields around it.
     */
    private String password;
    @SerializedName("Ports")
    private List<Integer> ports;
    @SerializedName("NetInfos")
    private List<NetInfo> netInfos;
    /**
     * Starts at 0 and is never set by parsing unless the reply has a key named select.
     */
    private int select;
    private String failureCode;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<Integer> getPorts() {
        return ports;
    }

    public List<NetInfo> getNetInfos() {
        return netInfos;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    /**
     * Only the LocalIP key of each network entry is mapped; other keys are dropped.
     */
    public static class NetInfo {
        @SerializedName("LocalIP")
        private String localIP;

        public String getLocalIP() {
            return localIP;
        }
    }
}
