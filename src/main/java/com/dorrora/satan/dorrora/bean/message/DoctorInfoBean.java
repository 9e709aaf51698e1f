/*
 * Read-only holder for one doctor's profile. It has eight string fields, from id, name, photo and
 * hospital through jianjie, and each is exposed by a getter. There are no setters, so values are
 * filled reflectively from outside the class.
 */
package com.dorrora.satan.dorrora.bean.message;

/**
 * 医生简介（app/patient/getDoctorInfo 的 object）
 */
public class DoctorInfoBean {
    private String id;
    private String name;
    private String photo;
    private String hospital;
    private String keshi;
    private String zhicheng;
    private String zhuanchang;
    private String jianjie;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHospital() {
        return hospital;
    }

    public String getKeshi() {
        return keshi;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public String getZhuanchang() {
        return zhuanchang;
    }

    public String getJianjie() {
        return jianjie;
    }
}
