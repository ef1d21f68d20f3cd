/*
 * Stand-in for the obfuscated name of GsonBuilder (com.google.gson.l). The code calls create() as
 * a() and then uses the result, sometimes typed l, as the Gson: a() gives this builder back, and
 * the builder parses and writes through the adapter e, which hands on to the real Gson.
 */
package com.google.gson;

public class l extends e {

    /** create */
    public l a() {
        return this;
    }
}
