/*
 * Holds the many arguments of one CustomTextFieldKt.CustomTextField call so the call can be
 * replayed later with a supplied Composer. invoke ignores its Integer argument and passes the
 * stored values in constructor order, followed by the composer and four flag words. The first flag
 * word gets bit 0 set before conversion. The next two are converted as stored, and the fourth is
 * passed untouched.
 */
package app.menu;

import graphics.ContentAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import input.KeyboardOptions;

import androidx.compose.material3.ColorScheme;

import app.runtime.ChangedFlags;

import com.renbero.msdk.ui.views.common.CustomTextFieldKt;

public final class PaymentFormInvoker
implements Function2 {
      public final androidx.compose.ui.Modifier modifier;
      public final String title;
      public final String subtitle;
      public final boolean enabled;
      /**
       * One of six String fields, with title, subtitle, prefix, suffix and placeholder; any two
       * can be exchanged without a compile error.
       */
      public final String hint;
      public final TextStyle style;
      public final boolean readOnly;
      public final ContentAlignment labelStyle;
      public final ColorScheme colors;
      public final int maxLines;
      /**
       * isFocused, isPassword, isError, enabled and readOnly are all boolean, so their positions
       * must be kept by hand.
       */
      public final boolean isFocused;
      public final boolean isPassword;
      public final Function2 leadingIcon;
      public final Function2 trailingIcon;
      /**
       * onValueChange, onFocusChange and onTextChanged are all stored as raw Function1, although
       * the constructor gives them different parameter types.
       */
      public final Function1 onValueChange;
      public final Function1 onFocusChange;
      public final Function1 onTextChanged;
      public final KeyboardOptions keyboardOptions;
      public final Integer count;
      public final String placeholder;
      public final String prefix;
      public final String suffix;
      public final boolean isError;
      /**
       * The first flag word; it is the only one that gets bit 0 set before conversion.
       */
      public final int changed;
      public final int defaultFlags;
      public final int defaultFlags2;
      /**
       * Passed to CustomTextField exactly as stored, with no conversion.
       */
      public final int changedFlags2;

      /**
       * Parameters run in the CustomTextField call order, not field order: leadingIcon follows
       * colors, and trailingIcon, count and placeholder come near the end. Change this list and
       * the call together.
       */
      public PaymentFormInvoker(androidx.compose.ui.Modifier modifier, String title, String subtitle, boolean enabled, String hint, TextStyle textStyle, boolean readOnly, ContentAlignment labelStyle, ColorScheme colors, Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> leadingIcon, Function1<? super String, Unit> onValueChange, Function1<? super Boolean, Unit> onFocusChange, Function1<? super Integer, Unit> onTextChanged, KeyboardOptions keyboardOptions, int maxLines, String prefix, String suffix, boolean isError, boolean isFocused, boolean isPassword, Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> trailingIcon, Integer count, String placeholder, int changed, int defaultFlags, int defaultFlags2, int changedFlags2) {
            this.modifier = modifier;
            this.title = title;
            this.subtitle = subtitle;
            this.enabled = enabled;
            this.hint = hint;
            this.style = textStyle;
            this.readOnly = readOnly;
            this.labelStyle = labelStyle;
            this.colors = colors;
            this.leadingIcon = leadingIcon;
            this.onValueChange = onValueChange;
            this.onFocusChange = onFocusChange;
            this.onTextChanged = onTextChanged;
            this.keyboardOptions = keyboardOptions;
            this.maxLines = maxLines;
            this.prefix = prefix;
            this.suffix = suffix;
            this.isError = isError;
            this.isFocused = isFocused;
            this.isPassword = isPassword;
            this.trailingIcon = trailingIcon;
            this.count = count;
            this.placeholder = placeholder;
            this.changed = changed;
            this.defaultFlags = defaultFlags;
            this.defaultFlags2 = defaultFlags2;
            this.changedFlags2 = changedFlags2;
      }

      @Override
      public final Object invoke(Object composer, Object intValue) {
            androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)composer;
            ((Integer)intValue).intValue();
            int flags = ChangedFlags.updateChangedFlags(changed | 1);
            // Converted without bit 0 being set, unlike the first word.
            int flags1 = ChangedFlags.updateChangedFlags(defaultFlags);
            int flags2 = ChangedFlags.updateChangedFlags(defaultFlags2);
            // Argument order matches the constructor, so each position here must line up with both
            // the constructor and CustomTextField.
            CustomTextFieldKt.CustomTextField(
                  modifier,
                        this.title,
                        this.subtitle,
                        this.enabled,
                        this.hint,
                        this.style,
                        this.readOnly,
                        this.labelStyle,
                        this.colors,
                        this.leadingIcon,
                        this.onValueChange,
                        this.onFocusChange,
                        this.onTextChanged,
                        this.keyboardOptions,
                        this.maxLines,
                        this.prefix,
                        this.suffix,
                        this.isError,
                        this.isFocused,
                        this.isPassword,
                        this.trailingIcon,
                        this.count,
                        this.placeholder,
                        composer1,
                        flags,
                        flags1,
                        flags2,
                        changedFlags2);
            return Unit.INSTANCE;
      }
}
