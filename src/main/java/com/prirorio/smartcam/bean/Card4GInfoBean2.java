/*
 * Holds a 4G card's type and its data plan orders in one form for every card type, passed between
 * components as a Parcelable. cardType is parcelled as its enum name, and orderInfo as a typed
 * list of Card4gOrderInfoBean2.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Information of a 4G card: which kind of card it is and its data plan orders.
 */
public class Card4GInfoBean2 implements Parcelable {

    /**
     * The constant names are what the parcel stores. Renaming a constant breaks reading any parcel
     * that still holds the old name.
     */
    public enum CardType {
        TianjiOnlineCard,
        EastCard
    }

    private CardType cardType;
    private List<Card4gOrderInfoBean2> orderInfo;

    public Card4GInfoBean2() {
    }

    protected Card4GInfoBean2(Parcel in) {
        // A null name means no card type was set. Any other name goes through valueOf, which
        // throws IllegalArgumentException for a name that matches no constant.
        String type = in.readString();
        cardType = type == null ? null : CardType.valueOf(type);
        // A list written as null comes back null.
        orderInfo = in.createTypedArrayList(Card4gOrderInfoBean2.CREATOR);
    }

    public static final Creator<Card4GInfoBean2> CREATOR = new Creator<Card4GInfoBean2>() {
        @Override
        public Card4GInfoBean2 createFromParcel(Parcel in) {
            return new Card4GInfoBean2(in);
        }

        @Override
        public Card4GInfoBean2[] newArray(int size) {
            return new Card4GInfoBean2[size];
        }
    };

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setOrderInfo(List<Card4gOrderInfoBean2> orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the constant's name rather than its ordinal, so reordering the constants keeps
        // parcels readable.
        dest.writeString(cardType == null ? null : cardType.name());
        dest.writeTypedList(orderInfo);
    }
}
