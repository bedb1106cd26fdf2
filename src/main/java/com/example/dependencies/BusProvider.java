/*
 * Hands out one Otto Bus for the whole process; ThreadEnforcer.ANY lets it be used from any
 * thread.
 */
package com.example.dependencies;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
