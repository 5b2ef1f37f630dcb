// Stand-in for the Baidu location SDK (com.baidu.location): the address part of a location fix.
package com.baidu.location;

public class Address {

    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String adcode;
    public final String street;
    public final String streetNumber;

    private Address(Builder b) {
        address = b.address;
        country = b.country;
        province = b.province;
        city = b.city;
        cityCode = b.cityCode;
        district = b.district;
        adcode = b.adcode;
        street = b.street;
        streetNumber = b.streetNumber;
    }

    public static class Builder {

        private String address;
        private String country;
        private String province;
        private String city;
        private String cityCode;
        private String district;
        private String adcode;
        private String street;
        private String streetNumber;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder adcode(String adcode) {
            this.adcode = adcode;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder streetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
