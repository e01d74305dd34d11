package com.meizu.ads.rewardvideo;

import com.meizu.ads.AdListener;

/**
 * Stand-in for the meizu ads SDK: the reward video callbacks, with the reward.
 */
public interface RewardVideoAdListener extends AdListener {
    void onReward();
}
