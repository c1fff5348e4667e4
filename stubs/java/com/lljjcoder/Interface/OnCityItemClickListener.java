/*
 * Stand-in for CityPickerView (com.lljjcoder): receives the picked region, or the cancel.
 * district is null when the picker shows only provinces and cities.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
