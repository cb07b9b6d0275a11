/*
 * Zero-argument lambda chosen by kind. Kind 0 reads TextLocals.local and returns null; any other
 * kind returns an attribute key named for the Ktor SaveBody plugin.
 */
package R;

import app.attributes.AttributeKeys;
import app.runtime.CompositionLocal;

import kotlin.jvm.functions.Function0;

public final class PluginKeyProvider implements Function0 {
   public final int kind;

   public PluginKeyProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         CompositionLocal local = TextLocals.local;
         return null;
      }
      default:
         return AttributeKeys.create("io.ktor.client.plugins.SaveBody");
      }
   }
}
