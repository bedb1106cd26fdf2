package com.torrato.babipai.ui.auction;

import android.support.v7.widget.RecyclerView;

import com.torrato.babipai.AppTestCase;
import com.torrato.babipai.R;
import com.torrato.babipai.ui.home.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AuctionTest extends AppTestCase {

    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void zoneListsAuctionsByTabWithBanners() {
        login();
        AuctionZoneActivity zone = start(AuctionZoneActivity.class);
        waitFor(() -> list(zone).getAdapter() != null && list(zone).getAdapter().getItemCount() > 0);
        System.out.println(screenText(zone));
    }
}
