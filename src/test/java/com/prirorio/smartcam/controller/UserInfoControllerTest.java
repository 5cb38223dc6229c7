/*
 * Tests that setting the signed-in user on the UserInfoController singleton also saves its token
 * and user id in the "user_login" preferences, and that logging out clears both.
 */
package com.prirorio.smartcam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import com.prirorio.smartcam.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoControllerTest {

    @Test
    public void signedInUserIsKeptAndSavedForAutoLoginThenClearedOnLogout() {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u42");
        user.setToken("tok42");
        // Besides keeping the bean, this call stores its token and id, which the
        // PreferenceController getters read back below.
        UserInfoController.getInstance().setUserInfoBean(user);

        assertSame(user, UserInfoController.getInstance().getUserInfoBean());
        SharedPreferences login = PreferenceController.getSharedPreferences("user_login");
        assertEquals("tok42", PreferenceController.getTid(login));
        assertEquals("u42", PreferenceController.getUid(login));

        // What MainAcitivty.exitLogin does.
        UserInfoController.getInstance().clean();
        // The saved token is removed separately from clean. Afterwards getTid returns an empty
        // string, not null.
        PreferenceController.removeTidUid(login);
        assertNull(UserInfoController.getInstance().getUserInfoBean());
        assertEquals("", PreferenceController.getTid(login));
    }
}
