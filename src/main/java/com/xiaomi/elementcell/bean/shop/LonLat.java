package com.xiaomi.elementcell.bean.shop;

import java.io.Serializable;

/**
 * A map point, as the store list's centre is sent: latitude and longitude as text, like Store's.
 */
public class LonLat implements Serializable {
    private String latitude;
    private String longitude;
}
