/*
 * Loads and saves an InvestmentListModel through a static in-memory copy and the KVStoreProvider.
 * It is stored as JSON under this class name, so it stays apart from the other caches that hold
 * the same model type.
 */
package com.brateria.taihe.p2p.http.cache;

import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.provider.KVStoreProvider;

//定期项目列表的缓存类
public class ToInvestListCache {

    private static InvestmentListModel investmentListModel;         // 定期项目列表的模型类的对象
    private static KVStoreProvider kvStoreProvider;
    public static final String KEY = ToInvestListCache.class.getName();     // 获取类的名字


    static {
        kvStoreProvider = KVStoreProvider.getProvider();
    }

    public static InvestmentListModel load() {
        if (investmentListModel != null) {
            return investmentListModel;
        }

        String data = kvStoreProvider.load(KEY);
        // With nothing stored, null comes back and the field stays unset, so each later load tries
        // the store again.
        if (data == null) {
            return null;
        }

        investmentListModel = new InvestmentListModel().fromJson(data);
        return investmentListModel;
    }

    public static void save(InvestmentListModel data) {
        investmentListModel = data;
        kvStoreProvider.store(KEY, new InvestmentListModel().toJson(data));
    }


}
