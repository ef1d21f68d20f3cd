/*
 * A contract for models that convert between themselves and JSON text in both directions.
 */
package com.brateria.taihe.p2p.http.model;

/**
 * 数据模型基类
 */
public interface BaseModel<T> {

    public String toJson(T model);

    public T fromJson(String result);

}
