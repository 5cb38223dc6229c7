package com.prirorio.smartcam.bean;

/**
 * Content of the QR code a device shows for password recovery, as Gson reads it. model 1
 * means the temporary password is shown in the app.
 */
public class FindDevPwd {

    private String sn;
    /**
     * Integer, so a code without model reads as null; unboxing a null model throws, so check
     * before comparing it with 1.
     */
    private Integer model;
    /**
     * The snake_case name is the key in the code, since Gson maps by field name.
     */
    private String temp_password;
    private String phone;
    private String email;
    private String test_self;

    public String getEmail() {
        return email;
    }

    public Integer getModel() {
        return model;
    }

    public String getPhone() {
        return phone;
    }

    public String getSn() {
        return sn;
    }

    public String getTemp_password() {
        return temp_password;
    }

    public String getTest_self() {
        return test_self;
    }

    public void setModel(Integer model) {
        this.model = model;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
