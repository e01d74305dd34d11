package com.talvitix.commons.ads;

/**
 * Failover step: runs the next controller with the activity and container that the placement saved
 * from the failed one, showing at once when the failed one was loading to show. Does nothing while
 * there is no activity.
 */
class LoadTask2 implements Runnable {
    final AdvertPlacement placement;
    final AdvertBaseController controller;

    LoadTask2(AdvertPlacement placement, AdvertBaseController controller) {
        this.placement = placement;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (placement.activity == null)
            return;
        if (placement.skipPreload)
            controller.loadAndShow(placement.activity, placement.container);
        else
            controller.load(placement.activity, placement.container);
    }
}
