/*
 * Stand-in for the obfuscated name of Gson's @SerializedName, used as @b(a = "KEY"). The adapters
 * (com.google.gson.e and l) name a field after it.
 */
package com.google.gson.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
    String a();
}
