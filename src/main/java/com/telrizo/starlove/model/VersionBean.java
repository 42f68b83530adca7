/*
 * Serializable version record: integer updateType plus number, describes, equipmentType and links
 * strings.
 */
package com.telrizo.starlove.model;

import java.io.Serializable;

public class VersionBean implements Serializable {
    public int updateType;
    public String number;
    public String describes;
    public String equipmentType;
    public String links;
}
