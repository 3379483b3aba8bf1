/*
 * Holds the config that quinn and sampat fill with Gson from the "cops" JSON. Each patterns string
 * is handed to prove, and fields absent from the JSON stay null or 0.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

public class potential {
    public String array ;
    public long tiava;
    public String goggles;

    public long riot;
    public long mandir;
    public long honor;

    public String patterns11 ;
    public String patterns12 ;

    public String patterns21 ;
    public String patterns22 ;

    public String patterns31 ;
    public String patterns32 ;

    public String patterns41 ;
    public String patterns42 ;

    public String stuart;
    public long seconded;
    public String jong;
}
