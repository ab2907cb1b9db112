package com.velvetec.ecomsdk.data.error;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SdkExceptionKt {
    @NotNull
    public static final SdkException toSdkException(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        return new SdkException(-1, throwable.getMessage());
    }
}
