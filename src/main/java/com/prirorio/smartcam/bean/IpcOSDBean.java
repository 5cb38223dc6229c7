/*
 * Holds a camera's on-screen display settings: the channel-name text, its position and font,
 * per-stream text sizes, and the time stamp's visibility, position, type and hour format. Gson
 * fills it from JSON, where most fields accept either of two key names. The Parcelable part copies
 * every field into and out of a Parcel so it can be passed between Android components. Integer
 * fields stay null when their key is absent, and both parcel methods carry that null through a
 * presence byte.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IpcOSDBean implements Parcelable
{
    //通道名称
    /*1. 通道名称*/
    @SerializedName(value = "IsShowChanName", alternate = {"Enable"})
    private Integer isShowChanName;

    /**
     * When reading JSON, Gson fills this field from either ChanNameTopLeftX or PosX; when writing
     * JSON it uses ChanNameTopLeftX.
     */
    @SerializedName(value = "ChanNameTopLeftX", alternate = {"PosX"})
    private Integer chanNameTopLeftX;

    /**
     * Pairs with chanNameTopLeftX, with PosY as its alternate key.
     */
    @SerializedName(value = "ChanNameTopLeftY", alternate = {"PosY"})
    private Integer chanNameTopLeftY;

    /**
     * Has no alternate key, so JSON that uses only the short names such as PosX and PosY leaves it
     * null.
     */
    @SerializedName(value = "ChanNameLocation")
    private Integer chanNameLocation;

    /**
     * Strings are parceled with writeString and readString, which carry null themselves, so no
     * presence byte precedes them.
     */
    @SerializedName("FontName")
    private String fontName;

    /*2. 通道OSD大小*/
    @SerializedName(value = "FirstStreamOsdSize", alternate = {"MainStreamFontSize"})
    private Integer firstStreamOsdSize;

    /*3. 自定义通道名称*/
    @SerializedName(value = "ChanName", alternate = {"Text"})
    private String chanName;

    /*4. 第二行文字（Wi-Fi）*/
    @SerializedName("Text2")
    private String text2;


    //时间戳
    /*1. 颜色*/
    @SerializedName("BitColor")
    private String bitColor;

    /**
     * Accepts SubStreamFontSize as an alternate key, in the same way that the main-stream size
     * accepts MainStreamFontSize.
     */
    @SerializedName(value = "SecondStreamOsdSize", alternate = {"SubStreamFontSize"})
    private Integer secondStreamOsdSize;

    /**
     * Has no alternate key, unlike the first and second stream sizes.
     */
    @SerializedName("ThirdStreamOsdSize")
    private Integer thirdStreamOsdSize;

    /*3. 是否显示时间*/
    @SerializedName(value = "IsShowOSD", alternate = {"EnableDateOSD"})
    private Integer isShowOSD;

    /*4. 显示星期*/
    @SerializedName("IsDisplayWeek")
    private Integer isDisplayWeek;

    /*5. 设置位置*/
    @SerializedName(value = "OSDTopLeftX", alternate = {"DateOSDPosX"})
    private Integer oSDTopLeftX;

    /**
     * Pairs with oSDTopLeftX, with DateOSDPosY as its alternate key.
     */
    @SerializedName(value = "OSDTopLeftY", alternate = {"DateOSDPosY"})
    private Integer oSDTopLeftY;

    /**
     * Has no alternate key, so it is filled only when TimeLocation itself appears in the JSON.
     */
    @SerializedName("TimeLocation")
    private Integer timeLocation;

    /*6. 定制时间类型*/
    @SerializedName(value = "OSDType", alternate = {"DateOSDType"})
    private Integer oSDType;

    /*7. 定制时间格式（24/12）*/
    @SerializedName(value = "OSDHourType", alternate = {"DateOSDHourType"})
    private Integer oSDHourType;


    /**
     * Must read the fields in exactly the order and format that writeToParcel writes them. A
     * single mismatch shifts every later read and puts wrong values into the fields. Each Integer
     * is preceded by a byte: 0 means null and no int follows; any other value means an int
     * follows.
     */
    protected IpcOSDBean(Parcel in)
    {
        if (in.readByte() == 0)
        {
            isShowChanName = null;
        } else
        {
            isShowChanName = in.readInt();
        }
        if (in.readByte() == 0)
        {
            chanNameTopLeftX = null;
        } else
        {
            chanNameTopLeftX = in.readInt();
        }
        if (in.readByte() == 0)
        {
            chanNameTopLeftY = null;
        } else
        {
            chanNameTopLeftY = in.readInt();
        }
        if (in.readByte() == 0)
        {
            chanNameLocation = null;
        } else
        {
            chanNameLocation = in.readInt();
        }
        // readString returns null when writeString was given null, so this string needs no
        // presence check.
        fontName = in.readString();
        if (in.readByte() == 0)
        {
            firstStreamOsdSize = null;
        } else
        {
            firstStreamOsdSize = in.readInt();
        }
        // chanName is followed directly by bitColor here; text2 is declared beside chanName but is
        // parceled last.
        chanName = in.readString();
        bitColor = in.readString();
        if (in.readByte() == 0)
        {
            secondStreamOsdSize = null;
        } else
        {
            secondStreamOsdSize = in.readInt();
        }
        if (in.readByte() == 0)
        {
            thirdStreamOsdSize = null;
        } else
        {
            thirdStreamOsdSize = in.readInt();
        }
        if (in.readByte() == 0)
        {
            isShowOSD = null;
        } else
        {
            isShowOSD = in.readInt();
        }
        if (in.readByte() == 0)
        {
            isDisplayWeek = null;
        } else
        {
            isDisplayWeek = in.readInt();
        }
        if (in.readByte() == 0)
        {
            oSDTopLeftX = null;
        } else
        {
            oSDTopLeftX = in.readInt();
        }
        if (in.readByte() == 0)
        {
            oSDTopLeftY = null;
        } else
        {
            oSDTopLeftY = in.readInt();
        }
        if (in.readByte() == 0)
        {
            timeLocation = null;
        } else
        {
            timeLocation = in.readInt();
        }
        if (in.readByte() == 0)
        {
            oSDType = null;
        } else
        {
            oSDType = in.readInt();
        }
        if (in.readByte() == 0)
        {
            oSDHourType = null;
        } else
        {
            oSDHourType = in.readInt();
        }
        // Read last to match the final write in writeToParcel.
        text2 = in.readString();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getBitColor()
    {
        return this.bitColor;
    }

    public String getChanName()
    {
        return this.chanName;
    }

    public String getText2()
    {
        return this.text2;
    }

    public void setText2(String text2)
    {
        this.text2 = text2;
    }

    public Integer getChanNameLocation()
    {
        return this.chanNameLocation;
    }

    public Integer getChanNameTopLeftX()
    {
        return this.chanNameTopLeftX;
    }

    public Integer getChanNameTopLeftY()
    {
        return this.chanNameTopLeftY;
    }

    public Integer getFirstStreamOsdSize()
    {
        return this.firstStreamOsdSize;
    }

    public String getFontName()
    {
        return this.fontName;
    }

    public Integer getIsDisplayWeek()
    {
        return this.isDisplayWeek;
    }

    public Integer getIsShowChanName()
    {
        return this.isShowChanName;
    }

    public Integer getIsShowOSD()
    {
        return this.isShowOSD;
    }

    public Integer getSecondStreamOsdSize()
    {
        return this.secondStreamOsdSize;
    }

    public Integer getThirdStreamOsdSize()
    {
        return this.thirdStreamOsdSize;
    }

    public Integer getTimeLocation()
    {
        return this.timeLocation;
    }

    public Integer getoSDHourType()
    {
        return this.oSDHourType;
    }

    public Integer getoSDTopLeftX()
    {
        return this.oSDTopLeftX;
    }

    public Integer getoSDTopLeftY()
    {
        return this.oSDTopLeftY;
    }

    public Integer getoSDType()
    {
        return this.oSDType;
    }

    public void setBitColor(String bitColor)
    {
        this.bitColor = bitColor;
    }

    public void setChanName(String chanName)
    {
        this.chanName = chanName;
    }

    public void setChanNameLocation(Integer chanNameLocation)
    {
        this.chanNameLocation = chanNameLocation;
    }

    public void setChanNameTopLeftX(Integer chanNameTopLeftX)
    {
        this.chanNameTopLeftX = chanNameTopLeftX;
    }

    public void setChanNameTopLeftY(Integer chanNameTopLeftY)
    {
        this.chanNameTopLeftY = chanNameTopLeftY;
    }

    public void setFirstStreamOsdSize(Integer firstStreamOsdSize)
    {
        this.firstStreamOsdSize = firstStreamOsdSize;
    }

    public void setFontName(String fontName)
    {
        this.fontName = fontName;
    }

    public void setIsDisplayWeek(Integer isDisplayWeek)
    {
        this.isDisplayWeek = isDisplayWeek;
    }

    public void setIsShowChanName(Integer isShowChanName)
    {
        this.isShowChanName = isShowChanName;
    }

    public void setIsShowOSD(Integer isShowOSD)
    {
        this.isShowOSD = isShowOSD;
    }

    public void setSecondStreamOsdSize(Integer secondStreamOsdSize)
    {
        this.secondStreamOsdSize = secondStreamOsdSize;
    }

    public void setThirdStreamOsdSize(Integer thirdStreamOsdSize)
    {
        this.thirdStreamOsdSize = thirdStreamOsdSize;
    }

    public void setTimeLocation(Integer timeLocation)
    {
        this.timeLocation = timeLocation;
    }

    public void setoSDHourType(Integer oSDHourType)
    {
        this.oSDHourType = oSDHourType;
    }

    public void setoSDTopLeftX(Integer oSDTopLeftX)
    {
        this.oSDTopLeftX = oSDTopLeftX;
    }

    public void setoSDTopLeftY(Integer oSDTopLeftY)
    {
        this.oSDTopLeftY = oSDTopLeftY;
    }

    public void setoSDType(Integer oSDType)
    {
        this.oSDType = oSDType;
    }

    /**
     * The field order here defines the parcel layout and must match the Parcel constructor line
     * for line.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Example: with isShowChanName = 1 this writes byte 1 and then int 1; with null it writes
        // only byte 0, and the reader then skips its readInt.
        if (isShowChanName == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            // Auto-unboxing is reached only in the non-null branch, so it cannot throw a
            // NullPointerException.
            dest.writeInt(isShowChanName);
        }
        if (chanNameTopLeftX == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(chanNameTopLeftX);
        }
        if (chanNameTopLeftY == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(chanNameTopLeftY);
        }
        if (chanNameLocation == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(chanNameLocation);
        }
        dest.writeString(fontName);
        if (firstStreamOsdSize == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(firstStreamOsdSize);
        }
        dest.writeString(chanName);
        dest.writeString(bitColor);
        if (secondStreamOsdSize == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(secondStreamOsdSize);
        }
        if (thirdStreamOsdSize == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(thirdStreamOsdSize);
        }
        if (isShowOSD == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(isShowOSD);
        }
        if (isDisplayWeek == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(isDisplayWeek);
        }
        if (oSDTopLeftX == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(oSDTopLeftX);
        }
        if (oSDTopLeftY == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(oSDTopLeftY);
        }
        if (timeLocation == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(timeLocation);
        }
        if (oSDType == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(oSDType);
        }
        if (oSDHourType == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(oSDHourType);
        }
        // Written last to match the Parcel constructor, which reads text2 after every Integer
        // field.
        dest.writeString(text2);
    }

    /**
     * The Parcelable contract requires this static CREATOR; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<IpcOSDBean> CREATOR = new Parcelable.Creator<IpcOSDBean>()
    {
        @Override
        public IpcOSDBean createFromParcel(Parcel source)
        {
            return new IpcOSDBean(source);
        }

        @Override
        public IpcOSDBean[] newArray(int size)
        {
            return new IpcOSDBean[size];
        }
    };
}
