/*
 * Stand-in for CityPickerView (com.lljjcoder): a bottom dialog with side-by-side province,
 * city and (for PRO_CITY_DIS) district lists from RegionData. Confirm reports the chosen
 * rows to OnCityItemClickListener.onSelected, cancel or back to onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static final int ROW_HEIGHT_DP = 40;

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /**
     * Only keeps the context here; each dialog reads the small RegionData table when it is built,
     * unlike the library, whose init preloads its full region data.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("CityPickerView.init(Context) must be called first");
        }
        new PickerDialog().show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Index of the named row, or 0 when the name is missing.
     */
    private static int indexOf(List<String> names, String name) {
        int index = names.indexOf(name);
        return index < 0 ? 0 : index;
    }

    private class PickerDialog extends Dialog {
        private final List<ProvinceBean> provinces = RegionData.load(config.showGAT);
        private final boolean withDistrict = config.wheelType == CityConfig.WheelType.PRO_CITY_DIS;
        private final NameAdapter provinceAdapter = new NameAdapter();
        private final NameAdapter cityAdapter = new NameAdapter();
        private final NameAdapter districtAdapter = new NameAdapter();
        private boolean reported;

        PickerDialog() {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout titleBar = new LinearLayout(context);
            titleBar.setGravity(Gravity.CENTER_VERTICAL);
            titleBar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
            TextView cancel = label(config.cancelText, config.cancelTextSize, config.cancelTextColor);
            TextView title = label(config.title, config.titleTextSize, config.titleTextColor);
            title.setGravity(Gravity.CENTER);
            TextView confirm = label(config.confirmText, config.confirmTextSize, config.confirmTextColor);
            titleBar.addView(cancel);
            titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            titleBar.addView(confirm);
            root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

            LinearLayout lists = new LinearLayout(context);
            root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dp(ROW_HEIGHT_DP) * config.visibleItemsCount));
            final ListView provinceList = list(lists, provinceAdapter);
            final ListView cityList = list(lists, cityAdapter);
            final ListView districtList = withDistrict ? list(lists, districtAdapter) : null;
            setContentView(root);

            // Preselect the configured names; a name missing from the data falls back to the first row.
            provinceAdapter.setNames(provinceNames(), -1);
            provinceAdapter.selected = indexOf(provinceAdapter.names, config.province);
            fillCities(config.city, config.district);
            provinceList.setSelection(provinceAdapter.selected);
            cityList.setSelection(cityAdapter.selected);
            if (districtList != null) {
                districtList.setSelection(districtAdapter.selected);
            }

            provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    provinceAdapter.select(position);
                    fillCities(null, null);
                    cityList.setSelection(0);
                    if (districtList != null) {
                        districtList.setSelection(0);
                    }
                }
            });
            cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    cityAdapter.select(position);
                    fillDistricts(null);
                    if (districtList != null) {
                        districtList.setSelection(0);
                    }
                }
            });
            if (districtList != null) {
                districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        districtAdapter.select(position);
                    }
                });
            }
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reported = true;
                    ProvinceBean province = provinces.get(provinceAdapter.selected);
                    CityBean city = province.getCityList().get(cityAdapter.selected);
                    DistrictBean district = withDistrict ? city.getDistrictList().get(districtAdapter.selected) : null;
                    dismiss();
                    if (listener != null) {
                        listener.onSelected(province, city, district);
                    }
                }
            });
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!reported && listener != null) {
                        listener.onCancel();
                    }
                }
            });

            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setDimAmount(config.showBackground ? 0.5f : 0f);
        }

        private TextView label(String text, int sp, String color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(Color.parseColor(color));
            view.setPadding(dp(16), 0, dp(16), 0);
            return view;
        }

        private ListView list(LinearLayout parent, NameAdapter adapter) {
            ListView list = new ListView(context);
            list.setAdapter(adapter);
            list.setDivider(new ColorDrawable(Color.parseColor(config.lineColor)));
            list.setDividerHeight(dp(config.lineHeight));
            parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return list;
        }

        private List<String> provinceNames() {
            List<String> names = new ArrayList<>();
            for (ProvinceBean province : provinces) {
                names.add(province.getName());
            }
            return names;
        }

        private void fillCities(String cityName, String districtName) {
            List<String> names = new ArrayList<>();
            for (CityBean city : provinces.get(provinceAdapter.selected).getCityList()) {
                names.add(city.getName());
            }
            cityAdapter.setNames(names, indexOf(names, cityName));
            fillDistricts(districtName);
        }

        private void fillDistricts(String districtName) {
            List<String> names = new ArrayList<>();
            CityBean city = provinces.get(provinceAdapter.selected).getCityList().get(cityAdapter.selected);
            for (DistrictBean district : city.getDistrictList()) {
                names.add(district.getName());
            }
            districtAdapter.setNames(names, indexOf(names, districtName));
        }
    }

    /**
     * Rows of names in the configured item layout; the selected row takes the confirm colour.
     */
    private class NameAdapter extends BaseAdapter {
        private List<String> names;
        private int selected;

        void setNames(List<String> names, int selected) {
            this.names = names;
            this.selected = selected;
            notifyDataSetChanged();
        }

        void select(int position) {
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return names == null ? 0 : names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = config.customItemLayout != 0
                        ? LayoutInflater.from(context).inflate(config.customItemLayout, parent, false)
                        : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
                row.setMinimumHeight(dp(ROW_HEIGHT_DP));
            }
            TextView text = (TextView) (config.customItemLayout != 0 && config.customItemTextViewId != 0
                    ? row.findViewById(config.customItemTextViewId) : row.findViewById(android.R.id.text1));
            text.setText(names.get(position));
            text.setTextColor(Color.parseColor(position == selected ? config.confirmTextColor : config.titleTextColor));
            return row;
        }
    }
}
