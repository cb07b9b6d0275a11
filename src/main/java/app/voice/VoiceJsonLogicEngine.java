/*
 * Two unrelated services share this class, chosen by the constructor argument. With 1 it holds a
 * native-library loader and installer; with any other value it is a JSON Logic evaluator whose
 * operation registry and parse cache are concurrent maps. In evaluator mode, register adds
 * operations and clears the built evaluator, and evaluate parses and caches an expression,
 * rebuilds the evaluator if it is missing, then runs it against a data map. Every method casts the
 * shared fields to the type its mode stored, so calling a method from the other mode throws
 * ClassCastException.
 */
package app.voice;

import app.flags.JsonParser;
import app.scroll.GetStartedEvents;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import logicops.LookaheadDelegate;
import logicops.OnboardingPanelKt;
import logicops.CoroutineScope;
import logicops.ComposedOperation;
import logicops.FinalOperation;
import logicops.CallAccessTokensRepositoryImpl;
import logicops.DurationDiscountsRemoteDataSourceImpl;
import logicops.StandaloneOperation;
import logicops.SecondPhonePricingRemoteDataSourceImpl;
import logicops.AuthStatus;
import logicops.IntroBodyLambda;
import logicops.IntroFooterLambda;
import logicops.CheckoutMethodsRepository;
import logicops.ContentHeaderLambda;
import logicops.SecondPhonePricesRepositoryImpl;
import logicops.ContentNegotiationKt2;
import logicops.ExtraOperation;
import logicops.DetailContent;
import logicops.PairedOperations;
import logicops.BaseOperation;

import logicast.LogicNode;
import logiceval.LogicEvaluator;
import logiceval.LogicExpression;

import nativelib.LibraryInstaller;
import nativelib.LibraryLoader;

