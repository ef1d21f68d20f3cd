/*
 * Stand-in for the obfuscated name of Gson (com.google.gson.e): hands on to the real Gson 2.8.5,
 * naming fields by the obfuscated @b(a = "KEY") where one is given.
 */
package com.google.gson;

import java.lang.reflect.Type;

public class e {

    final Gson gson;

    public e() {
        this(new GsonBuilder());
    }

    e(GsonBuilder builder) {
        gson = builder.setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(java.lang.reflect.Field f) {
                com.google.gson.a.b name = f.getAnnotation(com.google.gson.a.b.class);
                return name != null ? name.a() : f.getName();
            }
        }).create();
    }

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /** fromJson */
    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
