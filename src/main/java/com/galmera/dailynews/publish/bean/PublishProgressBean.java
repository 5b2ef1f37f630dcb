/*
 * Mutable record with public fields for an item's name, path, progress text, status and index;
 * toString lists all five, quoting the three strings.
 */
package com.galmera.dailynews.publish.bean;

public class PublishProgressBean {

    public String name;
    public String path;
    public String progress;
    public int status ;
    public int index = 0 ;

    @Override
    public String toString() {
        return "PublishProgressBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", progress='" + progress + '\'' +
                ", status=" + status +
                ", index=" + index +
                '}';
    }
}
