/*
 * Gathers independent helpers that share no state: a factory for a single-thread executor that
 * starts its thread on demand, a primitive-to-wrapper class lookup, a permission check that
 * combines the runtime grant with the matching app op, a channel helper that lets a caller fill
 * the tail chunk's array in place and then commits and flushes, and a key parser that validates a
 * serialized HPKE private key before building a key object. The parser and resolveConfig are this
 * object's overrides of Z5_2 and ConfigResolver. Every other method works on its own and can be
 * called in any order.
 */
package app.interop

import compat.AppOpsCompat
import concurrent.NamedThreadFactory
import config.ConfigEntries
import config.ConfigResolver
import crypto.Key
import encoding.BigIntegerEncoding
import com.google.android.gms.internal.firebase_auth_api.E5_2
import com.google.android.gms.internal.firebase_auth_api.J8_2
import com.google.android.gms.internal.firebase_auth_api.M6_2
import com.google.android.gms.internal.firebase_auth_api.Q9_2
import com.google.android.gms.internal.firebase_auth_api.R9_2
import com.google.android.gms.internal.firebase_auth_api.Z5_2
import com.google.android.gms.internal.firebase_auth_api.a5_2
import com.google.android.gms.internal.firebase_auth_api.b5_2
import com.google.android.gms.internal.firebase_auth_api.c5_2
import com.google.android.gms.internal.firebase_auth_api.r1_2
import com.google.android.gms.internal.firebase_auth_api.zzale
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import io.ByteWriteBuffer
import io.ChunkUtils
import io.WriteChunk
import io.ktor.utils.io.e_2
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object InteropUtils : ConfigResolver, Z5_2 {

    const val SUCCESS_CODE = 0

    const val DEFAULT_CODE = 0


    @JvmStatic
    fun createIidExecutor(): ThreadPoolExecutor {
        val workQueue = LinkedBlockingQueue<Runnable>()
        // With no core threads, an unbounded queue and a maximum of one, the queue never fills. So
        // at most one thread runs, and tasks execute one at a time in submission order. That
        // thread starts when work arrives and ends after 30 idle seconds.
        return ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, workQueue, NamedThreadFactory("firebase-iid-executor"))
    }


    /**
     * Returns the wrapper class for a primitive class, e.g. int.class becomes Integer.class.
     * Any other class is returned unchanged.
     */
    @JvmStatic
    fun boxedClass(c: Class<*>): Class<*> =
     when {
        c == Int::class.javaPrimitiveType -> Int::class.javaObjectType
        c == Float::class.javaPrimitiveType -> Float::class.javaObjectType
        c == Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        c == Double::class.javaPrimitiveType -> Double::class.javaObjectType
        c == Long::class.javaPrimitiveType -> Long::class.javaObjectType
        c == Char::class.javaPrimitiveType -> Char::class.javaObjectType
        c == Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        c == Short::class.javaPrimitiveType -> Short::class.javaObjectType
        // void.class also maps to its wrapper, java.lang.Void.
        c == Void.TYPE -> Void::class.java
        else -> c
    }


    /**
     * Returns 0 when the permission is granted, -1 when it is denied and -2 when its app op
     * is not allowed.
     */
    @JvmStatic
    fun checkAppPermission(context: Context, str: String): Int {
        var noteProxyOpNoThrow: Int

        val myPid = Process.myPid()
        // callingUid is this process's own uid, not the Binder caller's; the API 29+ path below
        // reads the Binder caller separately.
        val callingUid = Process.myUid()
        val packageName = context.packageName
        // A missing runtime grant returns -1 before any app op is consulted.
        if (context.checkPermission(str, myPid, callingUid) == PackageManager.PERMISSION_DENIED) {
            return -1
        }
        // Permissions without an app op yield null here and return 0 once the runtime grant holds.
        val permissionToOp = AppOpsManager.permissionToOp(str)
        if (permissionToOp != null) {
            // With no context package name, the first package sharing the uid is used instead; if
            // there is none, the result is -1.
            val packageName1 = packageName ?: context.packageManager.getPackagesForUid(callingUid)
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)
                ?: return -1
            // Taken when the package came from the context itself; a package found through the uid
            // goes to the proxy-op branch.
            if (Process.myUid() == callingUid && context.packageName == packageName1) {
                // Before API 29 the op is noted rather than only checked, so it is recorded
                // against the package.
                if (Build.VERSION.SDK_INT < 29) {
                    noteProxyOpNoThrow = context.getSystemService(AppOpsManager::class.java)!!
                        .noteProxyOpNoThrow(permissionToOp, packageName1)
                } else {
                    // From API 29 the op must be allowed twice: first for the Binder caller's uid
                    // with the package, then for this uid with the op package name from
                    // AppOpsCompat. A missing AppOpsManager counts as MODE_IGNORED.
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    noteProxyOpNoThrow = appOpsManager?.checkOpNoThrow(
                        permissionToOp,
                        Binder.getCallingUid(),
                        packageName1)?: AppOpsManager.MODE_IGNORED
                    if (noteProxyOpNoThrow == AppOpsManager.MODE_ALLOWED) {
                        noteProxyOpNoThrow = appOpsManager?.checkOpNoThrow(permissionToOp,
                            callingUid, AppOpsCompat.getOpPackageName(context)) ?: AppOpsManager.MODE_IGNORED
                    }
                }
            } else {
                noteProxyOpNoThrow = context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(permissionToOp, packageName1)
            }
            // Any mode but MODE_ALLOWED (0), such as MODE_IGNORED (1), maps to -2.
            if (noteProxyOpNoThrow != 0) {
                return -2
            }
        }
        return 0
    }

    /**
     * Lets [block] write into the tail chunk of the channel's buffer, commits the bytes it wrote
     * and flushes the channel.
     */
    @JvmStatic
    suspend inline fun e_2.writeToChannel(block: (ByteBuffer) -> Unit) {
        val writeBuffer: ByteWriteBuffer = this.d()
        val chunk: WriteChunk = writeBuffer.writableChunk(1)
        val data = chunk.data
        val pos1 = chunk.limit
        // The ByteBuffer wraps the tail chunk's own array from its limit to the array end, so
        // block's writes land in the chunk without copying.
        val buffer = ByteBuffer.wrap(data, pos1, data.size - pos1)
        block(buffer)
        // Bytes written equal the position change. For example, limit 10 and four bytes put gives
        // position 14, so move is 4, and both the chunk limit and the buffer size grow by 4.
        val move = buffer.position() - pos1
        // Exactly one byte is committed at once, without the range check.
        if (move == 1) {
            chunk.limit += move
            writeBuffer.size += move.toLong()
        } else {
            // A rewound position, or more bytes than the chunk reports free, is rejected before
            // anything is committed.
            if (move < 0 || move > chunk.remainingCapacity()) {
                throw IllegalStateException(
                    "Invalid number of bytes written: $move. Should be in 0..${chunk.remainingCapacity()}")
            }
            if (move != 0) {
                chunk.limit += move
                writeBuffer.size += move.toLong()
            } else if (ChunkUtils.isEmpty(chunk)) {
                writeBuffer.recycleTail()
            }
        }
        // b() runs on every path that does not throw, including when nothing was written.
        this.b()
    }

    /**
     * Returns the key built by a5_2.e from the parsed public key and private key bytes. A wrong
     * type URL throws IllegalArgumentException. A version other than 0, or unparsable key bytes,
     * throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun e(keyData: M6_2): Key =
        if (keyData.a != "type.googleapis.com/google.crypto.tink.HpkePrivateKey") {
            throw IllegalArgumentException("Wrong type URL in call to HpkeProtoSerialization.parsePrivateKey: ${keyData.a}")
        } else {
            try {
                val hpkePrivateKey = J8_2.w(keyData.c, r1_2.b)
                // Both the private key and its embedded public key must be version 0.
                if (hpkePrivateKey.v() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted");
                }
                val hpkePublicKey = hpkePrivateKey.C()
                if (hpkePublicKey.v() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted");
                }
                // hpkeParams comes from keyData.e and hpkePublicKey.A(); its kem drives both the
                // public key conversion and the private key length below.
                val hpkeParams = b5_2.a(keyData.e, hpkePublicKey.A())
                val kem = hpkeParams.a
                val publicKey: c5_2 =
                    c5_2.e(hpkeParams, b5_2.c(kem, hpkePublicKey.E().y()), keyData.f)
                // The private key bytes are read as an unsigned big-endian integer and rewritten
                // at the fixed length E5_2.a gives for kem. A stored value with extra leading zero
                // bytes, or with fewer bytes, still comes out exactly that long.
                val privateKeyBytes = BigIntegerEncoding.toBigEndianBytesOfFixedLength(
                    BigIntegerEncoding.fromUnsignedBigEndianBytes(hpkePrivateKey.D().y()), E5_2.a(kem))
                a5_2.e(publicKey, R9_2(Q9_2.a(privateKeyBytes)))
            } catch (e: zzale) {
                // Any zzale thrown inside the try is rethrown as GeneralSecurityException, without
                // the original as its cause.
                throw GeneralSecurityException("Parsing HpkePrivateKey failed");
            }
        }

    override fun resolveConfig(): Any {
        val entries = ConfigEntries.all
        // The cast throws ClassCastException if the value held by X2_2.b.a is not a Y2_2; the
        // result is whatever its zzb() returns.
        return (X2_2.b.a.get() as Y2_2).zzb()
    }
}
