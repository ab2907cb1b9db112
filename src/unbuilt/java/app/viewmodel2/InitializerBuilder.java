/*
 * Collects class and function pairs one at a time and turns them into an InitializerFactory.
 */
package app.viewmodel2;

import androidx.lifecycle.U_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qg.JvmClassMappingKt;

import rg.Function1;

import sg.Intrinsics;

import zg.KClass;

public final class InitializerBuilder {
    private final List initializers = new ArrayList();

    public final void addInitializer(KClass clazz, Function1 initializer) {
        Intrinsics.h(clazz, "clazz");
        Intrinsics.h(initializer, "initializer");
        this.initializers.add(new Initializer(JvmClassMappingKt.a(clazz), initializer));
    }

    public final U_2.b_2 build() {
        List list = this.initializers;
        // The list is copied into a new array, so initializers added after build don't reach a
        // factory already built.
        Initializer[] initializerArr = (Initializer[]) list.toArray(new Initializer[0]);
        return new InitializerFactory((Initializer[]) Arrays.copyOf(initializerArr, initializerArr.length));
    }
}
