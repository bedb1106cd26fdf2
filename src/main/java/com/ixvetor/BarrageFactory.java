/*
 * Creates the barrage subclass for a direction: TYPE_SCROLL_TB gives T2BBarrage, TYPE_SCROLL_RL
 * gives R2LBarrage, and every other value, TYPE_SCROLL_BT included, gives B2TBarrage.
 */
package com.ixvetor;

import com.ixvetor.model.B2TBarrage;
import com.ixvetor.model.BaseBarrage;
import com.ixvetor.model.R2LBarrage;
import com.ixvetor.model.T2BBarrage;

public class BarrageFactory {

    public static BaseBarrage create(BaseBarrage.BarrageType type) {
        switch (type) {
            case TYPE_SCROLL_TB:
                return new T2BBarrage();
            case TYPE_SCROLL_RL:
                return new R2LBarrage();
            default:
                return new B2TBarrage();
        }
    }
}
