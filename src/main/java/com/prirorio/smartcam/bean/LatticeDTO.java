/*
 * Maps a JSON object that has Main and Sub entries. Each entry holds a FirstTitle and a
 * SecondTitle, and each title carries Width, Height, Length and a Data string. Gson fills the
 * fields through their SerializedName keys, and any field whose key is absent stays null.
 */
package com.prirorio.smartcam.bean;

import com.google.gson.annotations.SerializedName;

public class LatticeDTO
{
    /**
     * Main and Sub share the MainDTO type, so both have the same two-title layout.
     */
    @SerializedName("Main")
    private MainDTO main;
    @SerializedName("Sub")
    private MainDTO sub;

    public MainDTO getMain()
    {
        return main;
    }

    public void setMain(MainDTO main)
    {
        this.main = main;
    }

    public MainDTO getSub()
    {
        return sub;
    }

    public void setSub(MainDTO sub)
    {
        this.sub = sub;
    }

    public static class MainDTO
    {
        @SerializedName("FirstTitle")
        private FirstTitleDTO firstTitle;
        /**
         * SecondTitle reuses FirstTitleDTO, so both titles have the same four fields.
         */
        @SerializedName("SecondTitle")
        private FirstTitleDTO secondTitle;

        public FirstTitleDTO getFirstTitle()
        {
            return firstTitle;
        }

        public void setFirstTitle(FirstTitleDTO firstTitle)
        {
            this.firstTitle = firstTitle;
        }

        public FirstTitleDTO getSecondTitle()
        {
            return secondTitle;
        }

        public void setSecondTitle(FirstTitleDTO secondTitle)
        {
            this.secondTitle = secondTitle;
        }

        public static class FirstTitleDTO
        {
            /**
             * These are Integer rather than int, so an absent key leaves null instead of 0, and
             * callers must check for null before unboxing.
             */
            @SerializedName("Width")
            private Integer width;
            @SerializedName("Height")
            private Integer height;
            @SerializedName("Length")
            private Integer length;
            /**
             * Kept as the raw JSON string; nothing here decodes it or checks it against Width,
             * Height or Length.
             */
            @SerializedName("Data")
            private String data;

            public Integer getWidth()
            {
                return width;
            }

            public void setWidth(Integer width)
            {
                this.width = width;
            }

            public Integer getHeight()
            {
                return height;
            }

            public void setHeight(Integer height)
            {
                this.height = height;
            }

            public Integer getLength()
            {
                return length;
            }

            public void setLength(Integer length)
            {
                this.length = length;
            }

            public String getData()
            {
                return data;
            }

            public void setData(String data)
            {
                this.data = data;
            }
        }
    }
}
