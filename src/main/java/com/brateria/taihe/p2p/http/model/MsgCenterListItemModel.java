/*
 * Holds one message-center entry as five strings bound to CONTENT, MESSAGEID, READSTATE, SENDTIME
 * and TITLE, alongside three int codes for choosing which messages to list. It has no parsing
 * method of its own and is filled through the Gson annotations on its fields.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsgCenterListItemModel {

    /** 全部消息 **/
    public static final int ALL = 0;
    /** 未读消息 **/
    public static final int UN_READ = 1;
    /** 已读消息 **/
    public static final int READ = 2;

    @Expose
    @SerializedName("CONTENT")
    private String CONTENT;

    @Expose
    @SerializedName("MESSAGEID")
    private String MESSAGEID;

    /**
     * READSTATE keeps the raw string from the response. Nothing in this class maps it to ALL,
     * UN_READ or READ, which are the ints 0, 1 and 2.
     */
    @Expose
    @SerializedName("READSTATE")
    private String READSTATE;

    @Expose
    @SerializedName("SENDTIME")
    private String SENDTIME;

    @Expose
    @SerializedName("TITLE")
    private String TITLE;

    public String getCONTENT() {
        return CONTENT;
    }

    public String getMESSAGEID() {
        return MESSAGEID;
    }




    public String getREADSTATE() {
        return READSTATE;
    }

    public String getSENDTIME() {
        return SENDTIME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public void setMESSAGEID(String MESSAGEID) {
        this.MESSAGEID = MESSAGEID;
    }



    public void setREADSTATE(String READSTATE) {
        this.READSTATE = READSTATE;
    }

    public void setSENDTIME(String SENDTIME) {
        this.SENDTIME = SENDTIME;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

}
