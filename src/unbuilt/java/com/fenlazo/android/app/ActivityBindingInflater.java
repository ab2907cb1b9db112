package com.fenlazo.android.app;

import android.view.LayoutInflater;

import databinding.ActivityBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Function1 handed to the base activity so that it can inflate ActivityBinding from a
 * LayoutInflater.
 */
final class ActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivityBindingInflater instance = new ActivityBindingInflater();

    ActivityBindingInflater() {
        super(1, ActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/fenlazo/android/app/databinding/ActivityBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        // This untyped invoke only casts and forwards; an argument that is not a LayoutInflater
        // throws ClassCastException.
        return invoke((LayoutInflater) o);
    }

    public final ActivityBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityBinding.inflate(layoutInflater);
    }
}
