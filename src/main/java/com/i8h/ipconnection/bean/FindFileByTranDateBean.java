/*
 * Gson target for the reply to a file search by date. It holds the Result code and a Data object,
 * which contains a list of search results. Each result holds a list of records, and each record is
 * a list of integers. The nested classes have getters only, so deserialization is the only thing
 * here that fills them.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FindFileByTranDateBean {
    @SerializedName("Result")
    private int result;
    @SerializedName("Data")
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("SearchResults")
        private List<SearchResultsBean> searchResults;

        public List<SearchResultsBean> getSearchResults() {
            return searchResults;
        }

        public static class SearchResultsBean {
            /**
             * The code here gives no meaning to the positions inside a record; callers index them
             * directly.
             */
            @SerializedName("Records")
            private List<List<Integer>> records;

            public List<List<Integer>> getRecords() {
                return records;
            }
        }
    }
}
