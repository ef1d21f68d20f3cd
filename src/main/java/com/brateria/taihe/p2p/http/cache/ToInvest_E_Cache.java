/*
 * Pairs a static Investment_E_Model with a KVStoreProvider entry keyed by the class name. load
 * reads memory first and only touches the store while the field is null.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.Investment_E_Model;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

// 看他的模型对对象(即实体类的实例)进行存储和加载
public class ToInvest_E_Cache {

    private static Investment_E_Model e_Model;
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = ToInvest_E_Cache.class.getName();

    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }


    //e_Model为空对其加载并返回加载后的内容(也就是数据)，
    //内容不为空的话，直接返回
    public static Investment_E_Model load() {

        if (e_Model != null) {
            return e_Model;
        }

        String data = kvStoreProvider.load(KEY);
        // An empty store gives null without setting the field, so a value saved or stored later is
        // still picked up.
        if (data == null) {
            return null;
        }

        e_Model = new Investment_E_Model().fromJson(data);
        return e_Model;
    }


    //将对象做存储，并赋值给该类的对应变量
    public static void save(Investment_E_Model data) {
        e_Model = data;
        kvStoreProvider.store(KEY, new Investment_E_Model().toJson(data));
    }
}
