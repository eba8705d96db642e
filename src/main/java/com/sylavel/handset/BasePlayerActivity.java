package com.sylavel.handset;

import androidx.lifecycle.FlowLiveDataConversions;

import network.NetworkStateListener;
import playback.PlaybackState;
import player.PlayerController;
import player.PlayerEventListener;
import player.PlayerManager;

/**
 * The older shell's base: the podcast mini player of PodcastBaseActivity, the app's player
 * controller, and the network's state, which it hands to onConnectivityChanged while the screen
 * is started.
 */
public abstract class BasePlayerActivity extends AbstractNewsActivity implements PlayerEventListener {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlowLiveDataConversions.asLiveData(NetworkStateListener.INSTANCE.isConnected())
                .observe(this, this::onConnectivityChanged);
    }

    public PlayerController getPlayerController() {
        return PlayerManager.getController();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
    }

    @Override
    public void onPlayerReady() {
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
    }
}
