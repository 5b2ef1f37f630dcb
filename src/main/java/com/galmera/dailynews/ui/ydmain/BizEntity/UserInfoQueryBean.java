/*
 * Holds a set of String query fields, including four numbered es_id values, a count, a state and a
 * type, with plain getters and setters. There is no validation, and every field starts null.
 */
package com.galmera.dailynews.ui.ydmain.BizEntity;

public class UserInfoQueryBean{

    private String es_id1;
    private String es_id2;
    private String es_id3;
    private String es_id4;
    /**
     * num and year_num are strings, so any arithmetic on them needs the caller to parse them first
     * and to handle null.
     */
    private String num;
    private String es_state;
    private String year_num;
    private String qli_type;
    /**
     * value, name and location sit beside the es_ fields, but toString does not print them.
     */
    private String value;
    private String name;
    private String location;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEs_id1() {
        return es_id1;
    }

    public void setEs_id1(String es_id1) {
        this.es_id1 = es_id1;
    }

    public String getEs_id2() {
        return es_id2;
    }

    public void setEs_id2(String es_id2) {
        this.es_id2 = es_id2;
    }

    public String getEs_id3() {
        return es_id3;
    }

    public void setEs_id3(String es_id3) {
        this.es_id3 = es_id3;
    }

    public String getEs_id4() {
        return es_id4;
    }

    public void setEs_id4(String es_id4) {
        this.es_id4 = es_id4;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getEs_state() {
        return es_state;
    }

    public void setEs_state(String es_state) {
        this.es_state = es_state;
    }

    public String getYear_num() {
        return year_num;
    }

    public void setYear_num(String year_num) {
        this.year_num = year_num;
    }

    public String getQli_type() {
        return qli_type;
    }

    public void setQli_type(String qli_type) {
        this.qli_type = qli_type;
    }

    /**
     * Prints es_id1 through qli_type in declaration order, each in single quotes, so an unset
     * field shows as 'null'. For example, num set to "3" appears as num='3'.
     */
    @Override
    public String toString() {
        return "UserInfoQueryBean{" +
                "es_id1='" + es_id1 + '\'' +
                ", es_id2='" + es_id2 + '\'' +
                ", es_id3='" + es_id3 + '\'' +
                ", es_id4='" + es_id4 + '\'' +
                ", num='" + num + '\'' +
                ", es_state='" + es_state + '\'' +
                ", year_num='" + year_num + '\'' +
                ", qli_type='" + qli_type + '\'' +
                '}';
    }
}
