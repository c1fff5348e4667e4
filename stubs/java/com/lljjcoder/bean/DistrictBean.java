/*
 * Stand-in for CityPickerView (com.lljjcoder): a district (county) of the region data.
 */
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
