package app.feature.ui;

import com.velrato.core.navigation.CommonRoute$Popup;
import com.velrato.core.navigation.args.PopupArgs;
import com.velrato.core.navigation.args.PopupButtonArgs;
import com.velrato.core.navigation.args.PopupTextArgs;

/** Builds a popup route with raw text and one button labelled from a string resource. */
public final class PopupRouteFactory {
   /**
    * argumentName is shown as raw text and textResId labels the single button. The other arguments
    * are the same on every call, and mimeType goes to the route unchanged.
    */
   public static final CommonRoute$Popup createPopupRoute(int textResId, String argumentName, String mimeType) {
      return new CommonRoute$Popup(
         new PopupArgs(
            null, new PopupTextArgs.Raw(argumentName), Integer.valueOf(2131231815), null, new PopupButtonArgs(
               new PopupTextArgs.Res(textResId), null
            ), null, null, 105
         ),
         mimeType
      );
   }
}
