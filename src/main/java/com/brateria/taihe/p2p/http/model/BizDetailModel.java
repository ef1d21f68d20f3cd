/*
 * Meets the BaseModel contract for its own type but declares no fields that JSON could fill.
 */
package com.brateria.taihe.p2p.http.model;

/**
 * 标的详情
 */
public class BizDetailModel implements BaseModel<BizDetailModel>{
    @Override
    public String toJson(BizDetailModel bizDetailModel) {
        return null;
    }

    @Override
    public BizDetailModel fromJson(String result) {
        return null;
    }
}
