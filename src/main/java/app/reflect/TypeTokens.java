/*
 * Holds one shared anonymous subclass of a_2.a_3 typed with Descriptor. Because it is a subclass,
 * the Descriptor type argument stays in its generic superclass signature.
 */
package app.reflect;

import app.descriptors.Descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.a_2;

import org.jetbrains.annotations.NotNull;

public final class TypeTokens {
   @NotNull
   public static final a_2.a_3<Descriptor> typeToken = new a_2.a_3<Descriptor>() {
   };
}
