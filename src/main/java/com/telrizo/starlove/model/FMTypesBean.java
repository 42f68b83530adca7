package com.telrizo.starlove.model;

import java.io.Serializable;
import java.util.List;

/**
 * FM category with an id, a name and the FMItemBean entries it contains.
 */
public class FMTypesBean implements Serializable {
    public String id;
    public String name;
    public List<FMItemBean> fms;
}
