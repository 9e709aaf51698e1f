/*
 * Holds distinct one-digit string codes, 0 through 8, sorted under a discovery page heading and a
 * home page heading.
 */
package com.privenix.greendao.constant;

public class DataConstant {

    /**发现页面*/
    public static final String ACTIVITY_DETAIL_ASK = "0";//问答页面
    public static final String ACTIVITY_DETAIL_WONDERFUL = "1";//精彩页面
    public static final String ACTIVITY_EDIT_QUESTION = "2";//编辑问答页面
    public static final String ACTIVITY_EDIT_DYNAMIC = "3";//编辑精彩页面
    /**
     * Codes are not assigned in declaration order: 8 comes before 7 here, and 4 to 6 follow below,
     * so no code can be worked out from its position.
     */
    public static final String ACTIVITY_EDIT_PARTICIPATOR = "8";//编辑用户自己的参与数据
    public static final String ACTIVITY_DETAIL_ORGANIZATION = "7";//机构页面

    /**首页*/
    public static final String SPOT_ALL = "4";//全部景点
    public static final String SPOT_FOLLOW = "5";//已关注景点
    public static final String SPOT_ACTIVITY = "6";//景点的所有活动

}
