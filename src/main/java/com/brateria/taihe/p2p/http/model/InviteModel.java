/*
 * Holds an invite result as a list of DetailItem rows and a link string, kept as plain fields with
 * no Gson annotations and no parsing method.
 */
package com.brateria.taihe.p2p.http.model;

import java.util.List;

/**
 * 邀请好友返回的数据类
 *
 */
public class InviteModel {

    /**
     * DetailItem is a non-static inner class, so Java code that creates one needs an enclosing
     * instance, written as invite.new DetailItem(). All three of its values are strings.
     */
    public class DetailItem {

        private String DESCRIPTION; // 奖励描述

        private String TIME; // 时间

        private String USERNAME; // 受邀用户名

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public String getTIME() {
            return TIME;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

    }

    private List<DetailItem> DETAIL; // 返回的推荐列表数据

    private String INVITEURL; // 返回的推荐url

    public List<DetailItem> getDETAIL() {
        return DETAIL;
    }

    public String getINVITEURL() {
        return INVITEURL;
    }

    public void setDETAIL(List<DetailItem> DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setINVITEURL(String INVITEURL) {
        this.INVITEURL = INVITEURL;
    }

}
