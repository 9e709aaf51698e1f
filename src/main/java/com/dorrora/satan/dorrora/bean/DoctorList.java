/*
 * Data holder for a list of doctors. Every field is private and has only a getter, so values are
 * filled from outside the class, for example by reflective JSON parsing.
 */
package com.dorrora.satan.dorrora.bean;

import java.util.List;

/**
 * 我的医生列表（app/patient/getDoctorList 的 object）
 */
public class DoctorList {
    /**
     * Stays null when it is never populated, so callers must handle a null list as well as an
     * empty one.
     */
    private List<DoctorListBean> doctorList;

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    /**
     * One doctor entry. Every field is a String, including type, so checks on it must compare
     * strings.
     */
    public static class DoctorListBean {
        private String id;
        private String name;
        private String photo;
        private String type;
        private String cname;
        private String zhicheng;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getCname() {
            return cname;
        }

        public String getZhicheng() {
            return zhicheng;
        }
    }
}
