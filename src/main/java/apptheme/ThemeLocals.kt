package apptheme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.esim.theme.Typography

/** The text styles' local as the chat list names it: the one ThemeHost.ThemedContent provides. */
val LocalAppTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles
