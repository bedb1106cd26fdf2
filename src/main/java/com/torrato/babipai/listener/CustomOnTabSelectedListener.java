/*
 * Gives empty bodies for all three XTabLayout tab callbacks, so a subclass can override just the
 * callbacks it needs.
 */
package com.torrato.babipai.listener;

import com.androidkun.xtablayout.XTabLayout;

public class CustomOnTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

}
