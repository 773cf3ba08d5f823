// Stand-in for the magicseven ad SDK's ad model: a video or an interstitial.
package com.magicseven.lib.ads.model;

public class AdBase {
}
