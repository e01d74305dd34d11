package com.meizu.ads;

/**
 * Stand-in for the meizu ads SDK's ad request, which no server reads here.
 */
public class AdSlot {
    public static class Builder {
        public Builder setBlockId(String blockId) {
            return this;
        }

        public Builder setInterval(int seconds) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
