/*
 * Holds a list of reward rows under DETAIL as plain fields, with no Gson annotations and no
 * parsing method.
 */
package com.brateria.taihe.p2p.http.model;

import java.util.List;

/**
 * 邀请奖励model
 *
 */
public class InviteRewardModel {

    /**
     * This is a non-static inner class, so creating one in Java needs an enclosing
     * InviteRewardModel, as in model.new InviteRewardItemModel(). All three values, the reward
     * included, are strings.
     */
    public class InviteRewardItemModel {

        private String DESCRIPTION; // 奖励描述

        private String REWARD; // 奖励

        private String TIME; // 时间

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public String getREWARD() {
            return REWARD;
        }

        public String getTIME() {
            return TIME;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public void setREWARD(String REWARD) {
            this.REWARD = REWARD;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

    }

    /**
     * Null until it is set. The getter returns the stored list itself, so changes made to that
     * list show in this model.
     */
    private List<InviteRewardItemModel> DETAIL;

    public List<InviteRewardItemModel> getDETAIL() {
        return DETAIL;
    }

    public void setDETAIL(List<InviteRewardItemModel> DETAIL) {
        this.DETAIL = DETAIL;
    }

}
