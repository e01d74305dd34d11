package com.talvitix.commons.ads;

/**
 * Receives the events of the controllers that a placement owns; every controller reports to the
 * one it was built with.
 */
public interface AdConfig {
    void onControllerLoaded(AdvertBaseController controller);

    void onControllerError(AdvertBaseController controller, String error);

    void onControllerShowed(AdvertBaseController controller);

    void onControllerClicked(AdvertBaseController controller);

    void onControllerRewarded(AdvertBaseController controller, String description, int amount);

    void onControllerFinished(AdvertBaseController controller);
}
