/*
 * Plays a video from either a raw resource or a URL given in its route (ZalviMexRoute.VideoPlayer).
 * The ExoPlayer is built each time the view is created and released when the view is destroyed. A
 * cover image sits over the player until it is tapped, and then it fades out.
 */
package com.velrato.feature_esim_setup

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.databinding.FragmentVideoPlayerBinding
import com.velrato.lib_android_base.BaseFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class VideoPlayerFragment : BaseFragment(R.layout.fragment_video_player) {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentVideoPlayerBinding::class.java, this)

    private val binding by bindingDelegate

    private val args by lazy { requireRouteFromFragment<ZalviMexRoute.VideoPlayer>().run { VideoPlayerFragmentArgs(rawFileRes, url) } }

    lateinit var player: ExoPlayer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.coverImage.setOnClickListener {
            binding.coverImage.animate().alpha(0f).withEndAction { binding.coverImage.visibility = View.GONE }.start()
        }
        player = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = player
        // A nonzero raw resource id takes priority, and url is read only when rawFileRes is 0.
        if (args.rawFileRes != 0) {
            val dataSource = RawResourceDataSource(requireContext())
            // The source is opened here so that its uri is known. If that uri is null, the method
            // returns before the player view is shown.
            dataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(args.rawFileRes)))
            val uri = dataSource.uri.also { dataSource.close() } ?: return
            // The factory hands back this same data source instead of creating a new one.
            val videoSource = ProgressiveMediaSource.Factory(DataSource.Factory { dataSource }, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(uri))
            player.setMediaSource(videoSource)
        } else {
            // With no raw resource and no url, the method returns early, so the player is built
            // but its view stays hidden.
            val url = args.url ?: return
            val item = MediaItem.fromUri(Uri.parse(url))
            player.setMediaItem(item)
        }
        player.prepare()
        player.playWhenReady = true
        binding.playerView.visibility = View.VISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check avoids reading the lateinit player when it was never assigned.
        if (::player.isInitialized) player.release()
    }
}
