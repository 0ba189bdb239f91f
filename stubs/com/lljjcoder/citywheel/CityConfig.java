/* Stand-in for CityPickerView's CityConfig (com.lljjcoder, not served). The stand-in picker shows
 * nothing, so the builder accepts the settings and keeps none of them. */
package com.lljjcoder.citywheel;

public class CityConfig {

    /**
     * Only PRO_CITY_DIS is defined here, while the library's WheelType also has PRO and PRO_CITY
     * for province-only and province-and-city wheels.
     */
    public enum WheelType {
        PRO_CITY_DIS
    }

    public static class Builder {

        public Builder title(String title) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            return this;
        }

        public Builder city(String city) {
            return this;
        }

        public Builder district(String district) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public Builder setCustomItemLayout(int layoutRes) {
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            return this;
        }

        public Builder setShowGAT(boolean showGAT) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
