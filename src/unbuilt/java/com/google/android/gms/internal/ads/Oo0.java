/*
 * Declares an abstract subclass of oj0 that adds no members.
 */
package com.google.android.gms.internal.ads;

public abstract class Oo0 extends oj0 {
}
