/*
 * Empty final class with no members, so it declares nothing to reference.
 */
package com.brateria.android.common;

public final class AttrRes {
}
