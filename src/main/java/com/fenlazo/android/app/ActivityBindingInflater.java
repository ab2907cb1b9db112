/*
 * Adapts the static ContainerBinding.inflate into a Kotlin one-argument function; the untyped
 * invoke casts its argument and forwards it to the typed one.
 */
package com.fenlazo.android.app;

import android.view.LayoutInflater;

import app.binding3.ContainerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Function1 handed to the base activity so that it can inflate ContainerBinding from a
 * LayoutInflater.
 */
final class ContainerBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ContainerBindingInflater instance = new ContainerBindingInflater();

    ContainerBindingInflater() {
        super(1, ContainerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/binding3/ContainerBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        // Reached through the erased Function1 type, so an argument that is not a LayoutInflater
        // fails at this cast, and a null one fails the check below before inflate runs.
        return invoke((LayoutInflater) o);
    }

    public final ContainerBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ContainerBinding.inflate(layoutInflater);
    }
}
