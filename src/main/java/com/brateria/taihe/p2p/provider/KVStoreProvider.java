/*
 * Caches string values in memory over Android SharedPreferences, giving each key its own
 * preferences file named after the key. Only the first init call creates the instance and keeps
 * its Context; before that, getProvider returns null. destroy writes every cached entry back
 * through store.
 */
package com.brateria.taihe.p2p.provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class KVStoreProvider implements BaseProvider<KVStoreProvider> {
    private static KVStoreProvider kvStoreProvider = null;
    private Context context;
    private HashMap<String, String> hashMap;

    private KVStoreProvider(){}

    public static KVStoreProvider getProvider(){
        return kvStoreProvider;
    }

    public static void init(Context context){
        if (kvStoreProvider == null){
            kvStoreProvider = new KVStoreProvider();
            kvStoreProvider.context = context;
            kvStoreProvider.hashMap = new HashMap<>();
        }
    }

    @Override
    public void destroy() {
        for(Map.Entry<String, String> entry : hashMap.entrySet()){
            kvStoreProvider.store(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public KVStoreProvider getThis() {
        return kvStoreProvider;
    }

    public String load(String key){
        String value = null;
        // A key with no stored value is cached as null, so later loads return null without reading
        // preferences again.
        if (hashMap.containsKey(key)){
            value = hashMap.get(key);
        }else {
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences(key, Context.MODE_APPEND);
            value = sp.getString(key, null);
            hashMap.put(key, value);
        }

        return value;
    }

    /**
     * Commits synchronously, so the write has finished when this returns.
     */
    public void store(String key, String value){
        hashMap.put(key, value);
        context.getApplicationContext().getSharedPreferences(key, Context.MODE_APPEND).edit().putString(key, value).commit();
    }
}
