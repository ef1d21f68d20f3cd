/*
 * Parses a bank-card query response: fromJson maps the "BANKCARDS" array to
 * BankCardsQueryItemModel entries and "TOTALRECORD" to an int.
 */
package com.brateria.taihe.p2p.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class BankCardsQueryModel implements BaseModel<BankCardsQueryModel>{
    /**
     * Gson runs the implicit no-arg constructor first, so this empty list survives when the key is
     * absent, while an explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("BANKCARDS")
    private List<BankCardsQueryItemModel> BANKCARDS = new ArrayList<BankCardsQueryItemModel>();
    /**
     * TOTALRECORD is taken as the server reports it and is never compared with the size of
     * BANKCARDS here.
     */
    @Expose
    @SerializedName("TOTALRECORD")
    private int TOTALRECORD;

    public List<BankCardsQueryItemModel> getBANKCARDS() {
        return BANKCARDS;
    }

    public int getTOTALRECORD() {
        return TOTALRECORD;
    }

    public void setBANKCARDSs(List<BankCardsQueryItemModel> BANKCARDS) {
        this.BANKCARDS = BANKCARDS;
    }

    public void setTOTALRECORD(int TOTALRECORD) {
        this.TOTALRECORD = TOTALRECORD;
    }



    @Override
    public String toJson(BankCardsQueryModel bankCardsQueryModel) {
        return null;
    }

    @Override
    public BankCardsQueryModel fromJson(String result) {
        return new GsonBuilder().create().fromJson(result,BankCardsQueryModel.class);
    }
}
