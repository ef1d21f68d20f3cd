/*
 * Stand-in for the obfuscated name of Gson's @Expose, which the code uses as @a. Nothing reads it:
 * the adapters (com.google.gson.e and l) serialise every field, as the original build did.
 */
package com.google.gson.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a {
}
