package com.vivo.ad.video;

/**
 * Stand-in for the vivo ads SDK's bridge to the playing activity; nothing here calls into it.
 */
public class ActivityBridge {
}
