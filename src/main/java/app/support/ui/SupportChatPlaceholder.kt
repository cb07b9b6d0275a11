package app.support.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import supportchat2.WidgetConfig

// Empty placeholder
@Composable
fun ColumnScope.SupportChatPlaceholder(uiState: WidgetConfig) = Unit
