/*
 * Holds unrelated helpers: a recursive expansion of type nodes that tracks visited constructors, a
 * string interleaver, a ripple drawable built from two theme attributes, a JCA KeyFactory lookup,
 * a parser that checks a ChaCha20Poly1305 key record and builds parameters from it, and a flag
 * getter. The members share no state, and only expandType calls itself. The type helper recurses
 * through expanded constructors and declarations, and the visited set it is given stops it from
 * looping.
 */
package app.flags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import app.descriptors.Declaration
import app.typeimpl.ConcreteType
import app.typeimpl.TypeConstructor
import app.typemodel.SimpleTypeNode
import app.typemodel.TypeNode
import app.typeutil.TypeExpansion
import com.google.android.gms.internal.firebase_auth_api.A3_2
import com.google.android.gms.internal.firebase_auth_api.I9_2
import com.google.android.gms.internal.firebase_auth_api.L6_2
import com.google.android.gms.internal.firebase_auth_api.Q2_2
import com.google.android.gms.internal.firebase_auth_api.i8_2
import com.google.android.gms.internal.firebase_auth_api.n4_2
import com.google.android.gms.internal.firebase_auth_api.r1_2
import com.google.android.gms.internal.firebase_auth_api.x6_2
import com.google.android.gms.internal.firebase_auth_api.zzale
import com.google.android.gms.internal.measurement.y2_2
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import kotlin.reflect.jvm.internal.impl.types.checker.b_2
import kotlin.reflect.jvm.internal.impl.types.checker.h_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.h

object KeyFactoryProvider : FeatureFlags, x6_2, I9_2 {
	// Returns null when the type's constructor has already been visited
	@JvmStatic
	fun expandType(
        possiblyIntersectionType: TypeNode,
        visitedTypes: HashSet<TypeConstructor>
    ): TypeNode? {
        val typeSystem = h_2.a
        val typeConstructor = typeSystem.m(possiblyIntersectionType)
        // add is false for a constructor already in the set, which ends the walk with null.
        // Nothing is ever removed from the set, so a caller should pass a fresh set for each
        // top-level expansion, and a cycle through expansions comes back as null.
        if (visitedTypes.add(typeConstructor)) {
            when (val declarationDescriptor = b_2.a_2.q(typeConstructor)) {
                // With no declaration, only constructors for which B holds are expanded; for any
                // other constructor the input is returned unchanged.
                null -> if (b_2.a_2.B(typeConstructor)) {
                    if (possiblyIntersectionType is ConcreteType) {
                        val expandedConstructor = TypeExpansion.expand(possiblyIntersectionType) ?: return null
                        // A null expansion or a null recursive result makes the whole call null.
                        val res = expandType(expandedConstructor, visitedTypes) ?: return null

                        // If G doesn't hold for the input, the expanded result is returned as it
                        // is. Otherwise the result goes through m0, unless G already holds for it
                        // or it is a simple node where H holds; in that case control falls through
                        // and the input itself is returned.
                        if (!b_2.a_2.G(possiblyIntersectionType)) {
                            return res
                        }
                        if (!b_2.a_2.G(res) && !(res is SimpleTypeNode && b_2.a_2.H(res))) {
                            return typeSystem.m0(res)
                        }
                    } else {
                        // Only ConcreteType inputs can be expanded on this path; any other node
                        // kind throws.
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $possiblyIntersectionType, ${possiblyIntersectionType::class}")
                    }
                }
                is Declaration -> {
                    // The declaration is turned into a type by h, which is then expanded
                    // recursively with the same visited set.
                    val expandedConstructor = h(declarationDescriptor)
                    val res = expandType(expandedConstructor, visitedTypes) ?: return null
                    // dependent is true when B holds for the expansion's own constructor, or when
                    // the expansion is a simple node where H holds.
                    val dependent =
                        b_2.a_2.B(typeSystem.m(expandedConstructor)) || expandedConstructor is SimpleTypeNode && b_2.a_2.H(
                            expandedConstructor
                        )

                    // The first branch needs all four conditions: an H result, a G input and a
                    // dependent expansion; it applies m0 to the expansion rather than the result.
                    // The second applies m0 to the result when G doesn't hold for it and E holds
                    // for a simple input.
                    return if (res is SimpleTypeNode && b_2.a_2.H(res) && b_2.a_2.G(possiblyIntersectionType) && dependent) {
                        typeSystem.m0(expandedConstructor)
                    } else if (!b_2.a_2.G(res) && possiblyIntersectionType is SimpleTypeNode && b_2.a_2.E(possiblyIntersectionType)) {
                        typeSystem.m0(res)
                    } else {
                        res
                    }
                }
                else -> throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $declarationDescriptor, ${declarationDescriptor::class}")
            }
            // Reached for a new constructor when no branch above returned a value.
            return possiblyIntersectionType
        }
        return null
    }

	@JvmStatic
	fun interleave(s1: String, s2: String): String {
		val lengthDifference = s1.length - s2.length
		if (lengthDifference !in 0..1) {
			throw IllegalArgumentException("Invalid input received")
		}
		return buildString(s1.length + s2.length) {
			repeat(s1.length) { i ->
				append(s1[i])
				if (s2.length > i) {
					append(s2[i])
				}
			}
		}
	}

	@JvmStatic
	fun createRippleDrawable(context: Context, cornerRadius: Int): RippleDrawable {
		val tv = TypedValue()
		val cornerAttrs = context.obtainStyledAttributes(tv.data, intArrayOf(2130969732))
		// If the theme gives no drawable, an empty GradientDrawable is used. A drawable of any
		// other type fails the cast below.
		val baseDrawable = cornerAttrs.getDrawable(0) ?: GradientDrawable()
		cornerAttrs.recycle()
		// mutate keeps the corner change from reaching other drawables that share the same
		// constant state.
		val drawable = baseDrawable.mutate() as GradientDrawable
		drawable.cornerRadius = cornerRadius.toFloat()

		val colorAttrs = context.obtainStyledAttributes(tv.data, intArrayOf(2130969735))
		// If the colour attribute is unset, the ripple is transparent.
		val rippleColor = colorAttrs.getColor(0, Color.TRANSPARENT)
		colorAttrs.recycle()

		val rippleColorStateList = ColorStateList.valueOf(rippleColor)
		// No mask layer is passed, so the ripple is drawn over the rounded content drawable.
		return RippleDrawable(rippleColorStateList, drawable, null)
	}

	@Throws(NoSuchAlgorithmException::class)
	override fun b(
		keyType: String,
		provider: Provider?
	): Any {
		// A null provider means the default provider lookup is used instead of the given one.
		if (provider == null) {
			return KeyFactory.getInstance(keyType)
		}
		return KeyFactory.getInstance(keyType, provider)
	}

	@Throws(GeneralSecurityException::class)
	override fun d(serialization: L6_2): Q2_2 {
		val protoKey = serialization.b
		// A record with any other type URL throws IllegalArgumentException, not
		// GeneralSecurityException.
		if (protoKey.E() != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
			throw IllegalArgumentException(
				"Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: "
					+ protoKey.E()
			)
		}
		try {
			i8_2.v(protoKey.D(), r1_2.b)
		} catch (e: zzale) {
			// A parse failure is rethrown as GeneralSecurityException, with the original exception
			// kept as the cause.
			throw GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e)
		}
		// The parameters are built by n4_2.a from the record's C value.
		return A3_2(n4_2.a(protoKey.C()))
	}

	override fun get(): Any? {
		// Loads the flag registry before reading the flag
		FlagRegistry.flags
		// The value comes from y2_2's supplier through zzc, with no conversion.
		return y2_2.b.get().zzc()
	}
}
