// Stand-in for the magicseven ad SDK's listener.
package com.magicseven.lib;

import com.magicseven.lib.ads.model.AdBase;

public abstract class AdListener {
    public abstract void onAdLoadSucceeded(AdBase adBase);

    public abstract void onAdNoFound(AdBase adBase);

    public abstract void onRewarded(AdBase adBase);

    public abstract void onAdClicked(AdBase adBase);

    public abstract void onAdShow(AdBase adBase);

    public abstract void onAdError(AdBase adBase, String errorMessage, Exception e);

    public abstract void onAdClosed(AdBase adBase);
}
