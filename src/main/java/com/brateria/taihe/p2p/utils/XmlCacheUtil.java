/*
 * Caches objects as Gson JSON strings in named SharedPreferences files, with one XmlCacheUtil per
 * file name kept in a weak map. Each entry's key is the caller's key followed by a class name, so
 * a get finds only what save wrote when the class names match.
 */
package com.brateria.taihe.p2p.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brateria.taihe.p2p.ThApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.WeakHashMap;

/**
 * 
* @ClassName: XmlCacheUtil 
* @Description: 缓存sharepreference 
*
 */
public class XmlCacheUtil {
    /**
     * Weak keys: an entry can be dropped once its name string is no longer strongly referenced,
     * and getInstance then builds a new wrapper over the same file.
     */
    private static WeakHashMap<Object, XmlCacheUtil> cacheMap = new WeakHashMap<Object, XmlCacheUtil>();
    private SharedPreferences sharedPreferences;

    public static XmlCacheUtil getInstance() {
        String name = ThApplication.getInstance().getClass().getName();
        return getInstance(name);
    }

    public static XmlCacheUtil getInstance(String name) {
        XmlCacheUtil xmlCacheUtil = cacheMap.get(name);
        if (xmlCacheUtil == null) {
            xmlCacheUtil = new XmlCacheUtil();
            xmlCacheUtil.sharedPreferences = ThApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
            cacheMap.put(name, xmlCacheUtil);
        }
        return xmlCacheUtil;
    }

    public <T> T get(String key, Type type) {
        String json = sharedPreferences.getString(key + typeName(type), null);
        if (json != null) {
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    /**
     * Reduces a generic type to its raw class name; for example, a List<String> type gives
     * "java.util.List", which misses data that save stored under "java.util.ArrayList".
     */
    private static String typeName(Type type) {
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    public <T> T get(String key, Class<T> cls) {
        String json = sharedPreferences.getString(key + cls.getName(), null);
        if (json != null) {
            return new Gson().fromJson(json, cls);
        }
        return null;
    }

    public <T> T get(Class<T> cls) {
        // Reads the entry that save(T) wrote, which is keyed by the class name alone.
        String json = sharedPreferences.getString(cls.getName(), null);
        if (json != null) {
            return new Gson().fromJson(json, cls);
        }
        return null;
    }

    public <T> void save(String key, T data) {
        if (data != null) {
            String json = new Gson().toJson(data);
            // The runtime class name is appended; for example, key "list" with an ArrayList is
            // stored as "listjava.util.ArrayList".
            sharedPreferences.edit().putString(key + data.getClass().getName(), json).commit();
        }
    }

    public <T> void save(T data) {
        if (data != null) {
            String json = new Gson().toJson(data);
            sharedPreferences.edit().putString(data.getClass().getName(), json).commit();
        } else { // save(null) empties the cache, as logout and a 401 mean it to
            sharedPreferences.edit().clear().commit();
        }
    }
}
