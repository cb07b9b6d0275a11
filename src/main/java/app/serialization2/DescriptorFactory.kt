/*
 * Bundles several zero-argument initializers, each over one captured source, into one function
 * type picked by kind, so they can be passed where a Function0 is expected, such as a lazy
 * initializer. Each kind casts source to the type it expects, so a mismatch throws
 * ClassCastException. The results range from a serial descriptor and a call manager to a database
 * open helper and the user part of a URL.
 */
package app.serialization2

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.core.ComponentLocator
import app.telephony.di.TelephonyComponent
import app.ui.ViewModelCallback
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationFragment
import io.ktor.http.Url
import java.io.File
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Runs one of several small initializers, selected by [kind]. */
@OptIn(InternalSerializationApi::class)
class DescriptorFactory(val source: Any?, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                source as PolymorphicDescriptorSerializer<*>
                // Kind 0 is the lazy descriptor of PolymorphicDescriptorSerializer: an open
                // polymorphic descriptor whose elements come from ActionFunction1 kind 0, wrapped
                // so that it carries the base class.
                return ContextDescriptor(
                    buildSerialDescriptor(
                        serialName = "kotlinx.serialization.Polymorphic",
                        kind = PolymorphicKind.OPEN,
                        builder = ActionFunction1(source, 0) as ClassSerialDescriptorBuilder.() -> Unit
                    ),
                    source.baseClass
                )
            }
            1 -> {
                source as MelbevexIncomingCallService
                // The component is fetched through the service's application context on each call.
                val component = ComponentLocator.get(TelephonyComponent::class.java, source.applicationContext)
                return component.callManager()
            }
            2 -> {
                source as MeldarexVerificationFragment
                val viewModel = source.viewModel
                viewModel.execute(ViewModelCallback(viewModel, 2))
                return Unit
            }
            3 -> {
                source as FrameworkSQLiteOpenHelper
                val name = source.name

                // The name is used as given when it is null or the no-backup option is off.
                // Otherwise the database file lives in noBackupFilesDir under that name, passed as
                // an absolute path.
                return (if (name == null || !source.useNoBackupDirectory) {
                    val context = source.context

                    FrameworkSQLiteOpenHelper.OpenHelper(
                        context,
                        name,
                        FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        source.callback,
                        source.allowDataLossOnRecovery
                    )
                } else {
                    val context = source.context

                    FrameworkSQLiteOpenHelper.OpenHelper(
                        context = context,
                        name = File(context.noBackupFilesDir, name).absolutePath,
                        dbRef = FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        callback = source.callback,
                        allowDataLossOnRecovery = source.allowDataLossOnRecovery
                    )
                }).apply {
                    // Write-ahead logging is applied to whichever helper was created.
                    setWriteAheadLoggingEnabled(source.writeAheadLoggingEnabled)
                }

            }
            else -> {
                source as Url
                val uri = source.toString()
                val user = source.user
                // The encoded user part sits right after "scheme://"
                return when {
                    user == null -> null
                    user.isEmpty() -> ""
                    else -> {
                        val start = source.protocol.name.length + 3

                        val endIndex = uri.indexOfAny(charArrayOf(':', '@'), start, false)

                        uri.substring(startIndex = start, endIndex = endIndex)
                    }
                }
            }
        }
    }
}
