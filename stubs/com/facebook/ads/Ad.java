/*
 * Plain stand-in for the Facebook Audience Network SDK: what its callbacks name.
 */
package com.facebook.ads;

public interface Ad {
}
