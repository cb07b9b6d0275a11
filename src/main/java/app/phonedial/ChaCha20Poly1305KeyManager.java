/*
 * Gathers three separate helpers behind a singleton. The first is a structural equivalence check
 * for type references, done through a repository of type operations. The second opens and closes
 * Android trace sections along a chain of parent sections on the current thread. The third creates
 * a new ChaCha20-Poly1305 key record from key parameters. The class also exposes a feature flag
 * read from a measurement flag supplier. The two equivalence methods call each other: each
 * argument type goes back through areEquivalentExpr, which unwraps simple or flexible types and
 * compares again.
 */
package app.phonedial;

import android.os.Trace;

import callbacks.StateHolder;

import com.google.android.gms.internal.firebase_auth_api.A3_2;
import com.google.android.gms.internal.firebase_auth_api.A6_2;
import com.google.android.gms.internal.firebase_auth_api.L6_2;
import com.google.android.gms.internal.firebase_auth_api.O8_2;
import com.google.android.gms.internal.firebase_auth_api.Q2_2;
import com.google.android.gms.internal.firebase_auth_api.i8_2;
import com.google.android.gms.internal.firebase_auth_api.n4_2;
import com.google.android.gms.internal.measurement.Jb_2;
import com.google.android.gms.internal.measurement.bc_2;
import com.google.android.gms.internal.measurement.y2_2;

import app.flags.FeatureFlags;
import app.flags.FlagRegistry;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import typemodel.FlexibleTypeRef;
import typemodel.SimpleTypeRef;

import typesystem.AuthStatus;
import typesystem.CheckoutMethodsRepository;
import typesystem.DurationDiscountsRemoteDataSourceImpl;
import typesystem.GetStartedEvents;

public final class ChaCha20Poly1305KeyManager implements A6_2, StateHolder, FeatureFlags {
    @Override
    public Object getFlagValue() {
        List entries = FlagRegistry.ENTRIES;
        return y2_2.b.get().zzb();
    }

    public static final int VERSION = 0;
    public static final ChaCha20Poly1305KeyManager INSTANCE = new ChaCha20Poly1305KeyManager();

    /**
     * Checks whether two types match in argument count, nullability, constructor and arguments.
     */
    public static boolean areEquivalent(CheckoutMethodsRepository checkoutMethodsRepository, GetStartedEvents expr, GetStartedEvents expr2) {
        // Cheap checks run first: argument counts, nullability marks, whether each side has a
        // definitely-not-null form, and constructor equality. Any mismatch returns false without
        // looking at the arguments.
        if (checkoutMethodsRepository.argumentCount(expr) == checkoutMethodsRepository.argumentCount(expr2)
                && checkoutMethodsRepository.isMarkedNullable(expr) == checkoutMethodsRepository.isMarkedNullable(expr2)
                && (checkoutMethodsRepository.definitelyNotNullType(expr) == null) == (checkoutMethodsRepository.definitelyNotNullType(expr2) == null)
                && checkoutMethodsRepository.areEqualConstructors(checkoutMethodsRepository.typeConstructor(expr), checkoutMethodsRepository.typeConstructor(expr2))) {
            // If the repository reports identical arguments, the argument-by-argument walk is
            // skipped.
            if (!checkoutMethodsRepository.identicalArguments(expr, expr2)) {
                int count = checkoutMethodsRepository.argumentCount(expr);
                for (int i = 0; i < count; i++) {
                    AuthStatus argument = checkoutMethodsRepository.getArgument(expr, i);
                    AuthStatus otherArgument = checkoutMethodsRepository.getArgument(expr2, i);
                    // Arguments match when both are star projections. They also match when neither
                    // is a star projection, their variances are equal, and their types are
                    // equivalent recursively. For example, an out String argument against an in
                    // String argument fails on variance.
                    if (checkoutMethodsRepository.isStarProjection(argument) != checkoutMethodsRepository.isStarProjection(otherArgument)
                            || !checkoutMethodsRepository.isStarProjection(argument)
                            && (checkoutMethodsRepository.getVariance(argument) != checkoutMethodsRepository.getVariance(otherArgument)
                            || !areEquivalentExpr(checkoutMethodsRepository, checkoutMethodsRepository.getType(argument), checkoutMethodsRepository.getType(otherArgument)))) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    public static boolean areEquivalentExpr(CheckoutMethodsRepository checkoutMethodsRepository, DurationDiscountsRemoteDataSourceImpl expr, DurationDiscountsRemoteDataSourceImpl expr2) {
        // The same reference on both sides is equivalent without any further checks.
        if (expr != expr2) {
            SimpleTypeRef expressionLiteral = checkoutMethodsRepository.asSimpleType(expr);
            SimpleTypeRef expressionLiteral2 = checkoutMethodsRepository.asSimpleType(expr2);
            // When both sides are simple types, they are compared directly. Otherwise both must be
            // flexible types with equivalent lower and upper bounds, and if either side is not
            // flexible the result is false.
            if (expressionLiteral != null && expressionLiteral2 != null) {
                return areEquivalent(checkoutMethodsRepository, expressionLiteral, expressionLiteral2);
            }
            FlexibleTypeRef structuredCallExpr = checkoutMethodsRepository.asFlexibleType(expr);
            FlexibleTypeRef structuredCallExpr2 = checkoutMethodsRepository.asFlexibleType(expr2);
            if (structuredCallExpr == null || structuredCallExpr2 == null
                    || !areEquivalent(checkoutMethodsRepository, checkoutMethodsRepository.lowerBound(structuredCallExpr), checkoutMethodsRepository.lowerBound(structuredCallExpr2))
                    || !areEquivalent(checkoutMethodsRepository, checkoutMethodsRepository.upperBound(structuredCallExpr), checkoutMethodsRepository.upperBound(structuredCallExpr2))) {
                return false;
            }
        }
        return true;
    }

    public static void beginNestedTrace(bc_2 section) {
        // The base case is a section owned by another thread or with no parent. It opens the
        // zzd-named section and then its own. For a chain in which B's parent A is the base,
        // beginNestedTrace(B) recurses to A, which opens two sections, and then opens B, so three
        // sections in all.
        if (section.zza() != Thread.currentThread() || section.zzb() == null) {
            Trace.beginSection(section.zzd());
            beginTraceSection(section);
            return;
        }
        beginNestedTrace(section.zzb());
        beginTraceSection(section);
    }

    public static void endNestedTrace(bc_2 section) {
        // Mirrors beginNestedTrace. Each child closes one section and recurses to its parent, and
        // the base closes two. A chain of n sections therefore closes n + 1, matching the begins,
        // provided the chain is unchanged between the two calls.
        if (section.zza() != Thread.currentThread() || section.zzb() == null) {
            Trace.endSection();
            Trace.endSection();
            return;
        }
        Trace.endSection();
        endNestedTrace(section.zzb());
    }

    public static void beginTraceSection(bc_2 section) {
        String name = section.zze();
        AtomicReference registry = Jb_2.a;
        // Trace section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    @Override
    public L6_2 a(Q2_2 keyFormat) throws GeneralSecurityException {
        // Any other parameter type causes a ClassCastException here.
        A3_2 parameters = (A3_2) keyFormat;
        O8_2.a_2 builder = O8_2.v();
        builder.j("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        builder.k(i8_2.w().f());
        builder.i(n4_2.b(parameters.a));
        // The key data carries the ChaCha20Poly1305Key type URL, a newly built key value, and an
        // output prefix taken from the parameters.
        return L6_2.a((O8_2) builder.e());
    }
}
