/*
 * Plays either a raw video resource or a URL in one ExoPlayer, shown through CloseButton. Media is
 * loaded and started whenever the player, rawResId or mediaUrl changes. The player is released
 * when the composable leaves composition.
 */
@file:JvmName("VideoPlayerScreenKt")

package com.velrato.feature_esim_setup.video_player.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.video.compose.CloseButton

/**
 * Composable-обёртка вокруг ExoPlayer.
 */
@Composable
fun VideoPlayerScreen(
    rawResId: Int,
    mediaUrl: String?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnClose by rememberUpdatedState(onClose)

    // A new context builds a new player, and the DisposableEffect keyed on player then releases
    // the previous instance.
    val player = remember(context) {
        ExoPlayer.Builder(context).build()
    }

    LaunchedEffect(player, rawResId, mediaUrl) {
        // A non-zero rawResId takes precedence over mediaUrl. With rawResId 0 and mediaUrl null,
        // nothing is loaded and the player stays idle.
        if (rawResId != 0) {
            // Локальная raw-видео-дорожка.
            val videoUri = com.google.android.exoplayer2.upstream.RawResourceDataSource.buildRawResourceUri(rawResId)

            val mediaItem = MediaItem.fromUri(videoUri)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
        } else if (mediaUrl != null) {
            // Видео по URI.
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl))
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
        }
    }

    DisposableEffect(lifecycleOwner, player) {
        onDispose {
            player.release()
        }
    }

    // The lambda reads currentOnClose, so a close tap always reaches the most recent onClose
    // passed in.
    CloseButton(
        player = player,
        onClose = { currentOnClose() },
        modifier = modifier
    )
}
