/*
 * Stand-in for DKVideoPlayer's PlayerFactory: names the decoder a VideoView would use. No decoder
 * is made by this stand-in.
 */
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory<P extends AbstractPlayer> {
}