import io.github.jamsesso.jsonlogic.ast.JsonLogicParseException;
import io.github.jamsesso.jsonlogic.evaluator.JsonLogicEvaluationException;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class VoiceJsonLogicEngine {

    /**
     * In evaluator mode this is the LogicEvaluator, built lazily from the registry and null until
     * the first evaluate and again after each register; in mode 1 it holds the LibraryInstaller.
     */
    public Object evaluator;
    /**
     * In evaluator mode this is the parsed-expression cache, keyed by the raw JSON string; in mode
     * 1 it is an empty HashSet.
     */
    public final Serializable cache;
    /**
     * In evaluator mode this is the operation map keyed by LogicExpression.key(); in mode 1 it is
     * the LibraryLoader.
     */
    public final Object registry;

    public VoiceJsonLogicEngine(int i) {
        LibraryLoader libraryLoader;
        LibraryInstaller libraryInstaller;
        // Any argument other than 1, including 0 or a negative value, selects evaluator mode, and
        // the early return keeps the mode-1 assignments below from running.
        if (i != 1) {
            this.cache = new ConcurrentHashMap();
            this.registry = new ConcurrentHashMap();
            // Order matters only for duplicate keys: a later registration with the same key
            // replaces the earlier operation.
            register(ContentNegotiationKt2.FIRST);
            register(ContentNegotiationKt2.SECOND);
            register(ContentNegotiationKt2.THIRD);
            register(ContentNegotiationKt2.FOURTH);
            register(ContentNegotiationKt2.FIFTH);
            register(ContentNegotiationKt2.SIXTH);
            register(ContentNegotiationKt2.SEVENTH);
            register(LookaheadDelegate.FIRST);
            register(LookaheadDelegate.SECOND);
            register(LookaheadDelegate.THIRD);
            register(LookaheadDelegate.FOURTH);
            register(AuthStatus.FIRST);
            register(AuthStatus.SECOND);
            register(StandaloneOperation.INSTANCE);
            register(IntroFooterLambda.INSTANCE);
            register(CoroutineScope.INSTANCE);
            register(ComposedOperation.INSTANCE);
            register(PairedOperations.FIRST);
            register(PairedOperations.SECOND);
            register(ContentHeaderLambda.FIRST);
            register(ContentHeaderLambda.SECOND);
            register(CheckoutMethodsRepository.INSTANCE);
            register(SecondPhonePricesRepositoryImpl.INSTANCE);
            register(SecondPhonePricingRemoteDataSourceImpl.INSTANCE);
            register(OnboardingPanelKt.INSTANCE);
            register(BaseOperation.INSTANCE);
            register(CallAccessTokensRepositoryImpl.FIRST);
            register(CallAccessTokensRepositoryImpl.SECOND);
            register(ExtraOperation.INSTANCE);
            register(IntroBodyLambda.INSTANCE);
            register(DurationDiscountsRemoteDataSourceImpl.INSTANCE);
            register(FinalOperation.INSTANCE);
            register(DetailContent.FIRST);
            register(DetailContent.SECOND);
            return;
        }
        // Mode 1 puts the loader and installer in the shared fields, so register and evaluate,
        // which cast those fields to maps, throw on this instance.
        HashSet hashSet = new HashSet();
        libraryLoader = new LibraryLoader();
        libraryInstaller = new LibraryInstaller();
        this.cache = hashSet;
        this.registry = libraryLoader;
        this.evaluator = libraryInstaller;
    }

    // Formats the message; the result is not used.
    public static void logDebug(String str, Object... objArr) {
        // Locale.US fixes the number formatting, and a pattern that does not match its arguments
        // still throws IllegalFormatException even though the text is dropped.
        String.format(Locale.US, str, objArr);
    }

    /**
     * Truthiness rules: null, false, zero, NaN, and empty strings, collections and arrays are
     * false; everything else is true.
     */
    public static boolean isTruthy(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        if (obj instanceof Number) {
            // NaN needs its own check because NaN != 0.0 is true, so without it Double.NaN would
            // count as true; the Float branch below applies the same rule.
            if (obj instanceof Double) {
                Double dValueOf = Double.valueOf(((Double) obj).doubleValue());
                if (dValueOf.isNaN()) {
                    return false;
                }
                if (dValueOf.isInfinite()) {
                    return true;
                }
            }
            if (obj instanceof Float) {
                Float fValueOf = Float.valueOf(((Float) obj).floatValue());
                if (fValueOf.isNaN()) {
                    return false;
                }
                if (fValueOf.isInfinite()) {
                    return true;
                }
            }
            // All other numbers are compared through doubleValue: Integer 0 and -0.0 both give
            // false (because -0.0 == 0.0), and Long 5 gives true.
            return ((Number) obj).doubleValue() != 0.0d;
        }
        if (obj instanceof String) {
            return true ^ ((String) obj).isEmpty();
        }
        if (obj instanceof Collection) {
            return true ^ ((Collection) obj).isEmpty();
        }
        // Arrays of any element type, primitive or not, are measured through reflection; for
        // example, new int[0] is false.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) > 0;
        }
        // Maps and any other object count as true, even when empty, because Map is not a
        // Collection.
        return true;
    }

    /**
     * Stores the operation under its key and drops the built evaluator, so the next evaluate
     * builds one that sees the new entry.
     */
    public final void register(LogicExpression expression) {
        ((ConcurrentHashMap) this.registry).put(expression.key(), expression);
        this.evaluator = null;
    }

    /**
     * Parses the JSON Logic text in str once per distinct string, then evaluates it against the
     * data in map.
     */
    public final Object evaluate(String str, HashMap map) throws JsonLogicParseException, JsonLogicEvaluationException {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.cache;
        // The cache lookup uses the exact string, so the same rule written with different
        // whitespace is parsed and stored again.
        if (!concurrentHashMap.containsKey(str)) {
            try {
                // The text is first read as a JSON tree, then turned into a LogicNode rooted at
                // path "$"; if parsing fails, nothing is stored.
                concurrentHashMap.put(str, GetStartedEvents.parse(JsonParser.parse(str), "$"));
            } catch (JsonSyntaxException e) {
                // Gson syntax errors are rethrown as the checked JsonLogicParseException that this
                // method declares.
                throw new JsonLogicParseException(e);
            }
        }
        // The evaluator is built here rather than in the constructor, so it includes every
        // registration made before this call.
        if (((LogicEvaluator) this.evaluator) == null) {
            this.evaluator = new LogicEvaluator((ConcurrentHashMap) this.registry);
        }
        // Evaluation starts at the same root path "$" that parsing used.
        return ((LogicEvaluator) this.evaluator).evaluate((LogicNode) concurrentHashMap.get(str), map, "$");
    }

    /**
     * This method works only in mode 1, where registry is a LibraryLoader; in evaluator mode the
     * cast throws.
     */
    public final File getNativeLibraryFile(Context context) {
        ((LibraryLoader) this.registry).getClass();
        // System.mapLibraryName adds the platform's prefix and suffix; on Android a name n becomes
        // libn.so.
        String strMapLibraryName = System.mapLibraryName("twilio_voice_android_so");
        // Context.getDir with mode 0 (private) returns the app's private "lib" directory and
        // creates it if needed; the file itself is neither created nor checked.
        return new File(context.getDir("lib", 0), strMapLibraryName);
    }
}
