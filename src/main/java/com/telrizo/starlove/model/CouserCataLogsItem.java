/*
 * One catalog entry of a course: a name, a video link, a size, and an isPlaying flag that starts
 * false.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public  class CouserCataLogsItem implements Serializable {
    public String name;
    public String videoLink;
    public String videoSize;
    public boolean isPlaying;
}
