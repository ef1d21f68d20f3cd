package com.brateria.taihe.p2p.http.model;

import com.google.gson.a.a;
import com.google.gson.a.b;
import com.google.gson.l;

import java.util.List;

/**
 * Paged message list. DETAIL has no initialiser, so on a new instance getDETAIL returns null
 * rather than an empty list. Check for null before iterating.
 */
public class MsgCenterListModel implements BaseModel<MsgCenterListModel> {

    @a
    @b(a = "TOTALPAGE")
    private int TOTALPAGE;

    @a
    @b(a = "CURRENTPAGE")
    private int CURRENTPAGE;

    @a
    @b(a = "TOTALRECORD")
    private int TOTALRECORD;

    @a
    @b(a = "CURRENTRECORD")
    private int CURRENTRECORD;

    @a
    @b(a = "DETAIL")
    private List<MsgCenterListItemModel> DETAIL;

    @Override
    public MsgCenterListModel fromJson(String json) {
        // This leaves the receiver's fields untouched and only returns the parsed object. Callers
        // must use the return value.
        l gson = new l().a();
        MsgCenterListModel result = gson.a(json, MsgCenterListModel.class);
        return result;
    }

    @Override
    public String toJson(MsgCenterListModel t) {
        return null;
    }

    /**
     * @return the tOTALPAGE
     */
    public int getTOTALPAGE() {
        return TOTALPAGE;
    }

    /**
     * @param tOTALPAGE the tOTALPAGE to set
     */
    public void setTOTALPAGE(int tOTALPAGE) {
        TOTALPAGE = tOTALPAGE;
    }

    /**
     * @return the cURRENTPAGE
     */
    public int getCURRENTPAGE() {
        return CURRENTPAGE;
    }

    /**
     * @param cURRENTPAGE the cURRENTPAGE to set
     */
    public void setCURRENTPAGE(int cURRENTPAGE) {
        CURRENTPAGE = cURRENTPAGE;
    }

    /**
     * @return the tOTALRECORD
     */
    public int getTOTALRECORD() {
        return TOTALRECORD;
    }

    /**
     * @param tOTALRECORD the tOTALRECORD to set
     */
    public void setTOTALRECORD(int tOTALRECORD) {
        TOTALRECORD = tOTALRECORD;
    }

    /**
     * @return the cURRENTRECORD
     */
    public int getCURRENTRECORD() {
        return CURRENTRECORD;
    }

    /**
     * @param cURRENTRECORD the cURRENTRECORD to set
     */
    public void setCURRENTRECORD(int cURRENTRECORD) {
        CURRENTRECORD = cURRENTRECORD;
    }

    /**
     * @return the dETAIL
     */
    public List<MsgCenterListItemModel> getDETAIL() {
        return DETAIL;
    }

    /**
     * @param arrayList the dETAIL to set
     */
    public void setDETAIL(List<MsgCenterListItemModel> arrayList) {
        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show through getDETAIL.
        DETAIL = arrayList;
    }

}
