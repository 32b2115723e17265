/*
 * Checks that ShareValues gives BusRush an info whose url is its store page, and gives null for
 * Pool3D.
 */
package com.galvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShareValuesTest {
    @Test
    public void givesAGamesStoreUrlAndNothingForPool3D() {
        ShareValues values = new ShareValues();
        assertEquals("https://play.google.com/store/apps/details?id=com.exampleapps.busrush", values.getInfo(Games.BusRush).url);
        assertNull(values.getInfo(Games.Pool3D));
    }
}
