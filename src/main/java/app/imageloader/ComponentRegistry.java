/*
 * Holds the image pipeline's components as five ordered lists. Mappers, keyers and fetchers are
 * each paired with the Class they apply to, alongside plain lists of interceptors and decoder
 * factories. A Builder is seeded from an existing registry's lists and can then append fetchers
 * and mappers, keeping the order they were registered in. The no-argument constructor starts with
 * all five lists empty.
 */
package app.imageloader;

import app.http.lookup.ValueExtractor;

import decode2.ImageDecoder;

import image.interceptor.ImageInterceptor;

import imagefetch.ImageFetcher;

import imagekey.CacheKeyer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class ComponentRegistry {
    public static final class Builder {
        @NotNull
        public final ArrayList interceptors;
        @NotNull
        public final ArrayList mappers;
        @NotNull
        public final ArrayList keyers;
        @NotNull
        public final ArrayList fetchers;
        @NotNull
        public final ArrayList decoders;

        /**
         * Each Builder list is the ArrayList that CollectionsKt.C0 returns for the registry's list
         * of the same kind.
         */
        public Builder(@NotNull ComponentRegistry registry) {
            this.interceptors = CollectionsKt.C0(registry.interceptors);
            this.mappers = CollectionsKt.C0(registry.mappers);
            this.keyers = CollectionsKt.C0(registry.keyers);
            this.fetchers = CollectionsKt.C0(registry.fetchers);
            this.decoders = CollectionsKt.C0(registry.decoders);
        }

        @NotNull
        public final void addFetcher(@NotNull ImageFetcher.Factory factory, @NotNull Class type) {
            // Appends the factory with the Class it serves; entries are not deduplicated, so
            // adding the same pair twice stores it twice.
            Pair pair = new Pair<>(factory, type);
            this.fetchers.add(pair);
        }

        @NotNull
        public final void addMapper(@NotNull ValueExtractor mapper, @NotNull Class type) {
            // Mappers are stored the same way as fetchers, as a (mapper, type) Pair at the end of
            // the list.
            Pair pair = new Pair<>(mapper, type);
            this.mappers.add(pair);
        }
    }

    @NotNull
    public final List<ImageInterceptor> interceptors;
    @NotNull
    public final List<Pair<ValueExtractor<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;
    @NotNull
    public final List<Pair<CacheKeyer<? extends Object>, Class<? extends Object>>> keyers;
    @NotNull
    public final List<Pair<ImageFetcher.Factory<? extends Object>, Class<? extends Object>>> fetchers;
    @NotNull
    public final List<ImageDecoder.Factory> decoders;

    public ComponentRegistry(List<? extends ImageInterceptor> interceptors,
            List<? extends Pair<? extends ValueExtractor<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> mappers,
            List<? extends Pair<? extends CacheKeyer<? extends Object>, ? extends Class<? extends Object>>> keyers,
            List<? extends Pair<? extends ImageFetcher.Factory<? extends Object>, ? extends Class<? extends Object>>> fetchers,
            List<? extends ImageDecoder.Factory> decoders) {
        // Keeps the list references it receives, only narrowing their generic types with unchecked
        // casts.
        this.interceptors = (List<ImageInterceptor>) interceptors;
        this.mappers = (List<Pair<ValueExtractor<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) mappers;
        this.keyers = (List<Pair<CacheKeyer<? extends Object>, Class<? extends Object>>>) (List) keyers;
        this.fetchers = (List<Pair<ImageFetcher.Factory<? extends Object>, Class<? extends Object>>>) (List) fetchers;
        this.decoders = (List<ImageDecoder.Factory>) decoders;
    }

    public ComponentRegistry() {
        // Passes EmptyList.INSTANCE for all five lists, so a default registry has no components.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
}
