/*
 * Stand-in for CityPickerView (com.lljjcoder): the small region table the picker lists.
 * One province a line: "name|city:district,district;city:district". A leading '*' marks
 * Hong Kong, Macao and Taiwan, listed only with CityConfig.Builder.setShowGAT(true).
 */
package com.lljjcoder.style.citypickerview;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

class RegionData {

    /**
     * Holds only these few provinces and cities, unlike the library, which carries the regions of
     * the whole country.
     */
    private static final String DATA =
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区\n"
            + "上海市|上海市:黄浦区,徐汇区,长宁区,静安区,浦东新区\n"
            + "浙江省|杭州市:上城区,拱墅区,西湖区,滨江区,萧山区,余杭区;宁波市:海曙区,江北区,鄞州区;温州市:鹿城区,龙湾区,瓯海区\n"
            + "江苏省|南京市:玄武区,秦淮区,鼓楼区;苏州市:姑苏区,虎丘区,吴中区\n"
            + "广东省|广州市:越秀区,海珠区,天河区,白云区;深圳市:罗湖区,福田区,南山区,宝安区\n"
            + "四川省|成都市:锦江区,青羊区,金牛区,武侯区\n"
            + "*香港特别行政区|香港:中西区,湾仔区,油尖旺区\n"
            + "*澳门特别行政区|澳门:花地玛堂区,大堂区\n"
            + "*台湾省|台北市:中正区,大安区";

    static List<ProvinceBean> load(boolean showGAT) {
        List<ProvinceBean> provinces = new ArrayList<>();
        for (String line : DATA.split("\n")) {
            if (line.startsWith("*")) {
                if (!showGAT) {
                    continue;
                }
                line = line.substring(1);
            }
            String[] parts = line.split("\\|");
            List<CityBean> cities = new ArrayList<>();
            for (String city : parts[1].split(";")) {
                String[] cityParts = city.split(":");
                List<DistrictBean> districts = new ArrayList<>();
                for (String district : cityParts[1].split(",")) {
                    districts.add(new DistrictBean(district));
                }
                cities.add(new CityBean(cityParts[0], districts));
            }
            provinces.add(new ProvinceBean(parts[0], cities));
        }
        return provinces;
    }
}
