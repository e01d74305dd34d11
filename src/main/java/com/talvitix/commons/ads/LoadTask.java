/*
 * Runnable that AdvertBaseController posts to reload its ad on the main thread; it does nothing
 * when no activity has been stored yet.
 */
package com.talvitix.commons.ads;

class LoadTask implements Runnable {
    final AdvertBaseController controller;

    LoadTask(AdvertBaseController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.activity != null)
            controller.load(controller.activity, controller.container);
    }
}
