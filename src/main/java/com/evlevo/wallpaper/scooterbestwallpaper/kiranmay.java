/*
 * Plain holder pairing a potential value with a long, both public and mutable.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

public class kiranmay {
    public potential bolts;
    public long readily;
}
