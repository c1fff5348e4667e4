/*
 * Stand-in for DKVideoPlayer's AbstractPlayer, the decoder a PlayerFactory stands for. This
 * stand-in decodes nothing, so the type has no members.
 */
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
