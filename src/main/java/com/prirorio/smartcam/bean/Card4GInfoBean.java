package com.prirorio.smartcam.bean;

/**
 * Card information of a third-party 4G card, as Gson reads it from the reply's data object. No
 * caller reads any of its values, so it declares no fields.
 */
public class Card4GInfoBean {

    /**
     * The card in the form the app shows for every card type; the order list and card type are
     * set on the result by the caller.
     */
    public Card4GInfoBean2 toCard4GInfoBean2() {
        // Every field of the result starts null until the caller sets card type and orders.
        return new Card4GInfoBean2();
    }
}
