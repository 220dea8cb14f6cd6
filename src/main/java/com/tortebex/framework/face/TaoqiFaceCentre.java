package com.tortebex.framework.face;

/**
 * Stand-in for the face liveness centre: the liveness check is a device SDK that this build does
 * not have, so there is no check state here and reset has nothing to clear.
 */
public class TaoqiFaceCentre {
    private static final TaoqiFaceCentre INSTANCE = new TaoqiFaceCentre();

    public static TaoqiFaceCentre getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the state of an earlier check before a new one starts.
     */
    public void reset() {
    }
}
