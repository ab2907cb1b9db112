/*
 * Wraps the image cache's load method as a two-argument Kotlin function so it can be passed to
 * Flow.map. invoke casts the image resource and the continuation, then forwards both to load on
 * the receiver given at construction.
 */
package app.marker;

import app.cache.Analytics;

import dev.icerock.moko.resources.ImageResource;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ImageFetchRef extends FunctionReferenceImpl implements Function2 {
    ImageFetchRef(Object imageCache) {
        super(2, imageCache, Analytics.class, "load",
                "load(Ldev/icerock/moko/resources/ImageResource;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object fetch(ImageResource resource, Continuation continuation) {
        return ((Analytics) receiver).load(resource, continuation);
    }

    @Override
    public Object invoke(Object resource, Object continuation) {
        return fetch((ImageResource) resource, (Continuation) continuation);
    }
}
