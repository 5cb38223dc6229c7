package com.prirorio.smartcam.bean;

import java.util.List;

/**
 * Format request for the disks of a device; Gson turns it into the request JSON.
 */
public class DiskFormatBean {

    /**
     * These names are the JSON keys Gson writes. An unset int goes out as 0, and a null Data is
     * left out.
     */
    private int Type;
    private int Dev;
    private int Ch;
    private DataBean Data;

    /**
     * Numbers of the disks to format.
     */
    public static class DataBean {

        /**
         * An empty list goes out as [], while a null one is omitted with the Data key kept.
         */
        private List<Integer> FormatList;

        public List<Integer> getFormatList() {
            return FormatList;
        }

        public void setFormatList(List<Integer> FormatList) {
            this.FormatList = FormatList;
        }
    }

    public int getCh() {
        return Ch;
    }

    public DataBean getData() {
        return Data;
    }

    public int getDev() {
        return Dev;
    }

    public int getType() {
        return Type;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setDev(int Dev) {
        this.Dev = Dev;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
